/*
 * Shows a set of ProductSummary entries as a name-sorted list of rows, each with text, a loaded
 * image and a tinted arrow, and reports a tapped row's code to a listener. setItems copies and
 * sorts the data and redraws every row. onCreateViewHolder inflates item_style_list, and the
 * holder binds its views through ButterKnife. onBindViewHolder then fills each row from the item
 * at its position.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.adapter;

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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class StyleListAdapter extends RecyclerView.Adapter<StyleListAdapter.StyleListHolder> {

    private List<ProductSummary> items = new ArrayList<>();
    private LayoutInflater inflater;
    private OnStyleClickListener listener;
    private Context context;

    public StyleListAdapter(Context context, OnStyleClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the item's code is forwarded; with a null listener taps do nothing, and the view
     * argument is not used.
     */
    private void onItemClicked(ProductSummary code, View view) {
        if (listener != null)
            listener.onStyleClick(code.getCode());
    }

    @Override
    public StyleListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView;
        layoutView = inflater.inflate(R.layout.item_style_list, parent, false);
        return new StyleListHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(StyleListHolder holder, int position) {
        ProductSummary model = items.get(position);
        holder.tvItemStyleListText.setText(model.getName());
        // The image is loaded from whatever getBrand returns, into the row's ImageView, using the
        // context kept since construction.
        Picasso.with(context).load(model.getBrand()).into(holder.ivItemStyleList);
        holder.itemView.setOnClickListener(view -> onItemClicked(model, view));
        holder.ivArrow.setColorFilter(ThemeAttrResolver.themeColor(context));
    }

    /**
     * The set is copied into a new list, so later changes to the caller's set do not reach the
     * adapter. Sorting by getName turns names b, a into the order a, b, and notifyDataSetChanged
     * then redraws every row.
     */
    public void setItems(Set<ProductSummary> items) {
        this.items = new ArrayList<>(items);
        Collections.sort(this.items, (productCode, t1) -> productCode.getName().compareTo(t1.getName()));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class StyleListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemStyleListText)
        TextView tvItemStyleListText;
        @BindView(R.id.ivItemStyleList)
        ImageView ivItemStyleList;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        StyleListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnStyleClickListener {
        void onStyleClick(int styleId);
    }
}
