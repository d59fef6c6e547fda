/*
 * Shows ProductItems as rows with an image, a text line from the size group and at most one price,
 * and hands a tapped item to the WearSelectionListener. setItems copies a new list in and
 * clearItems empties it, and each is followed by a full refresh. onBindViewHolder loads the image
 * through Picasso and picks which price view to use by comparing getLength with getWeight.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class FilterWearListAdapter extends RecyclerView.Adapter<FilterWearListAdapter.ViewHolder> {

    public interface WearSelectionListener {
        void onWearSelected(ProductItem wear);
    }

    private WearSelectionListener listener;
    private List<ProductItem> items = new ArrayList<>();
    private Context context;

    public FilterWearListAdapter(Context context, WearSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_wear_filter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductItem item = items.get(position);

        // getModel gives the image source; ic_placeholder is shown until the load completes.
        RequestCreator creator = Picasso.with(context).load(item.getModel());
        creator.placeholder(R.drawable.ic_placeholder);
        creator.into(holder.ivImage);

        holder.tvBrand.setText(item.getSizeGroup().getDisplayName());

        double initalSum = item.getLength();
        double finalSum = item.getWeight();

        // No price is shown when the value is empty or points to the shop site
        if (item.getBrand().contains("https://shop.example/") || item.getBrand().isEmpty()) {
            // Reaching this check needs getBrand() to be non-null, since contains is called on it
            // first. INVISIBLE keeps both views' space in the layout, unlike the GONE used below.
            holder.tvPrice.setVisibility(View.INVISIBLE);
            holder.tvNewPrice.setVisibility(View.INVISIBLE);
        } else {
            // The number printed is always finalSum, formatted with R.string.price_pattern in the
            // default locale and followed by the currency name.
            String price = String.format(context.getString(R.string.price_pattern), finalSum) + CurrencyNames.currencyName(item.getCurrency(), context);
            TextView toSet;

            // Example: initalSum 100 with finalSum 80 chooses tvNewPrice; initalSum 0, or finalSum
            // 100 against 80, chooses tvPrice. A NaN value also lands here, because !(finalSum <
            // initalSum) is then true.
            if (initalSum == 0 || !(finalSum < initalSum)) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setVisibility(View.GONE);
                toSet = holder.tvPrice;
            } else {
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvNewPrice.setVisibility(View.VISIBLE);
                toSet = holder.tvNewPrice;
            }

            toSet.setText(price);
        }

        // Reset on every bind so the listener gets the item now shown, not one the reused holder
        // showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(ProductItem item, View itemView) {
        listener.onWearSelected(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ProductItem> items) {
        // Copying detaches the adapter from later changes to the caller's list.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.vRoot)
        View vRoot;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvNewPrice)
        TextView tvNewPrice;
        @BindView(R.id.tvBrand)
        TextView tvBrand;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
