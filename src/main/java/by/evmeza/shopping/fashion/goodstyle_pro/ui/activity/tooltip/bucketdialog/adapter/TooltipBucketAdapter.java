/*
 * Shows the garments of a built style as cart rows in a RecyclerView. addItems reduces style
 * layers to their products, and onBindViewHolder fills each row with a Picasso-loaded image, a
 * plain or discounted price, category and brand text, and a like toggle. A tap on the like icon
 * flips the product's available flag, rebinds every row and then reports to the
 * OnBucketActionListener. The delete button removes the row only when such a listener is set. The
 * items list is the only source for positions, and each click callback uses the index captured
 * when its row was bound.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.adapter;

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

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TooltipBucketAdapter extends RecyclerView.Adapter<TooltipBucketAdapter.ViewHolder> {
    private OnBucketActionListener listener;
    private OnItemShownListener shownListener;
    private LayoutInflater inflater;
    /**
     * Backing list: addItems appends to it and removeItem shrinks it, and the field itself is
     * never replaced.
     */
    private ArrayList<ProductItem> items = new ArrayList<>();
    /**
     * Read only by isLiked, which compares product codes against these entries.
     */
    private Set<Integer> likedPositions = new HashSet<>();
    private Context context;
    private Set<Integer> getLikedPositions() {
        return likedPositions;
    }

    private void onDislikeClick(ProductItem productItem, int position, View view) {
        updateLikeState(productItem, position, false);
        if (listener != null) {
            listener.onDislike(productItem, position);
        }
    }

    private void onLikeClick(ProductItem productItem, int position, View view) {
        updateLikeState(productItem, position, true);
        if (listener != null) {
            listener.onLike(productItem, position);
        }
    }

    /**
     * Without a registered listener the tap does nothing, so the row stays in the list.
     */
    private void onDeleteClick(int position, ProductItem productItem, View view) {
        if (listener != null) {
            removeItem(position);
            listener.onRemove(productItem);
        }
    }

    /**
     * The like state lives on the product's available flag, which onBindViewHolder reads to choose
     * the icon. The full notify rebinds every row, so the toggled row is redrawn with its new icon
     * and click handler.
     */
    private void updateLikeState(ProductItem productItem, int position, boolean isLiked) {
        items.get(position).setAvailable(isLiked);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPreviewBucket)
        ImageView ivPreviewBucket;
        @BindView(R.id.ivLikeBucket)
        ImageView ivLikeBucket;
        @BindView(R.id.tvCategoryBucket)
        TextView tvCategoryBucket;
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
        @BindView(R.id.dellWear)
        LinearLayout dellWear;
        @BindView(R.id.bt_toWardrobe)
        LinearLayout bt_toWardrobe;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnBucketActionListener {
        void onLike(ProductItem productItem, int position);

        void onDislike(ProductItem productItem, int position);

        void onRemove(ProductItem productItem);
    }

    public interface OnItemShownListener {
        void onItemShown(View itemView);
    }

    public void setShownListener(OnItemShownListener shownListener) {
        this.shownListener = shownListener;
    }

    public void setListener(OnBucketActionListener listener) {
        this.listener = listener;
    }

    public TooltipBucketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addItems(ArrayList<CustomStyleBuilderView.StyleLayer> items) {
        if (items != null) {
            // Layers without a product and the special layers -1 and -2 are skipped
            for (CustomStyleBuilderView.StyleLayer styleLayer : items) {
                if (styleLayer != null && styleLayer.getWear() != null && styleLayer.getLayerType() != -1 && styleLayer.getLayerType() != -2) {
                    this.items.add(styleLayer.getWear());
                }
            }
            // A single notify follows the loop, and it also runs when every layer was filtered
            // out; a null list triggers no notify at all.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(TooltipBucketAdapter.ViewHolder holder, int position) {
        ProductItem productItem = items.get(position);

        // The placeholder shows until the load finishes, and the transformation is applied to the
        // loaded bitmap before it is set on the preview.
        RequestCreator requestCreator = Picasso.with(context).load(productItem.getModel());
        requestCreator.placeholder(R.drawable.ic_placeholder);
        requestCreator.transform(new ScaleTo400Transformation());
        requestCreator.into(holder.ivPreviewBucket);

        // getLength acts as the reference price and getWeight as the current price, as the branch
        // below uses them.
        float minPrice = productItem.getLength();
        float price = productItem.getWeight();
        // One plain price is shown when there is no reference price or the current price is not
        // below it. Writing the test as !(price < minPrice) also sends a NaN on either side into
        // this branch. For example, minPrice 0, or a price of 120 against 100, both show a single
        // price line.
        if (minPrice == 0 || !(price < minPrice)) {
            holder.tvDiscountBucket.setVisibility(View.GONE);
            holder.tvBucketOldPrice.setVisibility(View.GONE);
            holder.tvBucketNewPrice.setVisibility(View.GONE);
            holder.tvBucketPrice.setVisibility(View.VISIBLE);

            holder.tvBucketPrice.setText(String.format(context.getString(R.string.price_pattern), price));
        } else {
            holder.tvBucketPrice.setVisibility(View.GONE);
            holder.tvDiscountBucket.setVisibility(View.VISIBLE);
            holder.tvBucketOldPrice.setVisibility(View.VISIBLE);
            holder.tvBucketNewPrice.setVisibility(View.VISIBLE);

            // minPrice is nonzero here. The cast truncates, so the shown discount rounds up: a
            // price of 66.7 against 100 gives 66 and is shown as 34 percent off, while 75 against
            // 100 shows 25.
            int discount = (int) (100 * price / minPrice);
            holder.tvDiscountBucket.setText(String.format(context.getString(R.string.discount_pattern), 100 - discount));
            holder.tvBucketOldPrice.setText(String.format(context.getString(R.string.price_pattern), minPrice));
            // The strike-through flag is added to the existing paint flags. The other branch hides
            // this view rather than clearing the flag.
            holder.tvBucketOldPrice.setPaintFlags(holder.tvBucketOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvBucketNewPrice.setText(String.format(context.getString(R.string.price_pattern), price));
        }

        holder.tvCategoryBucket.setText(productItem.getDetails().getDisplayTitle());
        holder.tvBrandBucket.setText(productItem.getSizeGroup().getDisplayName());

        // A row counts as liked if its code is in likedPositions or the product is flagged
        // available. The listener attached here sets the direction of the next tap: a liked row
        // dislikes, an unliked row likes.
        if (isLiked(productItem.getCode()) || productItem.isAvailable()) {
            holder.ivLikeBucket.setImageResource(R.drawable.ic_like);
            holder.ivLikeBucket.setOnClickListener(view -> onDislikeClick(productItem, position, view));
        } else {
            holder.ivLikeBucket.setImageResource(R.drawable.ic_dislike);
            productItem.setAvailable(false);
            holder.ivLikeBucket.setOnClickListener(view -> onLikeClick(productItem, position, view));

        }
        // The wardrobe button is hidden on every row of this list.
        holder.bt_toWardrobe.setVisibility(View.GONE);
        holder.dellWear.setOnClickListener(view -> onDeleteClick(position, productItem, view));

        // Only the row at index 1 is reported, and it is reported again each time it is rebound,
        // so the listener can receive the same view more than once. A list with fewer than two
        // rows never reports.
        if (shownListener != null && position == 1) {
            shownListener.onItemShown(holder.itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives a product code from onBindViewHolder. It scans the whole set and returns true if
     * any entry equals that code.
     */
    private boolean isLiked(int position) {
        boolean result = false;
        for (Integer likedPosition : getLikedPositions()) {
            if (position == likedPosition) {
                result = true;
            }
        }
        return result;
    }

    private void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }
}
