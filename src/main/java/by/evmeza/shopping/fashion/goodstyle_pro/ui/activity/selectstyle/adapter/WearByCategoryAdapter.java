/*
 * Shows a list of products as RecyclerView rows, each with an image, brand text and a price, and
 * marks one product as selected. Callers fill the list with setItems. Each bind reads the shared
 * items list, the selected code and the monochrome flag, so every setter calls
 * notifyDataSetChanged to redraw. A tap on a row image goes through ViewHolder.onClickImage, which
 * records that product's code as the selection and then reports the product and its position to
 * the listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class WearByCategoryAdapter extends RecyclerView.Adapter<WearByCategoryAdapter.ViewHolder> {

    private final Context context;
    private final WearByCategoryClickListener listener;
    private List<ProductItem> items = new ArrayList<>();
    /**
     * Holds a product code rather than a list index: onClickImage stores item.getCode() here and
     * onBindViewHolder compares it with each item's code. A value of -1 means nothing is selected.
     */
    private int selectedPosition;
    /**
     * When true, rows load the item's model image without cropping and with no color filter;
     * toggleMonochrome flips it.
     */
    private boolean monochrome = false;
    private final Picasso picasso;

    public WearByCategoryAdapter(Context context, WearByCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        picasso = createPicasso();
    }

    private Picasso createPicasso() {
        return Picasso.with(context);
    }

    /**
     * Prefers the Size.S entry of the item's price range and falls back to getMaterial() when the
     * range or that entry is null.
     */
    private String getImageUrl(ProductItem productItem) {
        String url = productItem.getMaterial();
        if (productItem.getPriceRange() != null &&
                productItem.getPriceRange().getValue(Size.S) != null) {
            url = productItem.getPriceRange().getValue(Size.S);
        }
        return url;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list rather than clearing it, so a list handed in through setItems is left
     * untouched. It then resets the selection, which also redraws.
     */
    public void clearItems() {
        items = new ArrayList<>();
        clearSelection();
    }

    public void clearSelection() {
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Drops the selection only when it equals the given value; any other value leaves the
     * selection as it is and skips the redraw.
     */
    public void clearSelectionIfMatches(int position) {
        if (position == this.selectedPosition) {
            this.selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public List<ProductItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(WearByCategoryAdapter.ViewHolder holder, int position) {
        ProductItem item = items.get(position);

        if (monochrome) {
            RequestCreator creator = picasso.load(item.getModel());
            creator.placeholder(R.drawable.ic_placeholder);
            creator.into(holder.ivImage);
            holder.ivImage.setColorFilter(0);
        } else {
            RequestCreator creator = Picasso
                    .with(context)
                    .load(getImageUrl(item));
            creator.placeholder(R.drawable.ic_placeholder);
            creator.transform(new CropBordersTransformation());
            creator.into(holder.ivImage);
            // A nonzero rating is used as a color multiplied over the image; zero clears any
            // filter left on a recycled row.
            if (item.getRating() != 0)
                holder.ivImage.setColorFilter(item.getRating(), PorterDuff.Mode.MULTIPLY);
            else
                holder.ivImage.setColorFilter(0);
        }
        if (selectedPosition == item.getCode())
            holder.ivSelector.setVisibility(View.VISIBLE);
        else
            holder.ivSelector.setVisibility(View.GONE);
        holder.tvBrand.setText(item.getSizeGroup().getDisplayName());
        double oldPrice = item.getLength();
        double price = item.getWeight();
        // Prices show only for a non-empty brand that lacks the fixed marker string. Otherwise
        // both price views go INVISIBLE, which keeps their space in the layout.
        if (!item.getBrand().contains("https://shop.example/") && !item.getBrand().isEmpty()) {
            String priceString = String.format(context.getString(R.string.price_pattern), price) + CurrencyNames.currencyName(item.getCurrency(), context);
            // A discount shows in tvNewPrice. For example, old 50 and new 40 show tvNewPrice,
            // while old 0, or old 40 and new 50, show tvPrice. Only the current price is formatted
            // either way.
            if (oldPrice != 0 && price < oldPrice) {
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvNewPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setText(priceString);
            } else {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setVisibility(View.GONE);
                holder.tvPrice.setText(priceString);
            }
        } else {
            holder.tvPrice.setVisibility(View.INVISIBLE);
            holder.tvNewPrice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public WearByCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wear_by_category, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it appear on the next
     * redraw.
     */
    public void setItems(List<ProductItem> products) {
        this.items = products;
        notifyDataSetChanged();
    }

    public void toggleMonochrome() {
        this.monochrome = !monochrome;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface WearByCategoryClickListener {
        void onItemClick(ProductItem product, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvNewPrice)
        TextView tvNewPrice;
        @BindView(R.id.tvBrand)
        TextView tvBrand;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.vRoot)
        View vRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ivImage)
        void onClickImage() {
            int position = getAdapterPosition();
            // Only positions from zero up to below the current item count are handled.
            if (position != RecyclerView.NO_POSITION && position < items.size()) {
                ProductItem item = items.get(position);
                // Tapping the product that is already selected skips the reselect and redraw but
                // still notifies the listener.
                if (item.getCode() != selectedPosition) {
                    selectedPosition = -1;
                    setSelectedPosition(item.getCode());
                }
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        }
    }
}
