/*
 * Lists color Variants as text rows in a RecyclerView and shows in red the one whose code equals
 * selectedId. The list starts empty and is reached through getColors. A tap stores the tapped
 * code, rebinds every row, then passes the Variant and its position to the ColorSelectionListener.
 * setSelectedId changes the highlight without a tap.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Variant;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import java.util.ArrayList;
import java.util.List;

public class FilterColorAdapter extends RecyclerView.Adapter<FilterColorAdapter.ViewHolder> {

    public interface ColorSelectionListener {
        void onColorSelected(Variant color, int id);
    }

    private ColorSelectionListener listener;
    private List<Variant> colors = new ArrayList<>();
    /**
     * -1 means no highlight unless some Variant has code -1.
     */
    private int selectedId = -1;
    private Context context;

    public FilterColorAdapter(Context context, ColorSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Variant color = colors.get(position);

        // Both branches reset the background and the text color, so a reused holder cannot carry
        // red text over.
        if (selectedId == color.getCode()) {
            styleSelected(holder);
        } else {
            holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
            holder.tvFilterElementName.setTextColor(ThemeAttrResolver.themeColor(context));
        }

        holder.tvFilterElementName.setText(color.getDisplayName());
        // The listener later gets this bind-time position as its id argument.
        holder.tvFilterElementName.setOnClickListener(v -> onItemClick(color, position, v));
    }

    private void onItemClick(Variant color, int position, View itemView) {
        applySelection(color.getCode());
        listener.onColorSelected(color, position);
    }

    private void applySelection(int selectedId) {
        this.selectedId = selectedId;
        // Rebinding every row is what clears the red text from the previously chosen color.
        notifyDataSetChanged();
    }

    private void styleSelected(ViewHolder holder) {
        holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
        holder.tvFilterElementName.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Returns the backing list itself, so items added through it are shown after the next notify
     * call, such as one from setSelectedId.
     */
    public List<Variant> getColors() {
        return colors;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFilterElementName)
        TextView tvFilterElementName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
