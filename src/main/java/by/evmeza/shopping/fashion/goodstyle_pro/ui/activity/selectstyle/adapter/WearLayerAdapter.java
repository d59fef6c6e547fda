/*
 * Shows the worn items of a style's layers as RecyclerView rows and lets the user pick one layer.
 * setLayers keeps the layers that have an item, sorts them by the getPriceFrom of each item's
 * details, and redraws. The selection is kept both as a row index and as the chosen ProductItem.
 * onBindViewHolder turns a matching selectedLayer into the selected index and reports the selected
 * row to the listener each time that row is bound. A row tap clears the old selection, stores the
 * new layer and refreshes that row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WearLayerAdapter extends RecyclerView.Adapter<WearLayerAdapter.ViewHolder> {

    private Context context;
    private List<ProductItem> layers;
    private WearLayerSelectListener listener;
    private LayoutInflater inflater;
    /**
     * Row index of the marked layer; -1 means none. onBindViewHolder may set it from
     * selectedLayer, so it can change during binding.
     */
    private int selectedPosition = -1;
    /**
     * The chosen item, matched to rows by getCode() rather than by index when rows are bound;
     * setSelectedLayer sets it without redrawing.
     */
    private ProductItem selectedLayer;

    public WearLayerAdapter(Context context, WearLayerSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    private String getImageUrl(ProductItem productItem) {
        String url = productItem.getMaterial();
        if (productItem.getPriceRange() != null &&
                productItem.getPriceRange().getValue(Size.S) != null) {
            url = productItem.getPriceRange().getValue(Size.S);
        }
        return url;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductItem layer = layers.get(position);
        RequestCreator create = Picasso
                .with(context)
                .load(getImageUrl(layer));
        create.placeholder(R.drawable.ic_placeholder);
        create.transform(new CropBordersTransformation());
        create.into(holder.ivWearLayerImage);
        // For example, if the third row's item has the same code as selectedLayer, binding that
        // row sets selectedPosition to 2.
        if (selectedLayer != null && selectedLayer.getCode() == layer.getCode()) {
            selectedPosition = position;
        }

        holder.tvWearLayerDescription.setText(layer.getDetails().getDisplayTitle());
        if (selectedPosition == position) {
            holder.ivSelector.setVisibility(View.VISIBLE);
            // Each bind of the marked row calls onLayerSelected again, so the listener can receive
            // the same layer more than once.
            if (listener != null) {
                listener.onLayerSelected(layer);
            }
        } else {
            holder.ivSelector.setVisibility(View.GONE);
        }

        // The lambda captures this bind's layer and position; setLayers and the selection methods
        // all notify, so the rows get rebound with fresh values.
        holder.itemView.setOnClickListener(v -> onLayerClicked(layer, position, v));
    }

    private void onLayerClicked(ProductItem layer, int position, View v) {
        // Clearing first unmarks the old row by redrawing all rows. With a null listener, the tap
        // only clears and selects nothing.
        clearSelection();
        if (listener != null) {
            listener.onLayerSelected(layer);
            selectedLayer = layer;
            selectPosition(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wear_layer, parent, false);
        return new ViewHolder(view);
    }

    public void setLayers(List<CustomStyleBuilderView.StyleLayer> styleLayers) {
        List<ProductItem> products = new ArrayList<>();
        for (CustomStyleBuilderView.StyleLayer styleLayer : styleLayers)
            if (styleLayer.getWear() != null)
                products.add(styleLayer.getWear());

        // Orders the items ascending by getPriceFrom() of each item's details; for example, values
        // 30, 10 and 20 become 10, 20 and 30.
        Collections.sort(products, (o1, o2) -> o1.getDetails().getPriceFrom() - o2.getDetails().getPriceFrom());
        this.layers = products;
        notifyDataSetChanged();
    }

    public void setSelectedLayer(ProductItem selectedLayer) {
        this.selectedLayer = selectedLayer;
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    private void selectPosition(int position) {
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public void clearSelection() {
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivWearLayerImage)
        ImageView ivWearLayerImage;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.clLayerChooser)
        ConstraintLayout clLayerChooser;
        @BindView(R.id.tvWearLayerDescription)
        TextView tvWearLayerDescription;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface WearLayerSelectListener {
        void onLayerSelected(ProductItem layer);
    }
}
