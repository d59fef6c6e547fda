/*
 * Lists the looks behind a set of style layers, sorted by garment category, and removes rows on a
 * delete tap or a swipe. addItems filters the layers' looks and sorts them into items.
 * onBindViewHolder loads each image with Picasso and wires the delete area. Every removal goes
 * through removeItem, which shrinks the list, reports an empty list to the CartActionListener and
 * refreshes the view; after that the listener receives the removed look. Without a listener, rows
 * cannot be removed.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.CartSwipeCallback;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartWardrobeAdapter extends RecyclerView.Adapter<CartWardrobeAdapter.ViewHolder> implements CartSwipeCallback.SwipeListener {

    /**
     * Backing list shared by binding, removal and addItems. addItems appends to it, so calling
     * addItems twice keeps the earlier looks.
     */
    private List<DetailedLook> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private CartActionListener listener;

    public CartWardrobeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_cart_wardrobe, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Delete taps do nothing until a listener is set.
     */
    private void onDeleteClicked(int index, DetailedLook look, View view) {
        if (listener != null) {
            removeItem(index);
            listener.onItemRemoved(look);
        }
    }

    private void removeItem(int index) {
        this.items.remove(index);
        // Example: with two rows, the first removal leaves one row and fires nothing. The second
        // leaves zero and fires onListEmpty before onItemRemoved for that look.
        if (items.size() == 0 && listener != null) {
            listener.onListEmpty();
        }
        notifyDataSetChanged();
    }

    public void addItems(List<CustomStyleBuilderView.StyleLayer> items) {
        if (items != null) {
            for (CustomStyleBuilderView.StyleLayer layer: items) {
                // Skips null layers, layers without a look, and layer types -1 and -2.
                if (layer != null && layer.getDetailedLook() != null && layer.getLayerType() != -1
                        && layer.getLayerType() != -2) {
                    this.items.add(layer.getDetailedLook());
                }
            }
            // Ascending by the category index GarmentClassifier gives each look's tag; for
            // example, indices 3 and 1 put the index-1 look first.
            Collections.sort(this.items, (itemOne, itemTwo) -> {
                Integer objOne = GarmentClassifier.getCategoryIndex(itemOne.getTag());
                Integer objTwo = GarmentClassifier.getCategoryIndex(itemTwo.getTag());
                return objOne - objTwo;
            });
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DetailedLook curItem = items.get(position);

        RequestCreator requestCreator = Picasso.with(context)
                .load(curItem.getImageUrl());
        requestCreator.placeholder(R.drawable.ic_placeholder);
        requestCreator.transform(new CropBordersTransformation());
        requestCreator.into(holder.ivPreviewBucket);

        holder.tvCategoryBucket.setText(curItem.getTag());
        // The position is captured when the row is bound and later used as the list index on
        // delete.
        holder.dellWear.setOnClickListener(view -> onDeleteClicked(position, curItem, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSwiped(int position) {
        DetailedLook look = items.get(position);
        if (listener != null) {
            removeItem(position);
            listener.onItemRemoved(look);
            notifyItemRemoved(position);
        } else notifyItemChanged(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPreviewBucket)
        ImageView ivPreviewBucket;

        @BindView(R.id.tvCategoryBucket)
        TextView tvCategoryBucket;

        @BindView(R.id.dellWear)
        LinearLayout dellWear;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CartActionListener {
        void onListEmpty();
        void onItemRemoved(DetailedLook look);
    }
}
