/*
 * Shows a menu of StyleItem entries as rows with an icon and a label, and turns a tap into the
 * item's ToolbarAction for the listener. Icons load through Picasso from the value of the item's
 * getCount, with a placeholder and a ScaleTo400Transformation. They are tinted with the theme
 * colour when tinted is non-zero, and each row gets a pressed-state background. The inflater is
 * created once from the constructor's context and reused by onCreateViewHolder.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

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

public class ReadyStyleMenuAdapter extends RecyclerView.Adapter<ReadyStyleMenuAdapter.ViewHolder> {

    private List<StyleItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnMenuItemClickListener listener;
    // Non-zero tints the menu icons with the theme colour
    private int tinted;

    public ReadyStyleMenuAdapter(Context context, OnMenuItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final StyleItem item = items.get(position);

        // Picasso loads the icon from whatever getCount returns; the placeholder shows until the
        // load finishes.
        RequestCreator requestCreator = Picasso.with(context).load(item.getCount());
        requestCreator.placeholder(R.drawable.ic_placeholder);
        requestCreator.transform(new ScaleTo400Transformation());
        requestCreator.into(holder.ivMenuItem);

        if (tinted != 0) {
            holder.ivMenuItem.setColorFilter(ThemeAttrResolver.themeColor(context));
        }

        holder.tvMenuItem.setText(item.getName());
        // The pressed-state selector is set again on every bind, so each recycled row also gets
        // it.
        holder.mLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_pressed_button_white_transparent));
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    /**
     * Every tap is reported, even a repeat on the same item; with no listener set, taps are
     * ignored.
     */
    private void onItemClicked(StyleItem item, View view) {
        if (listener != null) {
            listener.onMenuItemClick(item.getType());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list is stored by reference and every row is redrawn.
     */
    public void setItems(List<StyleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(ToolbarAction action);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_item_reform)
        ConstraintLayout mLayout;
        @BindView(R.id.ivMenuItem)
        ImageView ivMenuItem;
        @BindView(R.id.tvMenuItem)
        TextView tvMenuItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
