/*
 * Shows one ProductItem in a full-screen dialog fragment. onCreateDialog builds a borderless,
 * transparent window. onCreateView inflates the layout, binds the views and then fills them in
 * bindData. The item must be passed through setWearItem before the view is created, because
 * bindData reads it without a null check. A tap on the root layout dismisses the dialog kept from
 * onCreateDialog, and onDestroyView releases the bindings.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CropBordersTransformation;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.CurrencyNames;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

public class WearDescriptionDialog extends BaseAppFragment {

    public static final String TAG = WearDescriptionDialog.class.getName();

    @BindView(R.id.ivFilterWearImage) @SuppressWarnings("unused") ImageView image;

    @BindView(R.id.tvCategoryBucket) @SuppressWarnings("unused") TextView tvCategoryBucket;
    @BindView(R.id.tvBrandBucket) @SuppressWarnings("unused") TextView tvBrandBucket;

    @BindView(R.id.tvBucketPrice) @SuppressWarnings("unused") TextView tvBucketPrice;

    @BindView(R.id.tvBucketOldPrice) @SuppressWarnings("unused") TextView tvBucketOldPrice;
    @BindView(R.id.tvBucketNewPrice) @SuppressWarnings("unused") TextView tvBucketNewPrice;

    @BindView(R.id.tvDiscountBucket) @SuppressWarnings("unused") TextView tvDiscountBucket;

    private ProductItem wearItem;

    /**
     * Kept from onCreateDialog so that closeDialog can dismiss it.
     */
    private Dialog dialog;

    private Unbinder unbinder;

    /**
     * Needs the views to be bound already. The price block ends in one of three states: both price
     * views hidden, a single price, or old and new prices with a discount.
     */
    private void bindData() {

        // The value from getModel is loaded as the image source. The placeholder shows until
        // loading finishes, and the result passes through CropBordersTransformation.
        RequestCreator creator = Picasso.with(getActivity()).load(wearItem.getModel());
        creator.placeholder(R.drawable.ic_placeholder);
        creator.transform(new CropBordersTransformation());
        creator.into(image);

        tvCategoryBucket.setText(wearItem.getDetails().getDisplayTitle());
        tvBrandBucket.setText(wearItem.getSizeGroup().getDisplayName());

        // getLength is used as the old price and getWeight as the new price.
        double oldPriceValue = wearItem.getLength();
        double newPriceValue = wearItem.getWeight();

        // If the brand string contains the fixed address checked here, or is empty, both price
        // views become INVISIBLE and keep their space in the layout.
        if (wearItem.getBrand().contains("https://shop.example/") ||
                wearItem.getBrand().isEmpty()) {

            tvBucketNewPrice.setVisibility(View.INVISIBLE);
            tvBucketOldPrice.setVisibility(View.INVISIBLE);

        } else {

            // Each price is the number formatted with price_pattern followed by the currency name.
            // Both strings are built before the branch chooses which to show.
            String oldPrice = String.format(getString(R.string.price_pattern), oldPriceValue)
                    + CurrencyNames.currencyName(wearItem.getCurrency(), getActivity());
            String newPrice = String.format(getString(R.string.price_pattern), newPriceValue)
                    + CurrencyNames.currencyName(wearItem.getCurrency(), getActivity());

            // If the old price is zero, or the new price is not below it, only the new price is
            // shown; for example, old 50 and new 50 gives a single price. The zero check also
            // keeps the division below from running with a zero divisor.
            if ((oldPriceValue == 0.0) || !(newPriceValue < oldPriceValue)) {

                tvDiscountBucket.setVisibility(View.GONE);
                tvBucketOldPrice.setVisibility(View.GONE);
                tvBucketNewPrice.setVisibility(View.GONE);
                tvBucketPrice.setVisibility(View.VISIBLE);

                tvBucketPrice.setText(newPrice);

            } else {

                tvBucketPrice.setVisibility(View.GONE);

                tvDiscountBucket.setVisibility(View.VISIBLE);
                tvBucketOldPrice.setVisibility(View.VISIBLE);
                tvBucketNewPrice.setVisibility(View.VISIBLE);

                // The cast truncates, so the discount rounds up. Old 30 and new 20 gives 100 - 66
                // = 34, and old 80 and new 60 gives exactly 25.
                int discount = 100 - (int)(100.0 * newPriceValue/oldPriceValue);
                tvDiscountBucket.setText(String.format(getString(R.string.discount_pattern), discount));
                tvBucketOldPrice.setText(oldPrice);
                // OR-ing in the strike-through flag keeps the paint flags the view already has.
                tvBucketOldPrice.setPaintFlags(tvBucketOldPrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
                tvBucketNewPrice.setText(newPrice);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating and binding must come before bindData, which writes into the bound views.
        View root = inflater.inflate(R.layout.dialog_filter_wear_description, container);

        unbinder = ButterKnife.bind(this, root);

        bindData();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the views are destroyed. A second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);

        dialog = new Dialog(Objects.requireNonNull(getActivity()));

        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_filter_wear_description);

        if (dialog.getWindow() != null) {

            // A full-size window with a transparent background lets the layout cover the screen
            // without the default dialog frame.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    /**
     * Bound to clicks on the layout root, so a tap anywhere on it closes the dialog.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.clFilterWearDescription) void closeDialog() {

        dialog.dismiss();
    }

    /**
     * Stores only the reference, so later changes to the item show up if bindData has not run yet.
     */
    public void setWearItem(ProductItem wearItem) {
        this.wearItem = wearItem;
    }
}
