/*
 * Renders cart products as rows with an image, category and size-group titles, and a price. When
 * the item is marked down, the price switches to a struck-through old price plus a discount
 * percentage. setItems supplies the list, which is used as given. setPromoCode stores a header
 * whose link image appears on each row and triggers a full rebind. A tap on a row's description
 * button goes to the registered OnDescriptionClickListener, if one is set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.adapter;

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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class BrowserCartAdapter extends RecyclerView.Adapter<BrowserCartAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts empty so getItemCount works before setItems is called.
     */
    private List<ProductItem> items = new ArrayList<>();
    private OnDescriptionClickListener descriptionListener;
    /**
     * Stays null until the presenter's result arrives; rows bound before then hide the promo
     * image.
     */
    private FilterHeader promoCode = null;

    public BrowserCartAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private void onDescriptionClick(ProductItem product, View view) {
        if (descriptionListener != null) {
            descriptionListener.onDescriptionClick(product);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductItem item = items.get(position);

        // The placeholder shows while the image loads; into starts the request.
        RequestCreator creator = Picasso.with(context)
                .load(item.getModel());
        creator.placeholder(R.drawable.ic_placeholder);
        creator.transform(new ScaleTo400Transformation());
        creator.into(holder.ivPreviewBucket);

        // getLength() serves as the price before discount and getWeight() as the current price;
        // both are formatted with price_pattern, with the currency name appended.
        double before = item.getLength();
        double price = item.getWeight();
        String priceString = String.format(context.getString(R.string.price_pattern), price)
                + CurrencyNames.currencyName(item.getCurrency(), context);
        String beforeString = String.format(context.getString(R.string.price_pattern), before)
                + CurrencyNames.currencyName(item.getCurrency(), context);

        // Discounted: show the old price struck through and the discount percentage
        if (before != 0 && price < before) {
            holder.tvBucketPrice.setVisibility(View.GONE);
            holder.tvDiscountBucket.setVisibility(View.VISIBLE);
            holder.tvBucketOldPrice.setVisibility(View.VISIBLE);
            holder.tvBucketNewPrice.setVisibility(View.VISIBLE);

            // The discount is 100 minus the truncated percentage of the old price: price 75 and
            // before 100 give 25, while price 66.6 and before 100 give 66 and so 34. The before !=
            // 0 test keeps this from dividing by zero.
            holder.tvDiscountBucket.setText(String.format(context.getString(R.string.discount_pattern),
                    100 - (int) (price * 100.0 / before)));
            holder.tvBucketOldPrice.setText(beforeString);
            holder.tvBucketOldPrice.setPaintFlags(holder.tvBucketOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvBucketNewPrice.setText(priceString);
        } else {
            // Both branches set all four price views, so a recycled row never keeps the previous
            // item's layout.
            holder.tvDiscountBucket.setVisibility(View.GONE);
            holder.tvBucketOldPrice.setVisibility(View.GONE);
            holder.tvBucketNewPrice.setVisibility(View.GONE);
            holder.tvBucketPrice.setVisibility(View.VISIBLE);
            holder.tvBucketPrice.setText(priceString);
        }

        // Rows whose getBrand() contains a fixed store URL prefix hide the button but keep its
        // space (INVISIBLE, not GONE).
        if (item.getBrand().contains("https://store.example/")) {
            holder.bt_description.setVisibility(View.INVISIBLE);
        } else {
            holder.bt_description.setVisibility(View.VISIBLE);
        }

        holder.tvCategoryBucket.setText(item.getDetails().getTitle());
        holder.tvBrandBucket.setText(item.getSizeGroup().getTitle());
        // The lambda captures this row's item, so a recycled holder reports the product it now
        // shows.
        holder.bt_description.setOnClickListener(v -> onDescriptionClick(item, v));
        // Both branches set the promo view's visibility, which resets rows when the promo is
        // missing or its link is empty.
        if (promoCode != null && !promoCode.getLink().isEmpty()) {
            Picasso.with(context)
                    .load(promoCode.getLink())
                    .into(holder.ivPromoKod);
            holder.ivPromoKod.setVisibility(View.VISIBLE);
        } else {
            holder.ivPromoKod.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_browser_cart, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setOnDescriptionClickListener(OnDescriptionClickListener listener) {
        this.descriptionListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, which is how the promo image reaches rows
     * already on screen.
     */
    public void setPromoCode(FilterHeader filterHeader) {
        this.promoCode = filterHeader;
        notifyDataSetChanged();
    }

    /**
     * Sends no change notification; the dialog calls it during setup, before the first layout
     * pass.
     */
    public void setItems(List<ProductItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnDescriptionClickListener {
        void onDescriptionClick(ProductItem data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPreviewBucket)
        ImageView ivPreviewBucket;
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
        @BindView(R.id.bt_description)
        LinearLayout bt_description;
        @BindView(R.id.ivPromoKod)
        ImageView ivPromoKod;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields here through
            // BrowserCartAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
