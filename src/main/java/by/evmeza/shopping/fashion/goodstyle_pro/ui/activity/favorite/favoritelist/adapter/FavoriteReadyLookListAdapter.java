/*
 * Shows favorite ready-look products as rows, each with an image and a like toggle, and reports
 * taps to a ReadyLookListener. The owner fills the rows with setItems and seeds favorite codes
 * with addFavorites. onBindViewHolder then picks the like icon and the add or remove action from
 * those codes and from the item's own available flag. Changing one favorite through addFavorite or
 * removeFavorite redraws nothing, so the owner follows it with updateItem for that row to show the
 * new state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoriteReadyLookListAdapter extends RecyclerView.Adapter<FavoriteReadyLookListAdapter.ViewHolder> {

    private List<ListedProduct> items = new ArrayList<>();
    /**
     * Codes of products marked favorite; isFavorite reads this set on every bind.
     */
    private Set<Integer> favoriteIds = new HashSet<>();

    private Context context;

    private ReadyLookListener listener;
    private LayoutInflater inflater;
    /**
     * Code of the item whose like taps onRemoveClick and onAddClick drop; the starting value is
     * -1.
     */
    private int selectedItemId = -1;

    public FavoriteReadyLookListAdapter(Context context, ReadyLookListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    private void onRemoveClick(ListedProduct item, int position, View view) {
        if (listener != null && item.getCode() != selectedItemId) {
            listener.onRemoveFavorite(item, position);
        }
    }

    private void onAddClick(ListedProduct item, int position, View view) {
        if (listener != null && item.getCode() != selectedItemId) {
            listener.onAddFavorite(item, position);
        }
    }

    private void onFullClick(ListedProduct item, View view) {
        if (listener != null)
            listener.onFullClick(item);
    }

    /**
     * Scans the whole set and returns true if any stored code equals the given one; an empty set
     * gives false.
     */
    private boolean isFavorite(int code) {
        boolean match = false;
        for (int i : getFavoriteIds()) {
            if (code == i) {
                match = true;
            }
        }
        return match;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_looks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ListedProduct item = items.get(position);

        Picasso.with(context)
                .load(item.getModel())
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.ivImage);

        // A row counts as liked if its code is in favoriteIds or the item reports itself
        // available. For example, code 7 with 7 stored shows ic_like and a tap removes it, while a
        // code that is not stored, on an unavailable item, shows ic_favorites and a tap adds it.
        if (isFavorite(item.getCode()) || item.isAvailable()) {
            holder.ivLike.setImageResource(R.drawable.ic_like);
            // The listener receives the position captured at bind time, which the owner can pass
            // back to updateItem.
            holder.vLikeClick.setOnClickListener(v -> onRemoveClick(item, position, v));
        } else {
            holder.ivLike.setImageResource(R.drawable.ic_favorites);
            holder.vLikeClick.setOnClickListener(v -> onAddClick(item, position, v));
        }

        holder.vFullClick.setOnClickListener(v -> onFullClick(item, v));

    }

    /**
     * Only edits the set; no row is redrawn until the owner notifies, for example through
     * updateItem.
     */
    public void removeFavorite(int code) {
        favoriteIds.remove(code);
    }

    public void addFavorite(int code) {
        favoriteIds.add(code);
    }

    private Set<Integer> getFavoriteIds() {
        return favoriteIds;
    }

    /**
     * Merges into the existing codes without clearing them, then redraws every row.
     */
    public void addFavorites(Set<Integer> favoriteIds) {
        this.favoriteIds.addAll(favoriteIds);
        notifyDataSetChanged();
    }

    /**
     * Puts the changed item back at its row and redraws only that row.
     */
    public void updateItem(int position, ListedProduct item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Replaces the list, keeping the given set's iteration order, and redraws every row.
     */
    public void setItems(Set<ListedProduct> products) {
        items = new ArrayList<>(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ReadyLookListener {

        void onFullClick(ListedProduct item);

        void onAddFavorite(ListedProduct item, int position);

        void onRemoveFavorite(ListedProduct item, int position);

    }

    /**
     * Holds the row views; ButterKnife fills the annotated fields when the constructor binds it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ndivLooksImage) ImageView ivImage;
        @BindView(R.id.ndtvLooksCategory)  TextView tvCategory;
        @BindView(R.id.ndivLooksLike) ImageView ivLike;
        @BindView(R.id.vLikeClick) View vLikeClick;
        @BindView(R.id.vRightBorder) View vRightBorder;
        @BindView(R.id.vFullClick) View vFullClick;
        @BindView(R.id.ndivLooksWardrobe) ImageView ndivWardrobe;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
