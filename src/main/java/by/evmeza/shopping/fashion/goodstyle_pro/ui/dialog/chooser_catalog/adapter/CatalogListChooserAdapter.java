/*
 * Shows product images in a RecyclerView for a chooser dialog and reports taps back to a listener.
 * setItems replaces the backing list and redraws. Each bind loads the image picked by
 * resolveImageUrl through Picasso, with a placeholder and a border-cropping transform. It shows
 * the right divider only on even positions and sends taps on the full-row click view to the
 * listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CatalogListChooserAdapter extends RecyclerView.Adapter<CatalogListChooserAdapter.ViewHolder> {

    private List<ProductItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener listener;

    public CatalogListChooserAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_dialog_catalog, viewGroup, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final ProductItem productItem = items.get(i);
        RequestCreator request = Picasso.with(context).load(resolveImageUrl(productItem));
        request.placeholder(R.drawable.ic_placeholder);
        request.transform(new CropBordersTransformation());
        request.into(holder.ivImage);
        // Even positions show the right border and odd ones hide it: positions 0 and 2 show it,
        // while 1 and 3 use GONE.
        holder.vRightBorder.setVisibility(isEven(i) ? View.VISIBLE : View.GONE);
        // productItem is captured on each bind, so a recycled holder reports the item it was last
        // bound to.
        holder.vFullClick.setOnClickListener(v -> dispatchClick(productItem, v));
    }

    private void dispatchClick(ProductItem productItem, View v) {
        // With a null listener, taps do nothing.
        if (listener != null) listener.onItemClick(productItem);
    }

    /**
     * @return url of product
     */
    private String resolveImageUrl(ProductItem productItem) {
        // Starts from the material value and replaces it with the size S entry of the price range
        // when both the range and that entry are non-null.
        String url = productItem.getMaterial();
        if (productItem.getPriceRange() != null && productItem.getPriceRange().getValue(Size.S) != null) {
            url = productItem.getPriceRange().getValue(Size.S);
        }
        return url;
    }

    private boolean isEven(int i) {
        return i == 0 || i % 2 == 0;
    }

    /**
     * Keeps the caller's list object itself and redraws every row. A null list would make
     * getItemCount throw.
     */
    public void setItems(List<ProductItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.vFullClick)
        View vFullClick;
        @BindView(R.id.vRightBorder)
        View vRightBorder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProductItem item);
    }
}
