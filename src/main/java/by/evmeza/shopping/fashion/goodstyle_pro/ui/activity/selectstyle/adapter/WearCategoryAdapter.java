/*
 * Lists style options as RecyclerView rows with an image, a title and a selection marker, and
 * reports taps on an image to a WearCategoryClickListener. The selection is a row index held in
 * selectedPosition. It is set by setCategories or by a tap, and onBindViewHolder reads it to show
 * the marker on that one row. A tap clears the old marker by redrawing every row, then marks the
 * tapped row and passes its style and position to the listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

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
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class WearCategoryAdapter extends RecyclerView.Adapter<WearCategoryAdapter.ViewHolder> {

    private List<StyleOption> categories = new ArrayList<>();
    private Context context;
    private WearCategoryClickListener listener;
    /**
     * Index into categories of the marked row; -1, the starting value, marks none.
     */
    private int selectedPosition = -1;

    public WearCategoryAdapter(Context context, WearCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void clearSelection() {
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the given row, so the previously marked row stays marked until another
     * redraw; onClickImage calls clearSelection first for that reason.
     */
    public void selectPosition(int position) {
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(WearCategoryAdapter.ViewHolder holder, int position) {
        StyleOption option = categories.get(position);
        // An empty label clears the view's image load, so a recycled row does not keep another
        // option's picture.
        if (!TextUtils.isEmpty(option.getLabel())) {
            Glide.with(context).load(option.getLabel())
                    .placeholder(R.drawable.ic_placeholder).into(holder.ivCategoryImage);
        } else {
            Glide.with(context).clear(holder.ivCategoryImage);
        }
        // An empty title sets empty text, so a recycled row does not keep an old title.
        if (!TextUtils.isEmpty(option.getStyle().getDisplayTitle())) {
            holder.tvCategoryName.setText(option.getStyle().getDisplayTitle());
        } else {
            holder.tvCategoryName.setText("");
        }
        if (selectedPosition == position) {
            holder.ivSelector.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelector.setVisibility(View.GONE);
        }
    }

    @Override
    public WearCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wear_category, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The given index is used as is; a value outside the list, such as -1, marks no row.
     */
    public void setCategories(List<StyleOption> categories, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ivCategoryImage)
        void onClickImage() {
            int position = getAdapterPosition();
            // Skips taps while the row has no adapter position, and taps at any position past the
            // current list end.
            if (position != RecyclerView.NO_POSITION && position < categories.size()) {
                clearSelection();
                selectPosition(position);
                listener.onCategoryClick(categories.get(position).getStyle(), position);
            }
        }
    }

    public interface WearCategoryClickListener {
        void onCategoryClick(Product style, int position);
    }
}
