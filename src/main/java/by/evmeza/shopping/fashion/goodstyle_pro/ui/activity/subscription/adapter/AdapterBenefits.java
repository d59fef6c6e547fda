/*
 * Feeds a RecyclerView with one row per BenefitType constant, each row showing that constant's
 * icon and text. Rows are inflated from item_benefits, and the ViewHolder binds its two views
 * through ButterKnife. onBindViewHolder loads the icon through Picasso, showing a placeholder
 * until it arrives, and sets the text resource.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BenefitType;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterBenefits extends RecyclerView.Adapter<AdapterBenefits.ViewHolder> {

    /**
     * Filled only in the constructor, so getItemCount equals the number of BenefitType constants.
     */
    private List<BenefitType> benefits = new ArrayList<>();
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rounder_benefits)
        RoundedImageView rounder_benefits;
        @BindView(R.id.tv_benefits)
        TextView tv_benefits;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterBenefits(Context context) {
        this.context = context;
        // Rows follow the enum's declaration order.
        Collections.addAll(benefits, BenefitType.values());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BenefitType benefitType = benefits.get(position);

        RequestCreator request = Picasso.with(context).load(benefitType.getIconRes());
        request.placeholder(R.drawable.ic_placeholder);
        request.into(holder.rounder_benefits);

        holder.tv_benefits.setText(benefitType.getTextRes());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_benefits, parent, false);
        return new ViewHolder(view);
    }
}
