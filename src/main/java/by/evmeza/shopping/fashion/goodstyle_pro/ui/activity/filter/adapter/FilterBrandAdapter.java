/*
 * Lists brand Options as text rows in a RecyclerView and shows in red the one whose code equals
 * selectedId. setBrands copies and sorts the data, then puts an all-brands row first. A tap stores
 * that row's code, rebinds every row, then reports the brand to the BrandSelectionListener.
 * setSelectedId sets the highlight without a tap.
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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FilterBrandAdapter extends RecyclerView.Adapter<FilterBrandAdapter.ViewHolder> {

    public interface BrandSelectionListener {
        void onBrandSelected(Option brand, int id);
    }

    private BrandSelectionListener listener;
    private List<Option> brands = new ArrayList<>();
    /**
     * -1 leaves every row unhighlighted unless an Option has code -1; the all-brands row uses code
     * 0.
     */
    private int selectedId = -1;
    private Context context;

    /**
     * Returns the adapter's own list rather than a copy, with the all-brands row first once
     * setBrands has run.
     */
    public List<Option> getBrands() {
        return brands;
    }

    public FilterBrandAdapter(Context context, BrandSelectionListener listener) {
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
        Option brand = brands.get(position);

        // Both branches set the background and the text color, so a recycled holder never keeps
        // red text from a row it showed earlier.
        if (selectedId == brand.getCode()) {
            styleSelected(holder);
        } else {
            holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
            holder.tvFilterElementName.setTextColor(ThemeAttrResolver.themeColor(context));
        }

        holder.tvFilterElementName.setText(brand.getDisplayName());
        // The lambda captures this bind's position, which the listener receives as its id
        // argument.
        holder.tvFilterElementName.setOnClickListener(v -> onItemClick(brand, position, v));
    }

    private void onItemClick(Option brand, int position, View itemView) {
        applySelection(brand.getCode());
        listener.onBrandSelected(brand, position);
    }

    private void applySelection(int id) {
        selectedId = id;
        // Rebinding all rows is what turns the previously selected row back to the theme color.
        notifyDataSetChanged();
    }

    private void styleSelected(ViewHolder holder) {
        holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
        holder.tvFilterElementName.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    private void addAllBrandsItem() {
        Option.OptionBuilder builder = new Option.OptionBuilder();
        builder.setCode(0);
        builder.setTitle(context.getString(R.string.filter_all_brands));
        // Added after sorting, so the all-brands row stays at index 0 whatever its title.
        brands.add(0, builder.build());
    }

    public void setBrands(Set<Option> brands) {
        this.brands = new ArrayList<>(brands);
        // String.compareTo orders by character code, so uppercase comes first: Beta, alpha, Gamma
        // sort to Beta, Gamma, alpha.
        Collections.sort(this.brands, (brand1, brand2) -> brand1.getDisplayName().compareTo(brand2.getDisplayName()));
        addAllBrandsItem();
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
