/*
 * Shows a list of Look items as rows with a title, an optional brand line and a delete icon, and
 * reports taps back through a BoxActionListener. onCreateViewHolder inflates the row layout and
 * the holder binds its views through ButterKnife. onBindViewHolder fills a recycled holder for one
 * position and wires both click handlers to that row's Look. setItems swaps the whole list and
 * redraws every row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.adapter;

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
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import java.util.ArrayList;
import java.util.List;

public class BoxListAdapter extends RecyclerView.Adapter<BoxListAdapter.BoxListHolder> {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Starts empty, so getItemCount is 0 and nothing is drawn until setItems is called.
	 */
	private List<Look> items = new ArrayList<>();
	private BoxActionListener listener;
	
	public BoxListAdapter(Context context, BoxActionListener listener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	/**
	 * A null listener turns taps into no-ops instead of failing.
	 */
	private void handleItemClick(Look look, View v) {
		if (listener != null) {
			listener.onBoxSelected(look);
		}
	}

	private void handleDeleteClick(Look look, View v) {
		if (listener != null) {
			listener.onDeleteBox(look);
		}
	}

	@Override
	public void onBindViewHolder(final BoxListAdapter.BoxListHolder holder, int position) {
		final Look look = items.get(position);
		holder.box_title.setText(look.getName());
		// The brand is shown only if it is longer than two characters, so "AB" is hidden and "ABC"
		// is shown. A null brand hides the description.
		if (look.getBrand()!=null){
			if (look.getBrand().length()>2){
				holder.box_description.setVisibility(View.VISIBLE);
				holder.box_description.setText(look.getBrand());
			}else {
				// Visibility is set in every branch because holders are reused, so a row without a
				// brand must hide a description left visible by an earlier row.
				holder.box_description.setVisibility(View.GONE);
			}
		} else {
			holder.box_description.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind so that a recycled holder reports the Look of its
		// current position, not the one it showed before.
		holder.itemView.setOnClickListener(v -> handleItemClick(look, v));
		holder.bt_dell_box.setOnClickListener(v -> handleDeleteClick(look, v));
		// The delete icon is tinted with the theme colour on each bind, using the adapter's
		// Context.
		holder.bt_dell_box.setColorFilter(ThemeAttrResolver.themeColor(context));
	}

	@Override
	public BoxListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_box, parent, false);
		return new BoxListHolder(view);
	}
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show up only after another
	 * notify. The list must not be null, since getItemCount calls size on it.
	 */
	public void setItems(List<Look> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class BoxListHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.box_title)
		TextView box_title;
		@BindView(R.id.box_description)
		TextView box_description;
		@BindView(R.id.bt_dell_box)
		ImageView bt_dell_box;

		BoxListHolder(View itemView) {
			super(itemView);
			// Fills the three annotated fields below from itemView, so they are set before
			// onBindViewHolder uses them.
			ButterKnife.bind(this, itemView);
		}
	}

	public interface BoxActionListener {

		void onBoxSelected(Look look);
		
		void onDeleteBox(Look look);
		
	}

}
