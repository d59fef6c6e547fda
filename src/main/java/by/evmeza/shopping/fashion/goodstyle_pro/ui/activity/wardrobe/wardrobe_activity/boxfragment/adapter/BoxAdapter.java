/*
 * Shows the box grid of looks, kit entries and photos, with an optional add cell in front.
 * setItems sets the list and decides whether position 0 is the add cell. onBindViewHolder then
 * picks a layout state for each entity type and sends button taps to BoxAdapterCallback. Tapping a
 * cell toggles a single selection, stored as a position plus the entity's kind and start time. A
 * cell shows its extra controls when its kind and start time match the stored pair, and each
 * selection change ends in a full refresh, so visible cells rebind against the new selection.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.BoxListHolder> {

    private LayoutInflater inflater;
    /**
     * Holds the very list given to setItems, including the inserted add-cell entry, not a copy.
     */
    private List<TimedEntity> items = new ArrayList<>();
    /**
     * True when position 0 is the add cell rather than an entity to draw.
     */
    private boolean hasAddButton;
    private Context context;
    private BoxAdapterCallback callback;
    /**
     * -1 means no cell is selected. selectedKind and selectedId together identify the selected
     * entity, and binding compares against them.
     */
    private int selectedPosition = -1;
    private Kind selectedKind = Kind.NONE;
    private long selectedId = -1;

    public BoxAdapter(Context context, BoxAdapterCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.context = context;
    }

    /**
     * When viewMode is true, an empty TimedEntity is inserted at index 0 of the caller's own list,
     * so the caller sees that extra element too. For example, three looks become four cells, with
     * the looks at positions 1 to 3. newItems must therefore support add in that mode.
     */
    public void setItems(List<TimedEntity> newItems, boolean viewMode) {
        this.hasAddButton = viewMode;
        if (viewMode) {
            newItems.add(0, new TimedEntity.Builder().build());
        }
        items = newItems;
        notifyDataSetChanged();
    }

    private boolean isEvenPosition(int position) {
        // True for 0, 2, 4 and so on, and false for 1, 3 and so on.
        return position == 0 || ((position % 2) == 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BoxListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_box_wear, parent, false);
        return new BoxListHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxListHolder holder, final int position) {
        // Holders are recycled, so the branches below overwrite visibility, tint and listeners
        // left over from an earlier bind.
        final TimedEntity entity = items.get(position);

        // For beauty view in grid
        if (isEvenPosition(position)) {
            holder.vRightBorder.setVisibility(View.VISIBLE);
        } else {
            holder.vRightBorder.setVisibility(View.GONE);
        }

        // Если на позиции 0 добавить кнопку и грид в режиме просмотра
        if (position == 0 && hasAddButton) {
            // The add cell reuses the item layout with the entity parts hidden. It depends on
            // hasAddButton, so with viewMode false position 0 is drawn as an ordinary entity.
            holder.ll_group_item.setVisibility(View.GONE);
            holder.vFullClick.setVisibility(View.GONE);

            holder.ll_grop_plus.setVisibility(View.VISIBLE);
            holder.ll_grop_plus.setOnClickListener(v -> {
                onPlusClick(v);
            });
            if (callback != null) {
                // The host gets the plus image first; the theme tint set just after replaces any
                // color filter the host applied.
                callback.onPlusImageReady(holder.iv_plus);
            }

            holder.iv_plus.setColorFilter(ThemeAttrResolver.themeColor(context));
        } else {

            // Стандартный лук - может быть в нескольких состояниях
            holder.ll_group_item.setVisibility(View.VISIBLE);
            holder.ll_grop_plus.setVisibility(View.GONE);
            holder.vFullClick.setVisibility(View.VISIBLE);

            // Запомнил и если тот же элемент - то показываем дополнительные элементы управления
            if (kindOf(entity) == selectedKind && selectedId == entity.getStartTime()) {
                // The match is by kind and start time, not position, so the controls stay with the
                // same entity even if a rebind places it elsewhere.
                holder.ll_group_full.setVisibility(View.VISIBLE);
            } else {
                holder.ll_group_full.setVisibility(View.GONE);
            }

            if (entity instanceof DetailedLook) {
                DetailedLook look = (DetailedLook) entity;

                // Элемент Wear
                holder.iv_wearfoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // pickImageUrl prefers the category's Size.S value and falls back to the
                // description.
                Picasso.with(context).load(pickImageUrl(look))
                        .placeholder(R.drawable.ic_placeholder)
                        .transform(new CropBordersTransformation()).into(holder.iv_wearfoto);
                // A non-zero temperature is used as a multiply tint color. 0 resets the filter,
                // which a recycled holder needs after showing an earlier tinted look.
                if (look.getTemperature() != 0) {
                    holder.iv_wearfoto.setColorFilter(look.getTemperature(), PorterDuff.Mode.MULTIPLY);
                } else {
                    holder.iv_wearfoto.setColorFilter(0);
                }
                // The lambda keeps the position from this bind. The full refresh in clearSelection
                // rebinds cells, which renews the captured value.
                holder.vFullClick.setOnClickListener(v -> onWearClick(position, entity, holder, v));

                holder.ndBtnTryIt.setVisibility(View.VISIBLE);
                holder.ndBtnTryIt.setOnClickListener(v -> onWearTryIt(entity, v));

                // Lined looks hide delete, so only unlined looks can be removed from this cell.
                if (look.isLined()) {
                    holder.btn_dell.setVisibility(View.GONE);
                } else {
                    holder.btn_dell.setVisibility(View.VISIBLE);
                }
                holder.btn_dell.setOnClickListener(v -> onWearDelete(entity, v));

                // The wardrobe marker shows for any weight other than the value of SizeType.NONE.
                if (look.getWeight() != SizeType.NONE.getValue()) {
                    holder.ndivWardrobe.setVisibility(View.VISIBLE);
                } else {
                    holder.ndivWardrobe.setVisibility(View.GONE);
                }

                holder.ndBtnLookIt.setVisibility(View.GONE);
            } else if (entity instanceof ListedEntity) {

                // Элемент Fullkit

                holder.iv_wearfoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Kit entries always show the wardrobe marker and use the label as the image
                // address, scaled by ScaleTo400Transformation.
                holder.ndivWardrobe.setVisibility(View.VISIBLE);
                holder.iv_wearfoto.setColorFilter(0);
                Picasso.with(context).load(((ListedEntity) entity).getLabel())
                        .placeholder(R.drawable.ic_placeholder)
                        .transform(new ScaleTo400Transformation()).into(holder.iv_wearfoto);
                holder.vFullClick.setOnClickListener(v -> onFullkitClick(position, entity, holder, v));

                holder.ndBtnTryIt.setVisibility(View.VISIBLE);
                holder.ndBtnTryIt.setOnClickListener(v -> onFullkitTryIt(entity, v));

                holder.btn_dell.setVisibility(View.VISIBLE);
                holder.btn_dell.setOnClickListener(v -> onFullkitDelete(entity, v));

                holder.ndBtnLookIt.setVisibility(View.GONE);
            } else if (entity instanceof ScheduledLook) {

                // Фотография

                holder.ndBtnLookIt.setVisibility(View.VISIBLE);
                // Photo cells use the note as the image address, crop to fill the cell, show
                // ndBtnLookIt instead of ndBtnTryIt, and hide the wardrobe marker.
                holder.ndivWardrobe.setVisibility(View.GONE);

                holder.iv_wearfoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.iv_wearfoto.setColorFilter(0);
                Picasso.with(context).load(((ScheduledLook) entity).getNote())
                        .placeholder(R.drawable.ic_placeholder)
                        .transform(new ScaleTo400Transformation()).into(holder.iv_wearfoto);

                // Схоронить кнопку... только тут не должно быть

                holder.ndBtnTryIt.setVisibility(View.GONE);
                holder.vFullClick.setOnClickListener(v -> onPhotoClick(position, entity, holder, v));
                holder.btn_dell.setVisibility(View.VISIBLE);
                holder.btn_dell.setOnClickListener(v -> onPhotoDelete(entity, v));
                holder.ndBtnLookIt.setOnClickListener(v -> onPhotoLookIt(holder, entity, v));
            }
        }
    }

    /**
     * Checks run in the order DetailedLook, ScheduledLook, ListedEntity, so an entity matching
     * more than one gets the first kind; anything else is NONE.
     */
    private Kind kindOf(TimedEntity e) {
        if (e instanceof DetailedLook) {
            return Kind.WEAR;
        }
        if (e instanceof ScheduledLook) {
            return Kind.PHOTO;
        }
        if (e instanceof ListedEntity) {
            return Kind.FULLKIT;
        }
        return Kind.NONE;
    }

    /**
     * Starts from the description and replaces it with the category's Size.S value when the
     * category exists and holds one.
     */
    private String pickImageUrl(DetailedLook look) {
        String url = look.getDescription();
        if (look.getCategory() != null && look.getCategory().getValue(Size.S) != null) {
            url = look.getCategory().getValue(Size.S);
        }
        return url;
    }

    private void onPlusClick(View v) {
        if (callback != null) {
            callback.onAddClicked();
        }
    }

    /**
     * Works as a toggle: clearSelection always runs, then this cell is selected only if it was not
     * already the selected one. For example, with position 2 selected, tapping 2 leaves nothing
     * selected, while tapping 5 selects 5.
     */
    private void onWearClick(int position, TimedEntity entity, BoxListHolder holder, View v) {
        int oldPosition = selectedPosition;
        clearSelection();
        if (oldPosition != position) {
            select(position, Kind.WEAR, entity.getStartTime());
            // Shows the controls at once. The notifyItemChanged in select then rebinds the cell,
            // and the kind and start time match keeps the controls visible.
            holder.ll_group_full.setVisibility(View.VISIBLE);
        }
    }

    private void onWearTryIt(TimedEntity entity, View v) {
        if (callback != null) {
            callback.onTryItClicked(entity);
        }
    }

    private void onWearDelete(TimedEntity entity, View v) {
        if (callback != null) {
            callback.onDeleteClicked(entity);
        }
    }

    /**
     * Same toggle as onWearClick, but records FULLKIT, so only a kit entity with this start time
     * matches.
     */
    private void onFullkitClick(int position, TimedEntity entity, BoxListHolder holder, View v) {
        int oldPosition = selectedPosition;
        clearSelection();
        if (oldPosition != position) {
            select(position, Kind.FULLKIT, entity.getStartTime());
            holder.ll_group_full.setVisibility(View.VISIBLE);
        }
    }

    private void onFullkitTryIt(TimedEntity entity, View v) {
        if (callback != null) {
            callback.onTryItClicked(entity);
        }
    }

    private void onFullkitDelete(TimedEntity entity, View v) {
        if (callback != null) {
            callback.onDeleteClicked(entity);
        }
    }

    /**
     * Same toggle as onWearClick, recording PHOTO.
     */
    private void onPhotoClick(int position, TimedEntity entity, BoxListHolder holder, View v) {
        int oldPosition = selectedPosition;
        clearSelection();
        if (oldPosition != position) {
            select(position, Kind.PHOTO, entity.getStartTime());
            holder.ll_group_full.setVisibility(View.VISIBLE);
        }
    }

    private void onPhotoDelete(TimedEntity entity, View v) {
        if (callback != null) {
            callback.onDeleteClicked(entity);
        }
    }

    private void onPhotoLookIt(BoxListHolder holder, TimedEntity entity, View v) {
        if (callback != null) {
            // Hides the controls only when a callback exists. The selection fields stay set, so a
            // later rebind of this cell shows the controls again.
            holder.ll_group_full.setVisibility(View.GONE);
            callback.onLookItClicked(entity);
        }
    }

    /**
     * When called right after clearSelection, selectedPosition is already -1, so only the new
     * position is passed to notifyItemChanged.
     */
    private void select(int position, Kind kind, long id) {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }

        selectedId = id;
        selectedPosition = position;
        selectedKind = kind;
        notifyItemChanged(selectedPosition);
    }

    /**
     * Public so the host can drop the selection. The old cell is notified before selectedPosition
     * is reset, and the closing notifyDataSetChanged redraws every cell.
     */
    public void clearSelection() {
        selectedId = -1;
        selectedKind = Kind.NONE;
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the grid until the next setItems. The caller's list is dropped, not changed.
     */
    public void clear() {
        // The selection fields are left as they are.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Holder of a single grid cell
     */
    class BoxListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_wearfoto)
        ImageView iv_wearfoto;
        @BindView(R.id.ndivWardrobe)
        ImageView ndivWardrobe;
        @BindView(R.id.vRightBorder)
        View vRightBorder;
        @BindView(R.id.ll_group_item)
        RelativeLayout ll_group_item;
        @BindView(R.id.ll_grop_plus)
        LinearLayout ll_grop_plus;
        @BindView(R.id.vFullClick)
        View vFullClick;
        @BindView(R.id.ll_group_full)
        LinearLayout ll_group_full;
        @BindView(R.id.ndBtnTryIt)
        Button ndBtnTryIt;
        @BindView(R.id.btn_dell)
        Button btn_dell;
        @BindView(R.id.ndBtnLookIt)
        Button ndBtnLookIt;
        @BindView(R.id.iv_plus)
        ImageView iv_plus;

        BoxListHolder(View v) {
            super(v);
            // Fills the @BindView fields from this cell's view, so a missing id fails when the
            // holder is created.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Implemented by the host; the adapter skips every call while callback is null.
     */
    public interface BoxAdapterCallback {
        void onPlusImageReady(View plusImage);
        void onAddClicked();
        void onDeleteClicked(TimedEntity entity);
        void onTryItClicked(TimedEntity entity);
        void onLookItClicked(TimedEntity entity);
    }

    /**
     * Combined with the start time to tell which entity is selected; NONE means there is no
     * selection.
     */
    enum Kind {
        WEAR,
        FULLKIT,
        PHOTO,
        NONE
    }
}
