/*
 * Shows each Look in the box chooser as a text row with its name. setItems replaces the list and
 * redraws every row. onBindViewHolder gives the row's text view a new listener that captures that
 * row's Look. A tap then passes look.getId() to the OnBoxClickListener given at construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

import java.util.ArrayList;
import java.util.List;

public class BoxListChooserAdapter extends RecyclerView.Adapter<BoxListChooserAdapter.ViewHolder> {

    private List<Look> items = new ArrayList<>();
    private OnBoxClickListener listener;
    private LayoutInflater inflater;

    public BoxListChooserAdapter(Context context, OnBoxClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    private void notifyBoxClick(Look look, View view) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onBoxClick(look.getId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_box_chooser, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Look look = items.get(position);

        holder.tv_box_item.setText(look.getName());
        // The listener is replaced on every bind, so a reused holder reports the Look at its new
        // position instead of the one it showed before.
        holder.tv_box_item.setOnClickListener(view -> {
            notifyBoxClick(look, view);
        });

    }

    public void setItems(List<Look> items) {
        // Stored by reference, not copied. A null list would make getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnBoxClickListener {
        void onBoxClick(long id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_box_item)
        TextView tv_box_item;
        @BindView(R.id.ll_parent_box_item)
        LinearLayout ll_parent_box_item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
