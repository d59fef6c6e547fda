/*
 * Lists every Theme constant as a row, with its name drawn in the theme's colour and a radio
 * button marking the one selected position. The position starts from the constructor argument. A
 * tap on a row moves it, tells the OnThemeSelectedListener the new position and redraws all rows
 * so only one radio stays checked.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Theme;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    
    /**
     * Row order and count follow the enum's declaration order, so position n is Theme.values()[n].
     */
    private Theme[] themes = Theme.values();
    private Context context;
    private OnThemeSelectedListener listener;
    private LayoutInflater inflater;
    
    private int selectedPosition;
    
    public ThemeAdapter(Context context, int selectedPosition) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedPosition = selectedPosition;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Theme theme = themes[position];
        holder.tvItemSelectTheme.setTextColor(ContextCompat.getColor(context, theme.getColorRes()));
        holder.tvItemSelectTheme.setText(theme.getNameRes());
        // Sets both true and false, since a recycled holder may still show an earlier check.
        holder.rbtnItemSelectTheme.setChecked(selectedPosition == position);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_theme, parent, false);
        return new ViewHolder(view);
    }
    
    public void setListener(OnThemeSelectedListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        return themes.length;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tvItemSelectTheme)
        TextView tvItemSelectTheme;
        @BindView(R.id.rbtnItemSelectTheme)
        RadioButton rbtnItemSelectTheme;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> handleClick(v));
        }
        
        private void handleClick(View v) {
            // NO_POSITION means the holder is no longer tied to a row. A tap on the already
            // selected row is ignored, so the listener hears only changes.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && selectedPosition != getAdapterPosition()) {
                selectedPosition = getAdapterPosition();
                listener.onThemeSelected(selectedPosition);
                // Rebinds every row so the old row unchecks: with 0 selected, tapping row 2 stores
                // 2, reports 2, and rows 0 and 2 both redraw. listener must be set before the
                // first tap.
                notifyDataSetChanged();
            }
        }
    }
    
    public interface OnThemeSelectedListener {
        
        void onThemeSelected(int theme);
    }
}
