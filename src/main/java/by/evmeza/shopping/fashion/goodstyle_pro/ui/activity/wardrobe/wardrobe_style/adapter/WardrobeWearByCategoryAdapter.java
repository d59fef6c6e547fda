/*
 * Shows the wardrobe entries of one category as image cells, where each entry is either a detailed
 * look or a listed entity. Each kind has its own way of loading and marking. Looks are tinted and
 * marked through selectedId, listed entities through highlightedId. Both ids hold start times, and
 * binding shows the selector on a cell whose entry's start time equals the matching id. A tap on
 * an unmarked cell clears both ids, tells the listener and stores the new id, so after a tap only
 * one id is set. setSelectedId, setHighlightedId and setSelectedPosition set an id directly,
 * without clearing the other or calling the listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class WardrobeWearByCategoryAdapter extends RecyclerView.Adapter<WardrobeWearByCategoryAdapter.BoxHolder> {

    /**
     * Starts empty so getItemCount works before setItems. setItems then replaces it with the
     * caller's own list, which getItems hands back.
     */
    private List<TimedEntity> items = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemSelectedListener listener;
    private Context context;
    /**
     * Start time of the selected look, or -1 after clearing. As a long field it holds 0 until
     * something sets it.
     */
    private long selectedId;
    /**
     * Follows the same scheme as selectedId, for listed entities.
     */
    private long highlightedId;

    public WardrobeWearByCategoryAdapter(Context context, OnItemSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
    }

    private String getItemName(DetailedLook detailedLook) {
        String name = detailedLook.getDescription();
        if (detailedLook.getCategory() != null && detailedLook.getCategory().getValue(Size.S) != null) {
            name = detailedLook.getCategory().getValue(Size.S);
        }

        return name;
    }

    private void onItemClicked(TimedEntity wearOrSimilarWear, int position, View v) {
        // Tapping the look that is already selected does nothing, so the listener is not called
        // again for it.
        if (wearOrSimilarWear.getStartTime() != selectedId) {
            // Clearing drops any highlight as well as the old selection. The new id is stored only
            // when a listener exists.
            clearSelection();

            if (listener != null) {
                listener.onSelected(wearOrSimilarWear, position);
                setSelectedId(wearOrSimilarWear.getStartTime());
            }
        }
    }

    /**
     * Works like onItemClicked but keyed on highlightedId for listed entities. It clears
     * selectedId too.
     */
    private void onHighlightClicked(TimedEntity wearOrSimilarWear, int position, View v) {
        if (wearOrSimilarWear.getStartTime() != highlightedId) {
            clearSelection();
            if (listener != null) {
                listener.onSelected(wearOrSimilarWear, position);
                setHighlightedId(wearOrSimilarWear.getStartTime());
            }
        }
    }

    public void clearSelection() {
        selectedId = -1;
        highlightedId = -1;
        notifyDataSetChanged();
    }

    public void deselectId(long id) {
        // Clears only a selection that matches id. A highlighted entity with the same start time
        // stays marked.
        if (id ==  selectedId) {
            selectedId = -1;
            notifyDataSetChanged();
        }
    }

    public List<TimedEntity> getItems() {
        return items;
    }

    @Override

    public void onBindViewHolder(BoxHolder holder, int position) {
        TimedEntity item = items.get(position);
        if (item instanceof DetailedLook) {
            RequestCreator query = Picasso
                    .with(context)
                    .load(getItemName((DetailedLook) item));
            query.placeholder(R.drawable.ic_placeholder);
            query.transform(new CropBordersTransformation());
            query.into(holder.iv_wearfoto);

            // Zero weight or temperature passes color 0 instead of tinting. Otherwise the
            // temperature is multiplied over the image as a color.
            if (((DetailedLook) item).getWeight() == 0 || ((DetailedLook) item).getTemperature() == 0) {
                holder.iv_wearfoto.setColorFilter(0);
            } else {
                holder.iv_wearfoto.setColorFilter(((DetailedLook) item).getTemperature(), PorterDuff.Mode.MULTIPLY);
            }

            if (selectedId == item.getStartTime()) {
                holder.ivSelector.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the hidden selector from layout, unlike the INVISIBLE used for
                // layer rows.
                holder.ivSelector.setVisibility(View.GONE);
            }

            // The click listener is set on the image, not on the cell root, and it keeps this
            // bind's position for the listener call.
            holder.iv_wearfoto.setOnClickListener((v) -> onItemClicked(item, position, v));
        } else if (item instanceof ListedEntity) {
            // A recycled cell may still carry a look's tint, so the filter is reset before a
            // listed entity is loaded.
            holder.iv_wearfoto.setColorFilter(0);
            RequestCreator query = Picasso
                    .with(context)
                    .load(((ListedEntity) item).getLabel());
            query.placeholder(R.drawable.ic_placeholder);
            query.transform(new ScaleTo400Transformation());
            query.into(holder.iv_wearfoto);
            holder.iv_wearfoto.setOnClickListener((v) -> onHighlightClicked(item, position, v));
            if (highlightedId == item.getStartTime()) {
                holder.ivSelector.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelector.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BoxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wardrobe_by_category, parent, false);
        return new BoxHolder(view);
    }

    public void setItems(List<TimedEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BoxHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_root)
        View ll_item_root;
        @BindView(R.id.iv_wearfoto)
        ImageView iv_wearfoto;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;

        BoxHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(TimedEntity wearOrSimilarWear, int position);
    }

    public void setSelectedId(long selectedId)  {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setHighlightedId(long highlightedId) {
        this.highlightedId = highlightedId;
        notifyDataSetChanged();
    }

    /**
     * Marks the item at this position the way a tap does: a look through selectedId, a listed
     * entity through highlightedId.
     */
    public void setSelectedPosition(int position) {
        // List.get throws if position is outside items. Unlike a tap, this neither clears the
        // other id nor calls the listener.
        TimedEntity item = items.get(position);
        if (item instanceof DetailedLook) {
            setSelectedId(item.getStartTime());
        } else {
            // Any entry that is not a DetailedLook is marked through highlightedId, not only a
            // ListedEntity.
            setHighlightedId(item.getStartTime());
        }
    }
}
