/*
 * Shows looks in a RecyclerView, one item_looks row per ListedProduct, loading each image with
 * Picasso and drawing a heart whose click reports favourite or unfavourite through OnLookListener.
 * Data enters through setLooks or updateItem. select, deselect and selectAll edit a set of
 * integers that onBindViewHolder checks against each look's code. Callbacks are skipped when no
 * listener was given, and favourite callbacks also when the look's code equals selectedLookId.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LooksAdapter extends RecyclerView.Adapter<LooksAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * isSelected matches these entries against getCode() values, not row indexes. Changes reach
     * the screen only after a notify call.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    private List<ListedProduct> looks = new ArrayList<>();
    /**
     * Starts at -1 and nothing here changes it, so favourite and unfavourite clicks are dropped
     * only for a look whose code is -1.
     */
    private int selectedLookId = -1;

    // callback
    private OnLookListener listener;

    public LooksAdapter(Context context, OnLookListener listener) {
        inflater = LayoutInflater.from(context);
        this.context= context;
        this.listener = listener;
    }

    private void onLookClick(ListedProduct pole, View view) {
        if (listener != null) {
            listener.onLookClick(pole);
        }
    }

    private void onFavoriteClick(ListedProduct pole, int position, View view) {
        // Both conditions must hold. With a null listener or a code equal to selectedLookId the
        // click does nothing.
        if (listener != null && pole.getCode() != selectedLookId) {
            listener.onLookFavorite(pole, position);
        }
    }
    private void onUnfavoriteClick(ListedProduct pole, int position, View view) {
        if (listener != null && pole.getCode() != selectedLookId) {
            listener.onLookUnfavorite(pole, position);
        }
    }

    public interface OnLookListener {
        void onLookClick(ListedProduct pole);
        void onLookFavorite(ListedProduct pole, int position);
        void onLookUnfavorite(ListedProduct pole, int position);
    }

    @Override
    public void onBindViewHolder(LooksAdapter.ViewHolder holder, int position) {
        ListedProduct currentPole = looks.get(position);
        Log.d("AAAAA", "LooksAdapter code " + currentPole.getCode());
        // Picasso shows ic_placeholder in the recycled ImageView until this look's image loads.
        RequestCreator creator = Picasso.with(context).load(currentPole.getMaterial());
        creator.placeholder(R.drawable.ic_placeholder);
        creator.into(holder.ivImage);

        // check state when select or not
        if (isSelected(currentPole.getCode()) || currentPole.isAvailable()) {
            // Filled heart when the code is in the set or the look reports itself available.
            // Tapping it then asks to unfavourite.
            holder.ivLike.setImageResource(R.drawable.ic_like);
            // The lambda keeps the position this row was bound at. It is refreshed only when the
            // row is bound again.
            holder.vLikeClick.setOnClickListener(view -> onUnfavoriteClick(currentPole, position, view));
        } else {
            // Otherwise an empty heart, whose tap asks to favourite.
            holder.ivLike.setImageResource(R.drawable.ic_favorites);
            holder.vLikeClick.setOnClickListener(view -> onFavoriteClick(currentPole, position, view));
        }
        holder.vFullClick.setOnClickListener(view -> onLookClick(currentPole, view));

    }

    @Override
    public LooksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_looks, parent, false);
        return new ViewHolder(root);
    }

    public void deselect(int position) {
        // Removes the value itself, since position autoboxes to Integer. No row is redrawn here.
        selectedPositions.remove(position);
    }

    public void select(int position) {
        selectedPositions.add(position);
    }

    /**
     * Puts the look back at its row and redraws only that row, so its heart follows the change.
     */
    public void updateItem(int position, ListedProduct look) {
        // List.set throws IndexOutOfBoundsException unless position is an existing row.
        looks.set(position, look);
        notifyItemChanged(position);
    }

    /**
     * Adds to the entries already held rather than replacing them, then redraws every row.
     */
    public void selectAll(Set<Integer> selectedItems){
        selectedPositions.addAll(selectedItems);
        notifyDataSetChanged();
    }

    /**
     * Scans every entry without stopping early. The result equals asking the set whether it
     * contains code.
     */
    private boolean isSelected(int code) {
        boolean result = false;
        for (Integer cod : getSelectedPositions()) {
            if (code == cod) {
                result = true;
            }
        }
        return result;
    }

    private Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to it show up at the
     * next redraw.
     */
    public void setLooks(ArrayList<ListedProduct> looks) {
        this.looks = looks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return looks.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ndivLooksImage) ImageView ivImage;
        @BindView(R.id.ndtvLooksCategory) TextView tvCategory;
        @BindView(R.id.ndivLooksLike) ImageView ivLike;
        @BindView(R.id.vLikeClick) View vLikeClick;
        @BindView(R.id.vRightBorder) View vRightBorder;
        @BindView(R.id.vFullClick) View vFullClick;
        @BindView(R.id.ndivLooksWardrobe) ImageView ndivWardrobe;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
