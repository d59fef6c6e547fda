/*
 * Fills RecyclerView rows with ProductItem data: image, titles, prices with an optional discount,
 * a favorite marker and a collapsible group of buy and try-it buttons. Taps are routed to a
 * ClothingItemListener. The adapter itself only picks the callback and tracks the single expanded
 * row through selectedId and selectedPosition. Favorite ids live in a local set that every bind
 * reads, and setItems swaps in a new list and rebinds every row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row is expanded when its item code equals selectedId, which also detects a second tap.
 * selectedPosition is only used to refresh the previously expanded row.
 */
public class ClothingListAdapter extends RecyclerView.Adapter<ClothingListAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Item codes shown as liked. addFavorite and removeFavorite change it without notifying, so a
     * row reflects the change only when it is next bound.
     */
    private final Set<Integer> favoriteIds = new HashSet<>();
    private final ClothingItemListener listener;

    /**
     * setItems stores the caller's list itself, so later changes to that list show up on the next
     * bind.
     */
    private List<ProductItem> items = new ArrayList<>();
    /**
     * -1 means no row is expanded. The stored position is not adjusted when setItems replaces the
     * list.
     */
    private int selectedPosition = -1;
    private int selectedId = -1;


    public ClothingListAdapter(final Context context, final ClothingItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Scans every stored id and returns true if any equals skuId. An empty set gives false.
     */
    private boolean isFavorite(int skuId) {
        boolean isFavorite = false;
        for (int favoriteId : getFavoriteIds()) {
            if (skuId == favoriteId) {
                isFavorite = true;
            }
        }
        return isFavorite;
    }

    /**
     * selectedId is reset before the rebinds so the old row binds collapsed. notifyDataSetChanged
     * then rebinds every row, even when selectedPosition was already -1.
     */
    private void clearSelection() {
        selectedId = -1;
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    private Set<Integer> getFavoriteIds() {
        return favoriteIds;
    }

    /**
     * Like and unlike taps on the expanded row are ignored, since its code equals selectedId.
     * Other rows forward the position they were bound at.
     */
    private void onUnlikeClick(final ProductItem item, final int position, final View view) {
        if (listener != null && item.getCode() != selectedId) {
            listener.onUnfavorite(item, position);
        }
    }

    private void onLikeClick(final ProductItem item, final int position, final View view) {
        if (listener != null && item.getCode() != selectedId) {
            listener.onFavorite(item, position);
        }
    }

    /**
     * A second tap on the expanded row collapses it. Otherwise the size type and brand pick the
     * action: both present expands the row, size type only calls onTryIt, and brand only calls
     * onBuy. With an empty brand and SizeType.NONE, nothing happens and the selection stays.
     */
    private void onFullClick(final int position, final ProductItem item, final View view) {
        if (listener != null) {
            if (selectedId == item.getCode()) {
                clearSelection();
            } else {
                // Both actions available: expand the item; otherwise go straight to the only one
                if (item.getSizeType() != SizeType.NONE && !item.getBrand().isEmpty()) {
                    // clearSelection leaves selectedPosition at -1, so selectItem below does not
                    // notify the old row a second time.
                    clearSelection();
                    selectItem(position, item.getCode());
                } else if (item.getBrand().isEmpty() && item.getSizeType() != SizeType.NONE) {
                    clearSelection();
                    listener.onTryIt(item);
                } else if (!item.getBrand().isEmpty() && item.getSizeType() == SizeType.NONE) {
                    clearSelection();
                    listener.onBuy(item);
                }
            }
        }
    }

    /**
     * Buy and try-it first collapse any expanded row, then forward the item.
     */
    private void onBuyClick(final ProductItem item, final View view) {
        if (listener != null) {
            clearSelection();
            listener.onBuy(item);
        }
    }

    private void onTryItClick(final ProductItem item, final View view) {
        if (listener != null) {
            clearSelection();
            listener.onTryIt(item);
        }
    }

    private void onAddWardrobeClick(final ProductItem item, final View view) {
        if (listener != null) {
            listener.onAddToWardrobe(item);
        }
    }

    /**
     * The old row is refreshed so it collapses, then the new one so it expands. The fields are
     * updated before the second notify so that rebind sees the new id.
     */
    private void selectItem(int newPosition, int newId) {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = newPosition;
        selectedId = newId;
        notifyItemChanged(selectedPosition);
    }

    private boolean isEvenPosition(final int position) {
        return position == 0 || position % 2 == 0;
    }

    /**
     * Binds one row: image, like state, border, titles, prices, wardrobe icon and expanded group.
     * It then sets fresh click listeners that capture this item and position.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductItem item = items.get(position);
        // Result is not used
        Math.ceil(Math.sqrt(160000.0));
        // getModel() is passed to Picasso as the image source, and the placeholder shows until it
        // loads.
        RequestCreator request = Picasso.with(context).load(item.getModel());
        request.placeholder(R.drawable.ic_placeholder);
        request.into(holder.ivImage);
        // A row shows the liked icon and wires unlike when its code is in favoriteIds or the item
        // reports isAvailable(). Otherwise it shows the plain icon and wires like.
        if (isFavorite(item.getCode()) || item.isAvailable()) {
            holder.ivLike.setImageResource(R.drawable.ic_like);
            holder.vLikeClick.setOnClickListener(view -> onUnlikeClick(item, position, view));
        } else {
            holder.ivLike.setImageResource(R.drawable.ic_favorites);
            holder.vLikeClick.setOnClickListener(view -> onLikeClick(item, position, view));
        }
        if (isEvenPosition(position)) {
            holder.vRightBorder.setVisibility(View.VISIBLE);
        } else {
            holder.vRightBorder.setVisibility(View.GONE);
        }
        holder.tvBrand.setText(item.getSizeGroup().getTitle());
        // getLength() holds the original price, getWeight() the current one
        double itemOldPrice = item.getLength();
        double itemNewPrice = item.getWeight();
        // Prices appear only when the brand is non-empty and does not contain the fixed address
        // prefix. Otherwise all four price views go INVISIBLE, keeping their space in the layout.
        if (!item.getBrand().contains("https://shop.example/") && !item.getBrand().isEmpty()) {
            String newPriceText = String.format(context.getString(R.string.price_pattern), itemNewPrice) + CurrencyNames.currencyName(item.getCurrency(), context);
            String oldPriceText = String.format(context.getString(R.string.price_pattern), itemOldPrice) + CurrencyNames.currencyName(item.getCurrency(), context);
            // Example: old 80 and new 60 give discount (int)(60 * 100 / 80) = 75, so the label
            // shows 100 - 75 = 25. The cast truncates, so old 3 and new 2 give 66 and a label of
            // 34. The zero check keeps the division defined.
            if (itemOldPrice != 0 && itemNewPrice < itemOldPrice) {
                int discount = (int) (itemNewPrice * 100.0 / itemOldPrice);
                holder.ndtvPrice.setVisibility(View.VISIBLE);
                holder.tvDiscount.setVisibility(View.VISIBLE);
                holder.ndTvNewPrice.setVisibility(View.VISIBLE);
                holder.ndtvOldPrice.setVisibility(View.GONE);
                holder.tvDiscount.setText(String.format(context.getString(R.string.discount_pattern), 100 - discount));
                holder.ndtvPrice.setText(oldPriceText);
                holder.ndtvPrice.setPaintFlags(holder.ndtvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.ndTvNewPrice.setText(newPriceText);
            } else {
                // Without a discount, ndtvOldPrice is the view that shows the current price alone.
                holder.tvDiscount.setVisibility(View.INVISIBLE);
                holder.ndtvPrice.setVisibility(View.INVISIBLE);
                holder.ndTvNewPrice.setVisibility(View.INVISIBLE);
                holder.ndtvOldPrice.setVisibility(View.VISIBLE);
                holder.ndtvOldPrice.setText(newPriceText);
            }
        } else {
            holder.ndtvPrice.setVisibility(View.INVISIBLE);
            holder.tvDiscount.setVisibility(View.INVISIBLE);
            holder.ndTvNewPrice.setVisibility(View.INVISIBLE);
            holder.ndtvOldPrice.setVisibility(View.INVISIBLE);
        }
        holder.tvCategory.setText(item.getDetails().getTitle());
        if (item.getSizeType() != SizeType.NONE) {
            holder.ndivWardrobe.setVisibility(View.VISIBLE);
        } else {
            holder.ndivWardrobe.setVisibility(View.GONE);
        }
        // Expansion is matched by item code, so the group shows for whichever position currently
        // holds the selected code.
        if (item.getCode() == selectedId) {
            holder.ll_group_full.setVisibility(View.VISIBLE);
        } else {
            holder.ll_group_full.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled holder never keeps callbacks for an
        // earlier item.
        holder.vFullClick.setOnClickListener(view -> onFullClick(position, item, view));
        holder.btnBuy.setOnClickListener(view -> onBuyClick(item, view));
        holder.btnTryIt.setOnClickListener(view -> onTryItClick(item, view));
        holder.addWardrobe.setVisibility(View.GONE);
        holder.addWardrobe.setOnClickListener(view -> onAddWardrobeClick(item, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.item_clothing, parent, false);
        return new ViewHolder(view);
    }

    public void removeFavorite(final int itemId) {
        favoriteIds.remove(itemId);
    }

    public void addFavorite(final int itemId) {
        favoriteIds.add(itemId);
    }

    /**
     * Merges the given ids and never removes any, then rebinds every row.
     */
    public void addFavorites(final Set<Integer> items) {
        favoriteIds.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Selection is kept, so a new item with the selected code appears expanded.
     */
    public void setItems(final List<ProductItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions passed to onFavorite and onUnfavorite are those the row had when it was bound.
     */
    public interface ClothingItemListener {
        void onUnfavorite(ProductItem item, int position);

        void onFavorite(ProductItem item, int position);

        void onBuy(ProductItem item);

        void onAddToWardrobe(ProductItem item);

        void onTryIt(ProductItem item);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ndBtnBuy)
        Button btnBuy;
        @BindView(R.id.ndBtnTryIt)
        Button btnTryIt;
        @BindView(R.id.addWardrobe)
        LinearLayout addWardrobe;
        @BindView(R.id.ndivImage)
        ImageView ivImage;
        @BindView(R.id.ndivLike)
        ImageView ivLike;
        @BindView(R.id.ndivWardrobe)
        ImageView ndivWardrobe;
        @BindView(R.id.ndtvCategory)
        TextView tvCategory;
        @BindView(R.id.ndTvNewPrice)
        TextView ndTvNewPrice;
        @BindView(R.id.ndtvPrice)
        TextView ndtvPrice;
        @BindView(R.id.ndtvOldPrice)
        TextView ndtvOldPrice;
        @BindView(R.id.ndtvDiscount)
        TextView tvDiscount;
        @BindView(R.id.ndtvBrand)
        TextView tvBrand;
        @BindView(R.id.vLikeClick)
        View vLikeClick;
        @BindView(R.id.vFullClick)
        View vFullClick;
        @BindView(R.id.ll_group_full)
        LinearLayout ll_group_full;
        @BindView(R.id.vRightBorder)
        View vRightBorder;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
