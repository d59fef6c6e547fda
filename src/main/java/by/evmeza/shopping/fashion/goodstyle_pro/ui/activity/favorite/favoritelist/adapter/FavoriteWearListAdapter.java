/*
 * Shows favorite clothing products as rows with an image, prices, a discount, the like state and
 * an expandable action group, and reports user actions to a WearListener. setItems loads the
 * products and orders them. onBindViewHolder derives each row's look from favoriteIds, the item's
 * fields and expandedItemId. The ViewHolder's @OnClick methods handle taps: they read the item by
 * layout position, then either call the listener or change which row is expanded through
 * collapseItem and expandItem. addFavorite and removeFavorite change only the set, and updateItem
 * redraws the affected row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoriteWearListAdapter extends RecyclerView.Adapter<FavoriteWearListAdapter.ViewHolder> {

    private List<ProductItem> items = new ArrayList<>();
    private Set<Integer> favoriteIds = new HashSet<>();
    private WearListener listener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Position and code of the single expanded row; -1 in both means none. Binding compares codes,
     * so the expanded state follows the item rather than the row index.
     */
    private int expandedPosition = -1;
    private int expandedItemId = -1;

    public FavoriteWearListAdapter(Context context, WearListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Redraws the previously expanded row, if there is one, so that its group hides, then records
     * and redraws the new row. onClickFull calls collapseItem first, so expandedPosition is
     * already -1 when this runs there.
     */
    private void expandItem(int position, int itemId) {
        if (expandedPosition != -1) {
            notifyItemChanged(expandedPosition);
        }
        expandedPosition = position;
        expandedItemId = itemId;
        notifyItemChanged(expandedPosition);
    }

    /**
     * Positions 0, 2, 4 return true and 1, 3 return false; onBindViewHolder shows the right border
     * only when this is true.
     */
    private boolean isEvenPosition(int position) {
        return position == 0 || position % 2 == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_clothing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductItem item = items.get(position);

        // height works out to ceil(sqrt(400 * 400)) = 400, so Picasso resizes to a 400 by 400
        // square before center-cropping.
        int width = 400;
        int height = (int) Math.ceil(Math.sqrt(width * width));

        Picasso.with(context)
                .load(item.getModel())
                .placeholder(R.drawable.ic_placeholder)
                .transform(new ScaleTo400Transformation())
                .resize(width, height)
                .centerCrop()
                .into(holder.ivImage);

        if (isFavorite(item.getCode()) || item.isAvailable()) {
            holder.ivLike.setImageResource(R.drawable.ic_like);
            // Writes the computed liked state back into the item, so that onClickLike later sees
            // the same state through isAvailable.
            item.setAvailable(true);
        } else {
            holder.ivLike.setImageResource(R.drawable.ic_favorites);
            item.setAvailable(false);
        }

        if (isEvenPosition(position)) {
            holder.vRightBorder.setVisibility(View.VISIBLE);
        } else {
            holder.vRightBorder.setVisibility(View.GONE);
        }
        holder.tvBrand.setText(item.getSizeGroup().getDisplayName());

        // getLength supplies the regular price and getWeight the sale price.
        float price = item.getLength();
        float sale = item.getWeight();

        // A discount is shown only when price is nonzero and sale is below it; the nonzero check
        // also keeps the division below from dividing by zero. Example: price 50 and sale 40 give
        // discount = (int)(100 * 40 / 50) = 80, and the label shows 100 - 80 = 20. Otherwise
        // ndtvOldPrice shows the sale value on its own.
        if (price != 0f && sale < price) {
            holder.ndtvPrice.setVisibility(View.VISIBLE);
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.ndTvNewPrice.setVisibility(View.VISIBLE);
            holder.ndtvOldPrice.setVisibility(View.GONE);

            int discount = (int) (100f * sale / price);
            holder.tvDiscount.setText(String.format(
                    context.getString(R.string.discount_pattern), (100 - discount)));

            holder.ndtvPrice.setText(String.format(context.getString(R.string.price_pattern), price));
            holder.ndtvPrice.setPaintFlags(holder.ndtvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.ndTvNewPrice.setText(String.format(context.getString(R.string.price_pattern), sale));
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
            holder.ndtvPrice.setVisibility(View.INVISIBLE);
            holder.ndTvNewPrice.setVisibility(View.INVISIBLE);
            holder.ndtvOldPrice.setVisibility(View.VISIBLE);
            holder.ndtvOldPrice.setText(String.format(context.getString(R.string.price_pattern), sale));
        }

        holder.tvCategory.setText(item.getDetails().getDisplayTitle());

        // The wardrobe icon marks items whose size type is not NONE; these are the same items that
        // onClickFull can expand or send to onTry.
        if (item.getSizeType() != SizeType.NONE) {
            holder.ndivWardrobe.setVisibility(View.VISIBLE);
        } else {
            holder.ndivWardrobe.setVisibility(View.GONE);
        }

        // Only the row whose code matches expandedItemId shows the action group.
        if (item.getCode() == expandedItemId) {
            holder.ll_group_full.setVisibility(View.VISIBLE);
        } else {
            holder.ll_group_full.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled row acts on the item it currently shows.
        holder.addWardrobe.setOnClickListener(v -> onWardrobeClick(item, v));
    }

    private void onWardrobeClick(ProductItem item, View view) {
        if (listener != null)
            listener.onWardrobe(item);
    }

    /**
     * Checks every stored code; an empty set gives false.
     */
    private boolean isFavorite(int code) {

        boolean match = false;
        for (int i : getFavoriteIds()) {
            if (code == i) {
                match = true;
            }
        }
        return match;
    }

    /**
     * Only edits the set; pair it with updateItem to redraw the row.
     */
    public void removeFavorite(int code) {
        favoriteIds.remove(code);
    }

    public void addFavorite(int code) {
        favoriteIds.add(code);
    }

    private Set<Integer> getFavoriteIds() {
        return favoriteIds;
    }

    /**
     * Adds to the existing codes without clearing them, then redraws every row.
     */
    public void addFavorites(Set<Integer> favoriteIds) {
        this.favoriteIds.addAll(favoriteIds);
        notifyDataSetChanged();
    }

    /**
     * Puts the changed item back at its row and redraws only that row.
     */
    public void updateItem(int position, ProductItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItems(Set<ProductItem> products) {
        items = new ArrayList<>(products);
        // Sorts by size type value in descending order, so with values 2 and 0 the item with value
        // 2 comes first. Collections.sort is stable, so items with equal values keep the set's
        // iteration order.
        Collections.sort(items, (o1, o2) -> o2.getSizeType().getValue() - o1.getSizeType().getValue());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears the expanded code first so the rebind hides the group, redraws the old row and resets
     * the position, then redraws every row anyway.
     */
    private void collapseItem() {
        expandedItemId = -1;
        if (expandedPosition != -1) {
            notifyItemChanged(expandedPosition);
            expandedPosition = -1;
        }

        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ndivImage) ImageView ivImage;
        @BindView(R.id.ndtvCategory) TextView tvCategory;
        @BindView(R.id.ndTvNewPrice) TextView ndTvNewPrice;
        @BindView(R.id.ndtvPrice) TextView ndtvPrice;
        @BindView(R.id.ndtvOldPrice) TextView ndtvOldPrice;
        @BindView(R.id.ndtvDiscount) TextView tvDiscount;
        @BindView(R.id.ndtvBrand) TextView tvBrand;
        @BindView(R.id.ndivLike) ImageView ivLike;
        @BindView(R.id.ll_group_full) LinearLayout ll_group_full;
        @BindView(R.id.ndivWardrobe) ImageView ndivWardrobe;
        @BindView(R.id.vRightBorder) View vRightBorder;
        @BindView(R.id.addWardrobe) LinearLayout addWardrobe;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ndBtnTryIt)
        void onClickTry() {
            // getLayoutPosition indexes items, so this is the item currently shown in this row.
            int position = getLayoutPosition();
            ProductItem item = items.get(position);
            if (listener != null)
                listener.onTry(item);
        }

        @OnClick(R.id.ndBtnBuy)
        void onClickBuy() {
            int position = getLayoutPosition();
            ProductItem item = items.get(position);
            if (listener != null)
                listener.onBuy(item);
        }

        @OnClick(R.id.vLikeClick)
        void onClickLike() {
            int position = getLayoutPosition();
            ProductItem item = items.get(position);
            if (listener != null) {
                // Uses the same liked test as binding. Taps on the expanded row are ignored, so
                // its like state cannot change while its action group is open.
                if (isFavorite(item.getCode()) || item.isAvailable()) {
                    if (item.getCode() != expandedItemId) {
                        listener.onUnlike(item, position);
                    }
                } else {
                    if (item.getCode() != expandedItemId) {
                        listener.onLike(item, position);
                    }
                }
            }
        }

        /**
         * Runs only when a listener is set. Tapping the expanded row collapses it. Otherwise, an
         * item with a size type and a nonempty brand expands. An item with a size type but an
         * empty brand collapses any open row and goes to onTry. An item with a brand but size type
         * NONE goes to onBuy. If it has neither, nothing happens.
         */
        @OnClick(R.id.vFullClick)
        void onClickFull() {
            int position = getLayoutPosition();
            ProductItem item = items.get(position);
            if (listener != null) {
                if (expandedItemId == item.getCode()) {
                    collapseItem();
                } else {
                    if ((item.getSizeType() != SizeType.NONE) && !item.getBrand().isEmpty()) {
                        collapseItem();
                        expandItem(position , item.getCode());
                    } else if (item.getBrand().isEmpty() && item.getSizeType() != SizeType.NONE) {
                        collapseItem();
                        listener.onTry(item);
                    } else if (!item.getBrand().isEmpty() && item.getSizeType() == SizeType.NONE) {
                        collapseItem();
                        listener.onBuy(item);
                    }
                }
            }
        }
    }

    /**
     * Callbacks for row actions. The positions passed to onLike and onUnlike are layout positions
     * at the time of the tap.
     */
    public interface WearListener {

        void onUnlike(ProductItem item, int position);

        void onLike(ProductItem item, int position);

        void onBuy(ProductItem item);

        void onWardrobe(ProductItem item);

        void onTry(ProductItem item);

    }
}
