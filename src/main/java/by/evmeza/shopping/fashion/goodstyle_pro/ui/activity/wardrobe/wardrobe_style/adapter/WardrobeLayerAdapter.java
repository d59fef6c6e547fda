/*
 * Shows the garment layers of a built style as a list of image rows, each tinted by its look and
 * captioned with its tag. setLayers turns style layers into a list of looks sorted by category.
 * Binding loads each image through Picasso and uses the remembered selected look to decide which
 * row shows the selector. The listener hears of a selection on a tap, and again each time the
 * selected row is bound. setLayers must run before the list is laid out, because layers starts out
 * null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter;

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

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WardrobeLayerAdapter extends RecyclerView.Adapter<WardrobeLayerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Null until setLayers runs. After that it holds only looks, sorted by category index.
     */
    private List<DetailedLook> layers;
    /**
     * Row of the selected look, or -1 for none. Binding recomputes it by matching start times.
     */
    private int selectedPosition = -1;
    private OnLayerSelectedListener listener;
    /**
     * Compared with each bound look by getStartTime rather than by identity, so the selection
     * survives setLayers replacing the list.
     */
    private DetailedLook selectedLayer;
    private Context context;

    public WardrobeLayerAdapter(Context context, OnLayerSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Picks the string handed to Picasso as the image source. It uses the category's Size.S value
     * when the look has a category and that value is non-null, and otherwise the look's
     * description.
     */
    private String getLayerName(DetailedLook detailedLook) {
        String name = detailedLook.getDescription();
        if (detailedLook.getCategory() != null && detailedLook.getCategory().getValue(Size.S) != null) {
            name = detailedLook.getCategory().getValue(Size.S);
        }

        return name;
    }

    /**
     * Clearing first redraws every row without a selector. The new selection is stored only when a
     * listener exists, so with a null listener a tap just clears.
     */
    private void onLayerClicked(DetailedLook layer, int position, View v) {
        clearSelection();
        if (listener != null) {
            listener.onLayerSelected(layer);
            selectedLayer = layer;
            selectPosition(position);
        }
    }

    private void selectPosition(int position) {
        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DetailedLook layer = layers.get(position);

        RequestCreator query = Picasso
                .with(context)
                .load(getLayerName(layer));
        query.transform(new CropBordersTransformation());
        query.into(holder.iv_wearfoto);

        // A weight or temperature of zero passes color 0 instead of tinting. Otherwise the
        // temperature value is used as the color multiplied over the image.
        if (layer.getWeight() == 0 || layer.getTemperature() == 0) {
            holder.iv_wearfoto.setColorFilter(0);
        } else {
            holder.iv_wearfoto.setColorFilter(layer.getTemperature(), PorterDuff.Mode.MULTIPLY);
        }

        holder.tvWearLayerDescription.setText(layer.getTag());
        // Matching by start time lets a selection set through setSelectedLayer find its row. For
        // example, a selected look with start time 500 makes whichever row holds a look with start
        // time 500 the selected position.
        if (selectedLayer != null &&  selectedLayer.getStartTime() ==  layer.getStartTime()) {
            selectedPosition = position;
        }

        if (selectedPosition == position) {
            holder.ivSelector.setVisibility(View.VISIBLE);
            // This runs on every bind of the selected row, including after each
            // notifyDataSetChanged, so the listener can receive the same look many times.
            if (listener != null) {
                listener.onLayerSelected(layer);
            }
        } else {
            holder.ivSelector.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The lambda keeps the position from this bind, and that is the value selectPosition
            // stores and redraws.
            onLayerClicked(layer, position, v);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wear_layer, parent, false);
        return new ViewHolder(view);
    }

    public void setLayers(List<CustomStyleBuilderView.StyleLayer> layers) {
        // Style layers without a detailed look are dropped, so positions in this adapter do not
        // match positions in the given list.
        List<DetailedLook> filteredList = new ArrayList<>();
        for (CustomStyleBuilderView.StyleLayer layer : layers) {
            if (layer.getDetailedLook() != null) {
                filteredList.add(layer.getDetailedLook());
            }
        }

        // Order layers by their garment category
        Collections.sort(filteredList, (o1, o2) -> {
            // Subtracting category indexes puts lower indexes first. For example, tags with
            // indexes 2 and 5 give -3, which places the index-2 look above the other.
            return GarmentClassifier.getCategoryIndex(o1.getTag()) - GarmentClassifier.getCategoryIndex(o2.getTag());
        });

        this.layers = filteredList;
        notifyDataSetChanged();
    }

    public void setSelectedLayer(DetailedLook selectedLayer) {
        this.selectedLayer = selectedLayer;
        // Resetting the position makes the next bind derive it from the new look's start time
        // instead of keeping the old row.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivWearLayerImage)
        ImageView iv_wearfoto;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.clLayerChooser)
        View ll_item_root;
        @BindView(R.id.tvWearLayerDescription)
        TextView tvWearLayerDescription;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnLayerSelectedListener {
        void onLayerSelected(DetailedLook layer);
    }

    public void clearSelection() {
        // Notifies the whole list so every visible row hides its selector. The listener is not
        // told.
        selectedPosition = -1;
        selectedLayer = null;
        notifyDataSetChanged();
    }
}
