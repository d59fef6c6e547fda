/*
 * Shows the cart items in a full-screen dialog fragment and walks the user through tap-target
 * hints over them. onCreateView binds the views, injects the presenter and fills the list from the
 * style layers given earlier to setStyleBuilders. onCreateDialog builds the transparent window the
 * hints are drawn on. When the adapter reports a row as shown, the like hint appears, and clicking
 * it starts the delete, description and close hints; finishing or cancelling them cancels the
 * dialog. Removals from the list go to an OnItemRemovedListener when one is set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.adapter.TooltipBucketAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.ArrayList;
import java.util.Objects;

public class TooltipBucketDialog extends BaseAppFragment implements TooltipBucketAdapter.OnBucketActionListener, TooltipBucketAdapter.OnItemShownListener, MvpView {

    /**
     * The class name as a string, for use as the fragment tag.
     */
    public static final String TAG = TooltipBucketDialog.class.getName();

    TooltipBucketPresenter presenter;

    @BindView(R.id.rvBucket)
    RecyclerView mRecyclerView;
    /**
     * Read only in setupRecycler, so setStyleBuilders has to be called before the view is created.
     */
    private ArrayList<CustomStyleBuilderView.StyleLayer> styleBuilders;
    private TooltipBucketAdapter adapter;

    private Unbinder unbinder;
    /**
     * Built in onCreateDialog and used by closeDialog and every hint callback.
     */
    private Dialog dialog;

    private OnItemRemovedListener removeListener;
    /**
     * Row view passed to onItemShown; both hint methods look up the like, delete and description
     * buttons inside it, so it must be set before they run.
     */
    private View rootView;

    public interface OnItemRemovedListener {
        void onItemRemoved(ProductItem productItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.cart_dialog, container);
        unbinder = ButterKnife.bind(this, view);
        // Must run before setupRecycler, because setupRecycler calls presenter.attach and
        // presenter stays null until injection.
        initPresenter();
        setupRecycler();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreateView; unbinding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Throws NullPointerException when getActivity() gives null, instead of building a Dialog without a
        // context.
        Context context = Objects.requireNonNull(getActivity());
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.cart_dialog);
        // The full-screen size and transparent background are both skipped when the dialog has no
        // window.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @OnClick
    void closeDialog() {
        dialog.dismiss();
    }

    // Hints for the delete, description and close buttons, shown one after another
    private void showTooltips() {
        // Targets run in the order listed: delete and description are found in the shown row,
        // close in the dialog's own layout.
        TapTargetSequence tooltip = new TapTargetSequence(dialog);
        tooltip.targets(
                TooltipFactory.createSubheaderBuilder(
                        rootView.findViewById(R.id.iv_wear_delete),
                        getString(R.string.tooltip_bucket_dialog_drop_wear),
                        getActivity()
                ),
                TooltipFactory.createSubheaderBuilder(
                        rootView.findViewById(R.id.bt_description),
                        getString(R.string.tooltip_bucket_dialog_wear_description),
                        getActivity()
                ),
                TooltipFactory.createSubheaderBuilder(
                        dialog.findViewById(R.id.closedBucket),
                        getString(R.string.tooltip_bucket_dialog_close),
                        getActivity()
                )
        );
        // A finished sequence and a cancelled one both cancel the dialog; single steps need no
        // handling.
        tooltip.listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                dialog.cancel();
            }

            @Override
            public void onSequenceStep(TapTarget builder, boolean forward) {

            }

            @Override
            public void onSequenceCanceled(TapTarget builder) {
                dialog.cancel();
            }
        });
        tooltip.start();
    }

    private void setupRecycler() {
        // The adapter's listeners are set before addItems, so callbacks from the rows reach this
        // fragment.
        presenter.attach(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TooltipBucketAdapter(getContext());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setShownListener(this);
        adapter.addItems(styleBuilders);
        adapter.notifyDataSetChanged();
    }

    private void initPresenter() {
        // initDialogInjector runs before getDialogInjector().injectTooltipBucketDialog, which assigns presenter.
        getAppComponent().initDialogInjector();
        getAppComponent()
                .getDialogInjector()
                .injectTooltipBucketDialog(this);
    }

    /**
     * Likes and dislikes from the rows have no effect in this dialog.
     */
    @Override
    public void onLike(ProductItem product, int width) {

    }

    @Override
    public void onDislike(ProductItem product, int width) {

    }

    public void setStyleBuilders(ArrayList<CustomStyleBuilderView.StyleLayer> styleBuilders) {
        this.styleBuilders = styleBuilders;
    }

    @Override
    public void onRemove(ProductItem productItem) {
        // Removals are dropped silently when no OnItemRemovedListener is set.
        if(removeListener == null) {
            return;
        }
        removeListener.onItemRemoved(productItem);
    }


    @Override
    public void onItemShown(View rootView) {
        // Stored first because showLikeTooltip reads it to find the like button.
        this.rootView = rootView;
        showLikeTooltip();
    }

    // The like hint comes first; once it is clicked the remaining hints follow
    private void showLikeTooltip() {
        TapTargetView.showFor(
                dialog,
                TooltipFactory.createSubheaderBuilder(
                        rootView.findViewById(R.id.vLikeBucket),
                        getString(R.string.tooltip_bucket_dialog_like),
                        getActivity()
                ),
                new TapTargetView.Listener() {

                    // Passes false to dismiss and cancels the dialog, so the remaining hints are not
                    // shown.
                    @Override
                    public void onTargetCancel(TapTargetView builder) {
                        builder.dismiss(false);
                        dialog.cancel();
                    }

                    // Passes true to dismiss and then moves on to the delete, description and close
                    // hints.
                    @Override
                    public void onTargetClick(TapTargetView builder) {
                        super.onTargetClick(builder);
                        builder.dismiss(true);
                        showTooltips();
                    }
                }
        );
    }
}
