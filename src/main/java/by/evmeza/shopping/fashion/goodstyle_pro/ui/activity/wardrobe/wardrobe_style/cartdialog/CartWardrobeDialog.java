/*
 * Shows the looks taken from a list of style layers in a full-screen dialog, one row each, and
 * lets the user remove them with a delete tap or a swipe. The caller passes the layers with
 * setItems and a removal listener with setListener before the view is built. onCreateView then
 * binds the views, injects the presenter and fills the adapter. The adapter reports back through
 * the CartActionListener methods: each removal is passed on to the caller's listener, and when the
 * last row goes the dialog dismisses itself.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.CartSwipeCallback;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.adapter.CartWardrobeAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.List;
import java.util.Objects;

public class CartWardrobeDialog extends BaseAppFragment implements MvpView, CartWardrobeAdapter.CartActionListener {

    public static final String TAG = CartWardrobeDialog.class.getName();

    /**
     * Layers given by setItems. They are read only once, in setupRecyclerView, so setting them
     * after the view is built does not change the list; null gives an empty list.
     */
    private List<CustomStyleBuilderView.StyleLayer> items;
    /**
     * Created in onCreateDialog; closeDialog and onListEmpty use it to dismiss.
     */
    private Dialog dialog;
    private Unbinder unbinder;
    private CartItemRemovedListener listener;
    /**
     * Package-private so the members injector can assign it; it stays null until attachPresenter
     * runs.
     */
    CartWardrobePresenter presenter;
    @BindView(R.id.rvBucket)
    RecyclerView mRecyclerView;

    private void setupRecyclerView() {
        // Needs presenter to be injected already, which is why onCreateView calls attachPresenter
        // before this method.
        presenter.attach(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CartWardrobeAdapter adapter = new CartWardrobeAdapter(getContext());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        // The adapter keeps only layers that have a look and a layer type other than -1 and -2,
        // sorted by category index.
        adapter.addItems(items);
        // The callback gets the adapter as its SwipeListener, so a swipe removal goes through the
        // adapter's onSwiped.
        CartSwipeCallback cartSwipeCallback = new CartSwipeCallback(adapter);
        new ItemTouchHelper(cartSwipeCallback)
                .attachToRecyclerView(mRecyclerView);
    }

    @OnClick(R.id.closedBucket)
    void closeDialog() {
        dialog.dismiss();
    }

    private void attachPresenter() {
        // The dialog injector is set up first; the injection then fills presenter.
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector().injectCartWardrobeDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.cart_dialog, container);
        // Binding must come before setupRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        attachPresenter();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and the close listener; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onListEmpty() {
        // The adapter calls this when its last item is removed, before it calls onItemRemoved for
        // that item.
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        final Context context = getActivity();
        // Fails at once with NullPointerException if getActivity() returns null.
        Objects.requireNonNull(context);
        dialog = new Dialog(context);
        // Android requires the title removal to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // The full-screen flag, MATCH_PARENT size and transparent window background let the
            // layout fill the whole screen with its own background.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setContentView(R.layout.cart_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onItemRemoved(DetailedLook look) {
        // With no listener set, removals stay inside the dialog.
        if (listener != null) {
            listener.onCartItemRemoved(look);
        }
    }

    /**
     * Takes effect only if called before the dialog's view is created.
     */
    public void setItems(List<CustomStyleBuilderView.StyleLayer> items) {
        this.items = items;
    }

    public interface CartItemRemovedListener {
        void onCartItemRemoved(DetailedLook look);
    }

    public void setListener(CartItemRemovedListener listener) {
        this.listener = listener;
    }
}
