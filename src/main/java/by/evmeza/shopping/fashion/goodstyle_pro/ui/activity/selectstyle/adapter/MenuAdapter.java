/*
 * RecyclerView adapter for a menu of StyleItem rows, each showing an icon loaded with Picasso and
 * a name. A tap reports the row's ToolbarAction, taken from getType, to the listener. setItems
 * replaces the list and redraws, while setTint only decides whether icons get a theme color filter
 * on their next bind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleItem;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private List<StyleItem> items;
    private LayoutInflater mInflater;
    private Context context;
    private OnMenuItemClickListener listener;
    /**
     * Zero, the int default, means no filter, and any other value enables it; the filter color
     * itself comes from the theme, not from this number.
     */
    private int tint;

    public MenuAdapter(Context context, OnMenuItemClickListener listener) {
        this.items = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    private void onItemClicked(StyleItem item, View view) {
        // Taps are dropped when no listener was given.
        if (listener != null)
            listener.onMenuItemClick(item.getType());
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.ViewHolder holder, int position) {
        StyleItem item = items.get(position);
        // The image source passed to Picasso is whatever getCount returns; the placeholder shows
        // until it loads, and ScaleTo400Transformation is applied before the image is set on the
        // icon.
        RequestCreator requestBuilder = Picasso.with(context).load(item.getCount());
        requestBuilder.placeholder(R.drawable.ic_placeholder);
        requestBuilder.transform(new ScaleTo400Transformation());
        requestBuilder.into(holder.ivMenuItem);
        // For example, after setTint(1) each row bound from then on gets
        // ThemeAttrResolver.themeColor(context) as its color filter; the value 1 itself is never
        // used.
        if (tint != 0) {
            holder.ivMenuItem.setColorFilter(ThemeAttrResolver.themeColor(context));
        }
        holder.tvMenuItem.setText(item.getName());
        holder.mLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_pressed_button_white_transparent));
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @NonNull
    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_menu, parent, false);
        return new MenuAdapter.ViewHolder(view);
    }

    public void setItems(List<StyleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their current filter
     * state until they are rebound.
     */
    public void setTint(int tint) {
        this.tint = tint;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMenuItem)
        ImageView ivMenuItem;
        @BindView(R.id.tvMenuItem)
        TextView tvMenuItem;
        @BindView(R.id.parent_item_reform)
        ConstraintLayout mLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMenuItemClickListener {

        void onMenuItemClick(ToolbarAction toolbarAction);
    }
}
