/*
 * Shows three fixed sort choices, DEFAULT, CHEAP and EXPENSIVE, as text rows and paints red the
 * one whose level equals selectedId. Each row's text comes from getLabel, keyed by the
 * PriceLevel's level. A tap stores that level and rebinds every row. It then sends the PriceLevel,
 * its position and the same label to the SortSelectionListener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.PriceLevel;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import java.util.Arrays;
import java.util.List;

public class FilterSortedAdapter extends RecyclerView.Adapter<FilterSortedAdapter.ViewHolder> {

    public interface SortSelectionListener {
        void onSortSelected(PriceLevel filter, int id, String type);
    }

    private SortSelectionListener listener;
    /**
     * Arrays.asList gives a fixed-size list, so the row count and order never change.
     */
    private List<PriceLevel> options = Arrays.asList(PriceLevel.DEFAULT, PriceLevel.CHEAP, PriceLevel.EXPENSIVE);
    /**
     * -1 highlights nothing unless a PriceLevel's level is -1.
     */
    private int selectedId = -1;
    private Context context;

    public FilterSortedAdapter(Context context, SortSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PriceLevel filter = options.get(position);

        // Selection matches by level, not by position, so setSelectedId takes a level value.
        if (selectedId == filter.getLevel()) {
            styleSelected(holder);
        } else {
            // Both branches set the background and the text color, so a reused holder does not
            // keep red text.
            holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
            holder.tvFilterElementName.setTextColor(ThemeAttrResolver.themeColor(context));
        }

        // The label is computed once here and reused for the listener, so the listener gets
        // exactly the text shown.
        String string = getLabel(filter.getLevel());

        holder.tvFilterElementName.setText(string);
        holder.tvFilterElementName.setOnClickListener(v -> onItemClick(filter, position, string, v));
    }

    private void onItemClick(PriceLevel filter, int position, String text, View itemView) {
        applySelection(filter.getLevel());
        listener.onSortSelected(filter, position, text);
    }

    private void applySelection(int selectedId) {
        this.selectedId = selectedId;
        // Rebinding all three rows moves the red text to the new choice.
        notifyDataSetChanged();
    }

    private void styleSelected(ViewHolder holder) {
        holder.tvFilterElementName.setBackgroundResource(R.drawable.selector_item_filter);
        holder.tvFilterElementName.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Maps level 1 to R.string.filter_sorted_begin_cheap and level 2 to
     * filter_sorted_begin_expensive; any other level, such as 0 or 7, falls to
     * filter_sorted_default.
     */
    public String getLabel(int level) {
        String string;

        switch (level) {
            case 1:
                string = context.getString(R.string.filter_sorted_begin_cheap);
                break;
            case 2:
                string = context.getString(R.string.filter_sorted_begin_expensive);
                break;
            default:
                string = context.getString(R.string.filter_sorted_default);
        }

        return string;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFilterElementName)
        TextView tvFilterElementName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
