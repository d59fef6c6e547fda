/*
 * Shows a cart as a RecyclerView list of ProductItem rows and forwards row actions to a single
 * CartListener. setData builds the list from style layers and sorts it by price. onBindViewHolder
 * fills each row with its image, titles, price or discount, like state and promo icon, reading the
 * liked-id set and the promo code; updateLike, addLikedIds and setPromoCode change these and
 * rebind every row. Click handlers and onSwiped find the row by its index in items, and deletions
 * go through removeItem, which also reports an emptied cart. With no listener set, a click only
 * changes the like icon and no row is ever removed.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.adapter;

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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.CartSwipeCallback;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cart rows for ProductItem items. A row counts as liked if its id is in likedIds or ProductItem.isAvailable() is
 * true. A row is removed by its delete button or by a swipe dismiss, but only while a listener is
 * set.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder>
                        implements CartSwipeCallback.SwipeListener {
    /**
     * setData replaces this list as a whole and removeItem shrinks it in place; every holder
     * position is an index into it.
     */
    private List<ProductItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private CartListener listener;
    /**
     * Stays null until setPromoCode is called; while it is null, or its icon is empty, no row
     * shows the promo image.
     */
    private FilterHeader promoCode = null;
    /**
     * Ids of liked items; a row's like icon depends on this set or on the item's own isAvailable
     * flag.
     */
    private Set<Integer> likedIds = new HashSet<>();

    public CartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The holder is an inner class, not a static one, so its handlers read the adapter's current
     * items and listener at the moment of the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPreviewBucket)
        ImageView ivPreviewBucket;
        @BindView(R.id.ivLikeBucket)
        ImageView ivLikeBucket;
        @BindView(R.id.tvCategoryBucket)
        TextView tvCategoryBucket;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvBrandBucket)
        TextView tvBrandBucket;
        @BindView(R.id.tvDiscountBucket)
        TextView tvDiscountBucket;
        @BindView(R.id.tvBucketPrice)
        TextView tvBucketPrice;
        @BindView(R.id.tvBucketOldPrice)
        TextView tvBucketOldPrice;
        @BindView(R.id.tvBucketNewPrice)
        TextView tvBucketNewPrice;
        @BindView(R.id.bt_toWardrobe)
        LinearLayout bt_toWardrobe;
        @BindView(R.id.bt_description)
        LinearLayout bt_description;
        @BindView(R.id.ivPromoKod)
        ImageView ivPromoKod;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ivPreviewBucket)
        void onClickPreview() {
            // getLayoutPosition can be -1 or past the end of items while the list is changing, so
            // each handler checks the range and ignores such clicks.
            int pos = getLayoutPosition();
            if (pos >= 0 && pos < items.size()) {
                ProductItem w = items.get(pos);
                if (listener != null)
                    listener.onItemClick(w, items);
            }
        }

        @OnClick(R.id.ivLikeBucket)
        void onClickLike() {
            int pos = getLayoutPosition();
            if (pos >= 0 && pos < items.size()) {
                ProductItem w = items.get(pos);

                // The icon is set at once, but likedIds is not touched here; only updateLike and
                // addLikedIds change it, and both rebind all rows.
                if (isLikedId(w.getCode()) == true || w.isAvailable() == true) {
                    ivLikeBucket.setImageResource(R.drawable.ic_like);
                    if (listener != null)
                        listener.onDislike(w, pos);
                } else {
                    ivLikeBucket.setImageResource(R.drawable.ic_dislike);
                    if (listener != null)
                        listener.onLike(w, pos);
                }
            }
        }

        @OnClick(R.id.bt_toWardrobe)
        void onClickToWardrobe() {
            int pos = getLayoutPosition();
            if (pos < 0 || pos >= items.size())
                return;
            ProductItem w = items.get(pos);
            if (listener != null)
                listener.onToWardrobe(w);
        }

        /**
         * Sends the same onItemClick event as a tap on the preview image, passing the whole
         * current list.
         */
        @OnClick(R.id.bt_description)
        void onClickBuy() {
            int pos = getLayoutPosition();
            if (pos >= 0 && pos < items.size()) {
                ProductItem w = items.get(pos);
                if (listener != null)
                    listener.onItemClick(w, items);
            }
        }

        @OnClick(R.id.dellWear)
        void onClickDell() {
            int pos = getLayoutPosition();
            if (pos >= 0 && pos < items.size()) {
                ProductItem w = items.get(pos);
                if (listener != null) {
                    // The row is removed before the listener hears of it, so onItemRemoved and any
                    // onCartEmpty already see the list without w.
                    removeItem(pos);
                    listener.onItemRemoved(w);
                }
            }
        }
    }

    private boolean isLikedId(int id) {
        boolean result = false;
        for (Integer i : getLikedIds()) {
            if (id == i) result = true;
        }
        return result;
    }

    private Set<Integer> getLikedIds() {
        return likedIds;
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                    int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // root's layout params apply.
        View itemView = inflater.inflate(R.layout.item_cart, parent, false);
        return new CartAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartAdapter.ViewHolder holder, int position) {
        ProductItem w = items.get(position);

        // Picasso shows the placeholder until the model image loads, then scales the image with
        // ScaleTo400Transformation before putting it in the preview.
        RequestCreator request = Picasso.with(context).load(w.getModel());
        request.placeholder(R.drawable.ic_placeholder);
        request.transform(new ScaleTo400Transformation());
        request.into(holder.ivPreviewBucket);

        // установка текста под фото

        holder.tvCategoryBucket.setText(w.getDetails().getDisplayTitle());
        holder.tvBrandBucket.setText(w.getSizeGroup().getDisplayName() );

        // The old price comes from getLength and the current price from getWeight; both feed the
        // single-price and discount layouts below.
        double oldPrice = w.getLength();
        double newPrice = w.getWeight();
        // распределение кнопок
        if ( w.getBrand().contains("https://store.example/") || w.getBrand().isEmpty()) {
            holder.ivLikeBucket.setVisibility(View.GONE);
            holder.tvBucketPrice.setVisibility(View.INVISIBLE);

            holder.tvPrice.setVisibility(View.INVISIBLE);
            holder.bt_description.setVisibility(View.INVISIBLE);

            holder.tvDiscountBucket.setVisibility(View.GONE);
            holder.tvBucketOldPrice.setVisibility(View.GONE);
            holder.tvBucketNewPrice.setVisibility(View.GONE);
        } else {
            holder.ivLikeBucket.setVisibility(View.VISIBLE);

            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.bt_description.setVisibility(View.VISIBLE);

            // Both strings use the price_pattern format plus the currency name of the item's
            // currency; the old-price string is used only in the discount case.
            String bucketPrice = String.format( context.getString(R.string.price_pattern),
                    newPrice) + CurrencyNames.currencyName(w.getCurrency(), context);
            String bucketOldPrice = String.format(context.getString(R.string.price_pattern),
                    oldPrice) + CurrencyNames.currencyName(w.getCurrency(), context);
            String bucketPriceDiscount;


            // A zero old price, which would divide by zero below, or a new price equal to or above
            // the old one falls back to showing the single price.
            if ((oldPrice == 0) || !(newPrice < oldPrice)) {
                holder.tvDiscountBucket.setVisibility(View.GONE);
                holder.tvBucketOldPrice.setVisibility(View.GONE);
                holder.tvBucketNewPrice.setVisibility(View.GONE);

                holder.tvBucketPrice.setVisibility(View.VISIBLE);
                holder.tvBucketPrice.setText(bucketPrice);
            }
            else{
                // The discount is 100 minus the truncated percentage of the old price. For
                // example, old 30 and new 20 give p = 66.66 and a discount of 34; old 80 and new
                // 60 give 75 and 25.
                double p = 100*newPrice/oldPrice;
                int  discount = 100 -(int)p;

                holder.tvBucketPrice.setVisibility(View.GONE);

                holder.tvDiscountBucket.setVisibility(View.VISIBLE);
                holder.tvBucketOldPrice.setVisibility(View.VISIBLE);
                holder.tvBucketNewPrice.setVisibility(View.VISIBLE);

                holder.tvDiscountBucket.setText(String.format( context.getString( R.string.discount_pattern),
                        discount) );

                holder.tvBucketOldPrice.setText(bucketOldPrice);
                holder.tvBucketOldPrice.setPaintFlags(holder.tvBucketOldPrice.getPaintFlags()|
                        Paint.STRIKE_THRU_TEXT_FLAG);
                bucketPriceDiscount = bucketPrice;

                holder.tvBucketNewPrice.setText(bucketPriceDiscount);
            }
        }

        // Same like rule as onClickLike: the row counts as liked if its code is in likedIds or the
        // item reports isAvailable.
        if ((isLikedId(w.getCode()) == true) || ( w.isAvailable() == true))
            holder.ivLikeBucket.setImageResource(R.drawable.ic_like);
        else
            holder.ivLikeBucket.setImageResource(R.drawable.ic_dislike);
        boolean flPromo = false;
        // The promo icon appears only for items with a regular brand and a promo code whose icon
        // string is not empty; Picasso loads it into ivPromoKod.
        if (w.getBrand().contains("https://store.example/") || w.getBrand().isEmpty() ||
                ( promoCode == null) ||  promoCode.getIcon().isEmpty()  ) {
            flPromo = false;
        } else {
            // set promoKod picture
            flPromo = true;
            Picasso.with(context).load(promoCode.getIcon()).
                    into(holder.ivPromoKod);
        }
        if (flPromo == true)
            holder.ivPromoKod.setVisibility(View.VISIBLE);
        else
            holder.ivPromoKod.setVisibility(View.GONE);

    }

    /**
     * No range check here; the holder handlers check the index before calling. onCartEmpty fires
     * before the list is redrawn, and only when a listener is set.
     */
    private void removeItem(int position) {

        items.remove(position);
        if (items.size()==0)
            if (listener != null)
                listener.onCartEmpty();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null data leaves an empty list. The ProductItem objects are taken from the items, not copied.
     */
    public void setData(List<CustomStyleBuilderView.StyleLayer> data) {
        List<ProductItem> createdItems = new ArrayList<>();
        if (data != null) {
            for (CustomStyleBuilderView.StyleLayer item : data) {
                createdItems.add(item.getWear());
            }
        }

        // Sorted ascending by each item's details price-from value, so row order follows price
        // rather than layer order; items with equal prices keep their layer order, since
        // Collections.sort is stable.
        Collections.sort(createdItems, (w1, w2) ->
                (w1.getDetails().getPriceFrom() - w2.getDetails().getPriceFrom()));
        // The list reference is swapped rather than refilled, so a list passed earlier to
        // onItemClick is not changed by a later setData.
        this.items = createdItems;
        notifyDataSetChanged();
    }

    public void setCallback(CartCallback listener) {
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSwiped(int position) {
        // Receives the adapter position of the swiped row; with a listener set, the row is removed
        // and reported just as the delete button does.
        ProductItem w = items.get(position);
        // Without a listener the dismissed row stays in items and is drawn again.
        if (listener != null) {
            removeItem(position);
            listener.onItemRemoved(w);
            notifyItemRemoved(position);
        } else notifyItemChanged(position);
    }


    public void updateLike(Integer addLike, int idWear) {
        // Any value other than 1 removes the id.
        if (addLike == 1) {
            likedIds.add(idWear);
        }
        else {
            // Removing an id does not clear ProductItem.isAvailable(), so such a row still shows as liked.
            likedIds.remove(idWear);
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null hides the promo icon on every row, because the notify call rebinds them all at
     * once.
     */
    public void setPromoCode(FilterHeader pk) {
        this.promoCode = pk;
        notifyDataSetChanged();
    }

    public interface CartCallback {
    }

    /**
     * pos arguments are indexes into the adapter's current list, and the data passed to
     * onItemClick is that live list, which later removals change.
     */
    public interface CartListener {
        void onDislike(ProductItem w, int pos);

        void onLike(ProductItem w, int pos);

        void onToWardrobe(ProductItem w);

        void onItemRemoved(ProductItem w);

        void onItemClick(ProductItem w, List<ProductItem> data);

        void onCartEmpty();
    }

    /**
     * Adds to the liked ids already held without clearing them, then rebinds every row.
     */
    public void addLikedIds(Set<Integer> addingId) {
        likedIds.addAll(addingId);
        notifyDataSetChanged();
    }

}
