/*
 * Shows Product categories in a RecyclerView, each with its title and an image loaded by Picasso,
 * and marks the selected one by its background color. setCategories replaces and sorts the list. A
 * click records the selection, reports it to the listener and redraws every row, so both the old
 * and the new selection repaint.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.category_chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryHorizontalAdapter extends RecyclerView.Adapter<CategoryHorizontalAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Product> categories;

    private OnCategoryClickListener listener;

    /**
     * Matched against each item by getCode in onBindViewHolder; null means no row is highlighted.
     */
    private Product selectedCategory;

    public CategoryHorizontalAdapter(Context context, OnCategoryClickListener listener) {
        categories = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Without a listener, a click does nothing and does not change the highlight.
     */
    private void onItemClicked(Product category, View view) {
        if (listener != null) {
            selectedCategory = category;
            listener.onCategoryClick(category);
            notifyDataSetChanged();
        }
    }

    @Override
    public CategoryHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_category_chooser_item, parent, false);
        return new CategoryHorizontalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryHorizontalAdapter.ViewHolder holder, final int position) {
        final Product item = categories.get(position);

        holder.tvName.setText(item.getDisplayTitle());
        Picasso.with(context).load(item.getImageUrl()).into(holder.ivImage);

        // The click listener is set again on every bind, so a recycled holder reports its current
        // item rather than the one it showed before.
        holder.vRoot.setOnClickListener(v -> onItemClicked(item, v));

        // the selected category is shown on a grey background
        if (selectedCategory != null && selectedCategory.getCode() == item.getCode()) {
            holder.vRoot.setBackgroundColor(0xFFC0C0C0);
        } else {
            // Needed because a recycled holder would otherwise keep the grey of a previously
            // selected row.
            holder.vRoot.setBackgroundColor(0xFFFFFFFF);
        }
    }

    /**
     * Sorts the caller's list in place by GarmentClassifier.getCategoryIndex of each display
     * title, then keeps that same list object rather than a copy, and redraws all rows.
     */
    public void setCategories(List<Product> categories, Product selectedCategory) {
        Collections.sort(categories, (a, b) -> {
            return GarmentClassifier.getCategoryIndex(a.getDisplayTitle()) - GarmentClassifier.getCategoryIndex(b.getDisplayTitle());
        });
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Product category);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vRoot)
        View vRoot;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
