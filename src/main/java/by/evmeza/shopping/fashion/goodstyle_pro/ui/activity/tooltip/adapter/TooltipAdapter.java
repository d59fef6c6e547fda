/*
 * Feeds a RecyclerView with menu rows built from a list of StyleItem. Each row shows an icon
 * loaded through Picasso, a name and a pressed-state background. A click on a row passes the
 * item's ToolbarAction type to the TooltipItemClickListener. The owner calls setItems to replace
 * the list and redraw, and setTintColor to switch the icon tint.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.adapter;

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
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleItem;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ScaleTo400Transformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class TooltipAdapter extends RecyclerView.Adapter<TooltipAdapter.ViewHolder>  {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<StyleItem> items = new ArrayList<>();
    private TooltipItemClickListener listener;
    private LayoutInflater inflater;

    private Context context;
    /**
     * Only zero versus non-zero matters; the filter colour itself comes from the theme.
     */
    private int tintColor;

    public TooltipAdapter(Context context, TooltipItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TooltipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        TooltipAdapter.ViewHolder holder = new TooltipAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TooltipAdapter.ViewHolder holder, int position) {
        final StyleItem item = items.get(position);

        // item.getCount() is used as the image source; the placeholder shows until the load
        // finishes, and the result is run through ScaleTo400Transformation before it is set on
        // ivMenuItem.
        RequestCreator creator = Picasso.with(context)
                .load(item.getCount());
        creator.placeholder(R.drawable.ic_placeholder);
        creator.transform(new ScaleTo400Transformation());
        creator.into(holder.ivMenuItem);
        // A non-zero tint switches the icons to the theme colour
        if (tintColor != 0) {
            holder.ivMenuItem.setColorFilter(ThemeAttrResolver.themeColor(context));
        }
        holder.tvMenuItem.setText(item.getName());

        holder.mLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_presed_buttom_white));

        // Replaces the listener left by an earlier bind of this recycled holder, so a click
        // reports the item bound last.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, holder, v));
    }

    /**
     * Clicks are dropped when the constructor got a null listener.
     */
    private void onItemClicked(StyleItem item, TooltipAdapter.ViewHolder h, View v) {
        if (listener != null) {
            listener.onItemClick(item.getType(), h.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface TooltipItemClickListener {
        void onItemClick(ToolbarAction action, View v);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setItems(List<StyleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMenuItem)
        public TextView tvMenuItem;
        @BindView(R.id.parent_item_reform)
        ConstraintLayout mLayout;
        @BindView(R.id.ivMenuItem)
        ImageView ivMenuItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep their look until they are bound
     * again.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }
}
