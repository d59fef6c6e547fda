/*
 * Shows a list of background images and reports the one the user taps. setItems replaces the list
 * and refreshes every row. onBindViewHolder loads each BackgroundType's drawable through Picasso
 * into its row. Row holders read items and listener from the enclosing adapter, so a tap is
 * checked against the list in place at the moment of the tap.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class BackgroundListChooserAdapter extends RecyclerView.Adapter<BackgroundListChooserAdapter.ViewHolder> {

    private List<BackgroundType> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnBackgroundChosenListener listener;

    public BackgroundListChooserAdapter(Context context, OnBackgroundChosenListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BackgroundListChooserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_background, parent, false);
        return new BackgroundListChooserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundListChooserAdapter.ViewHolder holder, int position) {
        BackgroundType background = items.get(position);
        RequestCreator requestCreator = Picasso.with(context).load(background.getResId());
        // Loads the image at 500x500 pixels instead of its source size, and shows the placeholder
        // until loading finishes.
        requestCreator.resize(500, 500);
        requestCreator.placeholder(R.drawable.ic_placeholder);
        requestCreator.into(holder.ivImage);
        // Even positions show the right border and odd ones hide it. For example, position 3 gives
        // 3 % 2 = 1, so the border is GONE. Both branches set the visibility because holders are
        // reused across positions.
        boolean isEven = isEvenPosition(position);
        holder.vRightBorder.setVisibility(isEven ? View.VISIBLE : View.GONE);
    }

    private boolean isEvenPosition(int position) {
        return position == 0 || (position % 2 == 0);
    }

    public void setItems(List<BackgroundType> items) {
        // The list is stored by reference, not copied, so later changes by the caller reach the
        // adapter. A null list would make getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnBackgroundChosenListener {
        /**
         * The argument is the chosen BackgroundType itself, not a resource id.
         */
        void onBackgroundChosen(BackgroundType resId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.vRightBorder)
        View vRightBorder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ivImage)
        void onCheckBackground() {
            // The size check skips positions that lie past the end of a shorter list set by
            // setItems after the row was laid out.
            int position = getLayoutPosition();
            if (position < items.size() && listener != null) {
                listener.onBackgroundChosen(items.get(position));
            }
        }

    }
}
