/*
 * Shows ListedProduct tiles in a RecyclerView and keeps track of one selected product. Each
 * ViewHolder loads the item's material image through Picasso, with a placeholder and a
 * CropBordersTransformation. It shows the selector overlay when the item's code equals the
 * selected product's code. A tap on an image first reports the product to the listener and then
 * makes it the selected one, which redraws every row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ReadyByCategoryAdapter extends RecyclerView.Adapter<ReadyByCategoryAdapter.ViewHolder> {

    private List<ListedProduct> categories = new ArrayList<>();
    private Context context;
    private OnStyleSelectedListener listener;
    /**
     * Null until the owner sets it or a tile is tapped; rows compare it by code when drawing, but
     * taps compare it by identity.
     */
    private ListedProduct selectedCategory;

    public ReadyByCategoryAdapter(Context context, OnStyleSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<ListedProduct> getCategories() {
        return categories;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ready_look, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list is stored by reference, not copied, so the caller's later edits show only after the
     * next notify.
     */
    public void setCategories(List<ListedProduct> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because the old and new selected rows could be anywhere in the list.
     */
    public void setSelectedCategory(ListedProduct selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnStyleSelectedListener {
        void onStyleSelected(ListedProduct image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vRoot)
        View vRoot;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            final ListedProduct item = categories.get(position);
            RequestCreator requestCreator = Picasso.with(context).load(item.getMaterial());
            requestCreator.placeholder(R.drawable.ic_placeholder);
            requestCreator.transform(new CropBordersTransformation());
            requestCreator.into(ivImage);

            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            ivImage.setOnClickListener(view -> onCategoryClick(item, view));

            // Only rows whose code matches the selection show the overlay. Every other row sets it
            // to GONE, which also clears the overlay left on a recycled row.
            if (selectedCategory != null && selectedCategory.getCode() == item.getCode()) {
                ivSelector.setVisibility(View.VISIBLE);
            } else {
                ivSelector.setVisibility(View.GONE);
            }
        }

        private void onCategoryClick(ListedProduct item, View view) {
            // Does nothing if no listener is set or the tapped object is already the selected one.
            // The listener is called before the selection changes and the rows redraw.
            if (listener != null && selectedCategory != item) {
                listener.onStyleSelected(item);
                setSelectedCategory(item);
            }
        }
    }
}
