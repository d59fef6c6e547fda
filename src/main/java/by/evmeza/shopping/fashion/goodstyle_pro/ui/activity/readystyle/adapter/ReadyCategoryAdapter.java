/*
 * Lists ProductSummary categories as tiles with an image and a name, and tracks the selected row
 * by index. onBindViewHolder loads the tile's image through Glide, using the selected-state image
 * when the row is selected and one exists. It also sets the name and overlay and attaches a click
 * handler. onItemClicked swaps the image right away with Picasso, moves the selection, and then
 * tells the listener. setCategories replaces the list and the selection together, so the index
 * passed in must fit the new list or be -1.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ReadyCategoryAdapter extends RecyclerView.Adapter<ReadyCategoryAdapter.ViewHolder> {

    private List<ProductSummary> categories = new ArrayList<>();
    /**
     * -1 means no row is selected; any other value is compared with each row's adapter position.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnCategoryClickListener listener;

    public ReadyCategoryAdapter(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductSummary item = categories.get(position);

        // getBrand() is the tile's image source, and getColor() its selected-state image when set.
        // When the chosen source is empty no load happens, and a recycled tile is cleared.
        String imageUrl = selectedPosition == position && !TextUtils.isEmpty(item.getColor())
                ? item.getColor() : item.getBrand();
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.ivReadyCategoryImage);
        } else {
            Glide.with(context).clear(holder.ivReadyCategoryImage);
        }

        // An empty name clears the text a recycled row showed before.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvReadyCategoryName.setText(item.getName());
        } else {
            holder.tvReadyCategoryName.setText("");
        }

        // Shown only on the row whose position equals selectedPosition; every other row, recycled
        // or not, gets GONE.
        holder.ivSelector.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's position, item and holder; the next bind of the holder
        // replaces it.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, item, holder, view));
    }

    private void onItemClicked(int position, ProductSummary item, ViewHolder holder, View view) {
        // Taps on the row that is already selected, or taps while no listener is set, are ignored.
        if (listener != null && position != selectedPosition) {
            // Swap the tile to its selected-state image
            if (!TextUtils.isEmpty(item.getColor())) {
                Picasso.with(context)
                        .load(item.getColor())
                        .into(holder.ivReadyCategoryImage);
            }

            // Example: with row 2 selected and row 5 tapped, clearSelection sets -1 and redraws
            // every row, which removes row 2's overlay. selectPosition then stores 5 and redraws
            // row 5 with its overlay and selected-state image. The listener is told last, after
            // the adapter's state is updated.
            clearSelection();
            selectPosition(position);
            listener.onCategoryClick(item);
        }
    }

    private void selectPosition(int position) {
        selectedPosition = position;
        notifyItemChanged(position);
    }

    private void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ready_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The selection is stored before the list, and one full redraw covers both.
     */
    public void setCategories(List<ProductSummary> categories, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(ProductSummary image);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vRoot)
        View vRoot;
        @BindView(R.id.ivReadyCategoryImage)
        ImageView ivReadyCategoryImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.tvReadyCategoryName)
        TextView tvReadyCategoryName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
