/*
 * Lists category Products as text rows in a RecyclerView and shows in red the one whose code
 * equals selectedId. setCategories copies and sorts the data and, unless told it already has one,
 * puts an all-categories row with code 0 first. A tap stores the tapped code and rebinds every
 * row. It then reports the category and its position to the CategorySelectionListener.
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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.ViewHolder> {

    public interface CategorySelectionListener {
        void onCategorySelected(Product category, int id);
    }

    private CategorySelectionListener listener;
    private List<Product> categories = new ArrayList<>();
    /**
     * Starts at -1, so no row is red until a tap or setSelectedId, unless a category has code -1.
     */
    private int selectedId = -1;
    private Context context;

    /**
     * Returns the live list, not a copy; callers see the sorted order and any all-categories row.
     */
    public List<Product> getCategories() {
        return categories;
    }

    public FilterCategoryAdapter(Context context, CategorySelectionListener listener) {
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
        Product category = categories.get(position);

        // Each branch sets both the background and the text color, because holders are reused and
        // would otherwise keep red text.
        if (selectedId == category.getCode()) {
            styleSelected(holder);
        } else {
            holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
            holder.tvFilterElementName.setTextColor(ThemeAttrResolver.themeColor(context));
        }

        holder.tvFilterElementName.setText(category.getDisplayTitle());
        holder.tvFilterElementName.setOnClickListener(v -> onItemClick(category, position, v));
    }

    private void onItemClick(Product category, int position, View itemView) {
        applySelection(category.getCode());
        // applySelection runs first, so the rows are already queued for rebinding with the new
        // highlight when the listener is called.
        listener.onCategorySelected(category, position);
    }

    private void applySelection(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    private void styleSelected(ViewHolder holder) {
        holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
        holder.tvFilterElementName.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    private void addAllCategoriesItem() {
        Product.ProductBuilder builder = new Product.ProductBuilder();
        builder.setCode(0);
        builder.setTitle(context.getString(R.string.filter_all_categories));
        // Inserted at index 0 after sorting, so it stays first regardless of its title.
        categories.add(0, builder.build());
    }

    public void setCategories(Set<Product> categories, boolean hasAllCategories) {
        this.categories = new ArrayList<>(categories);
        // Sorted with String.compareTo, which is case-sensitive: Beta, alpha, Gamma become Beta,
        // Gamma, alpha.
        Collections.sort(this.categories, (category1, category2) -> category1.getDisplayTitle().compareTo(category2.getDisplayTitle()));
        // With hasAllCategories true no row is added, so the list holds only the given categories
        // in sorted order.
        if (!hasAllCategories) {
            addAllCategoriesItem();
        }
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
