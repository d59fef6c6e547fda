/*
 * RecyclerView adapter that lists looks by name and marks one as selected. Every row shows the
 * same shelf drawable through Picasso, a selector icon visible only when the look id equals
 * selectedId, and a click handler that moves the selection and reports the id. setLooks replaces
 * the list and setSelectedId the selection, and each is followed by a full redraw.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ListBoxWardrobeAdapter extends RecyclerView.Adapter<ListBoxWardrobeAdapter.BoxListHolder> {
    private List<Look> looks;
    private LayoutInflater mInflater;
    private Context context;
    private OnLookClickListener listener;
    /**
     * Starts at 0, the long default, until setSelectedId or a click changes it; clearSelection
     * uses -1 to mean none.
     */
    private long selectedId;

    public ListBoxWardrobeAdapter(Context context, OnLookClickListener listener) {
        looks = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does nothing at all, not even moving the selection, when no listener was given. For a click
     * on look 7, selectedId becomes -1 and then 7, with notifyDataSetChanged called at each step,
     * and only afterwards is onLookClick(7) called, so the selector has already moved when the
     * listener runs.
     */
    private void onLookClicked(Look look, View view) {
        if (listener != null) {
            clearSelection();
            setSelectedId(look.getId());
            listener.onLookClick(look.getId());
        }
    }

    private void clearSelection() {
        selectedId = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListBoxWardrobeAdapter.BoxListHolder holder, int position) {
        Look look = looks.get(position);
        long selected = selectedId;
        long lookId = look.getId();
        // Both branches set visibility because holders are recycled; a holder last used for the
        // selected row would otherwise keep its selector showing.
        holder.ivSelector.setVisibility(selected == lookId ? View.VISIBLE : View.GONE);
        RequestCreator requestBuilder = Picasso.with(context).load(R.drawable.ic_shelf);
        requestBuilder.placeholder(R.drawable.ic_placeholder);
        requestBuilder.into(holder.ivCategoryImage);
        holder.tvCategoryName.setText(look.getName());
        // The click listener is replaced on every bind so it captures the look now shown at this
        // position.
        holder.itemView.setOnClickListener(view -> onLookClicked(look, view));
    }

    @NonNull
    @Override
    public ListBoxWardrobeAdapter.BoxListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_wear_category, parent, false);
        return new ListBoxWardrobeAdapter.BoxListHolder(view);
    }

    /**
     * Keeps the caller's list itself, not a copy, and the list must be non-null because
     * getItemCount calls size on it.
     */
    public void setLooks(List<Look> looks) {
        this.looks = looks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return looks.size();
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }


    class BoxListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vRoot)
        View vRoot;
        @BindView(R.id.ivCategoryImage)
        ImageView ivCategoryImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        BoxListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnLookClickListener {
        void onLookClick(long lookId);
    }
}
