/*
 * Shows a full-screen dialog that lists cart entries in a RecyclerView with swipe handling, and
 * relays user actions either to CartDialogPresenter or to an outside Callback. onCreateView binds
 * the views, injects the presenter and then sets up the recycler, in that order, because setup
 * needs both the bound list and the presenter. The presenter answers through the CartDialogView
 * methods, and three of the four forward to the adapter. While model mode is on, like and dislike
 * close the dialog instead of reaching the presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.CartSwipeCallback;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.adapter.CartAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CartDialog
        extends BaseAppFragment
        implements CartAdapter.CartListener, CartAdapter.CartCallback, CartDialogView {
    public static final String TAG = CartDialog.class.getName();
    /**
     * Created in onCreateDialog; closeDialog and onCartEmpty dismiss it directly.
     */
    private Dialog dialog;
    @BindView(R.id.rvBucket)
    RecyclerView mRecyclerView;
    @BindView(R.id.help_on_model)
    ImageView help_on_model;
    CartDialogPresenter cardDialogPresenter;
    private CartAdapter adapter;
    private Unbinder unbinder;
    /**
     * Given through setItems and passed to the adapter in setupRecycler, so it must be set before
     * the view is created.
     */
    private List<CustomStyleBuilderView.StyleLayer> items;
    private Callback callback;
    /**
     * Set only from the presenter's style stream; when true, like and dislike end the dialog
     * rather than record a choice.
     */
    private boolean inModelMode = false;

    // Dismisses the dialog and hands control back to the activity
    private void closeForModelMode() {
        dismiss();
        // getActivity returns null once the fragment is detached, and then the exit request is
        // skipped.
        SelectStyleActivity activity = (SelectStyleActivity)getActivity();
        if(activity!=null)
            activity.onExitRequested();
    }

    private void setupRecycler() {
        // The view is attached before any subscription so that every pushed result has a target.
        cardDialogPresenter.attach(this);
        // The model-mode result decides, in setModelMode, whether the selection stream is started
        // at all.
        cardDialogPresenter.subscribeStyles();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CartAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setCallback(this);
        adapter.setData(items);
        CartSwipeCallback mSwipeHandler = new CartSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(mSwipeHandler);
        helper.attachToRecyclerView(mRecyclerView);
        // Subscribed once the adapter exists, since each update ends in adapter.setPromoCode.
        cardDialogPresenter.subscribeUpdates();
    }

    private void bindCartData() {
        // The injector must be initialised before it is fetched; injectCartDialog fills
        // cardDialogPresenter.
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector().injectCartDialog(this);
    }

    /**
     * The annotation has no id, so the binding class wires this to the help_on_model view.
     */
    @OnClick
    void helpFullDialog() {
        if( callback != null) {
            callback.onHelp();
        }
    }

    @OnClick
    void closeDialog() {
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.cart_dialog, container);
        // Binding fills mRecyclerView before setupRecycler uses it; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        bindCartData();
        setupRecycler();
        return view;
    }

    @Override
    public void onDislike(ProductItem item, int position) {
        // Outside model mode a dislike becomes addItem with page number 0, the item code as page
        // size and the position as the third argument, so code 42 at position 3 gives addItem(0,
        // 42, 3, item).
        if(!inModelMode) {
            cardDialogPresenter.addItem(0, item.getCode(), position, item);
        }
        else {
            closeForModelMode();
        }
    }

    @Override
    public void onLike(ProductItem item, int position) {
        // Same as onDislike, but with page number 1.
        if(!inModelMode) {
            cardDialogPresenter.addItem(1, item.getCode(), position, item);
        }
        else {
            closeForModelMode();
        }
    }

    @Override
    public void updateSelection(int pageNumber, int pageSize) {
        adapter.updateLike(pageNumber, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding drops the view references, and detach cancels every presenter subscription.
        unbinder.unbind();
        cardDialogPresenter.detach();
    }

    @Override
    public void onCartEmpty() {
        dialog.dismiss();
    }

    @Override
    public void onItemRemoved(ProductItem item) {
        if(callback!=null)
            callback.onEdit(item);
    }

    @Override
    public void setSelectedIds(Set<Integer> cartIds) {
        adapter.addLikedIds(cartIds);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        FragmentActivity activity = getActivity();
        dialog = new Dialog(Objects.requireNonNull(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.cart_dialog);
        // Stretches the window over the whole screen and removes the default window background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onItemClick(ProductItem item, List<ProductItem> items) {
        // Logs a checkout labelled "On model", then passes the item's brand to the callback as the
        // model name.
        getFirebase().trackCheckout(item, "On model");
        callback.onModelName(item.getBrand());
    }

    @Override
    public void onToWardrobe(ProductItem item) {
        if(callback!=null)
            callback.onSelect(item);
    }

    @Override
    public void setModelMode(boolean modelMode) {
        this.inModelMode = modelMode;
        // Liked IDs are fetched only outside model mode; calling this again replaces the earlier
        // selection subscription.
        if(!modelMode) {
            cardDialogPresenter.subscribeSelection();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void addCartItem(FilterHeader promoCode) {
        adapter.setPromoCode(promoCode);
    }

    public void setItems(List<CustomStyleBuilderView.StyleLayer> items) {
        this.items = items;
    }

    /**
     * Until setCallback runs, help, edit and select events are dropped.
     */
    public interface Callback {
        void onEdit(ProductItem item);
        void onSelect(ProductItem item);
        void onModelName(String modelName);
        void onHelp();
    }
}
