/*
 * Shows style options in a RecyclerView, each row with an image loaded through Picasso, a title,
 * and a check mark shown only for the option whose category code equals the stored selection.
 * setCategories replaces the list and appends extra entries built by WardrobeItemFactory. A tap on
 * a new code clears the selection, reports the option to the listener and then stores its code.
 * Every selection change calls notifyDataSetChanged, so all rows rebind to move the check mark.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.WardrobeItemFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class WardrobeCategoryAdapter extends RecyclerView.Adapter<WardrobeCategoryAdapter.ViewHolder> {

    public interface CategorySelectListener {
        void onCategorySelected(StyleOption style);
    }

    /**
     * Holds a category code, not a list index, because rows compare it with getStyle().getCode();
     * it starts at 0, and clearSelection sets it to -1.
     */
    private int selectedPosition;
    private CategorySelectListener listener;
    private Context context;
    private List<StyleOption> items = new ArrayList<>();

    public WardrobeCategoryAdapter(Context context, CategorySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Tapping the already selected code does nothing. Otherwise the selection is cleared first and
     * is set to the tapped code only when a listener exists, so with a null listener no row stays
     * checked.
     */
    private void onItemClicked(Product category, StyleOption item, View view) {
        if (category.getCode() != selectedPosition) {
            clearSelection();
            if (listener != null) {
                listener.onCategorySelected(item);
                setSelectedPosition(category.getCode());
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleOption styleOption = items.get(position);
        //Изображение
        if (!TextUtils.isEmpty(styleOption.getLabel())) {
            // The label is used as the image source, and the placeholder shows until Picasso
            // finishes loading.
            RequestCreator request = Picasso.with(context).load(styleOption.getLabel());
            request.placeholder(R.drawable.ic_placeholder);
            request.into(holder.ivCategoryImage);
        } else {
            // Holders are recycled, so a load started for an earlier item could finish later and
            // draw the wrong image into this row; cancelling it prevents that.
            Picasso.with(context).cancelRequest(holder.ivCategoryImage);
            holder.ivCategoryImage.setImageResource(R.drawable.ic_placeholder);
        }
        //Текст
        if (!TextUtils.isEmpty(styleOption.getStyle().getDisplayTitle())) {
            holder.tvCategoryName.setText(styleOption.getStyle().getDisplayTitle());
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's title.
            holder.tvCategoryName.setText(null);
        }
        //Галочка выбора
        Product category = styleOption.getStyle();
        holder.ivSelector.setVisibility(selectedPosition == category.getCode() ? View.VISIBLE : View.GONE);

        // Each bind replaces the listener, so it always captures this row's current option and
        // category.
        holder.itemView.setOnClickListener(view -> onItemClicked(category, styleOption, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wear_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The given list becomes the adapter's own list, so the appended entries also appear in the
     * caller's list, and it must be mutable. Example: two categories with isAdult false end as
     * five rows (the two, then looks, accessory and all-wardrobe); with isAdult true they end as
     * three.
     */
    public void setCategories(List<StyleOption> categories, boolean isAdult, boolean isLookEnabled) {
        this.items = categories;
        WardrobeItemFactory wardrobeItemFactory = new WardrobeItemFactory(context);
        categories.add(wardrobeItemFactory.looksItem(isLookEnabled));
        if (!isAdult) {
            categories.add(wardrobeItemFactory.accessoryItem(isLookEnabled));
            categories.add(wardrobeItemFactory.wardrobeAllItem());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vRoot)
        View vRoot;
        @BindView(R.id.ivCategoryImage)
        ImageView ivCategoryImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four annotated fields here through the generated binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

}
