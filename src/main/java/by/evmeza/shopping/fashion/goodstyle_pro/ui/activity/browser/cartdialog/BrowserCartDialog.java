/*
 * Shows a full-screen dialog that lists cart products, adds a promo image once the presenter has
 * loaded it, and lets a product's description button send the browser host to that product.
 * onCreateView binds the views, has the app component inject the presenter, then wires the adapter
 * and asks the presenter to load. The presenter answers through showCart, which passes the result
 * to the adapter. Call setCartItems before the view is created, because the adapter takes that
 * list as it is.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.adapter.BrowserCartAdapter;

import java.util.List;
import java.util.Objects;

public class BrowserCartDialog extends BaseAppFragment implements BrowserCartView, BrowserCartAdapter.OnDescriptionClickListener {

    public static final String TAG = BrowserCartDialog.class.getName();

    private List<ProductItem> cartItems;
    private BrowserCartAdapter adapter;
    private Dialog dialog;
    private Unbinder unbinder;

    @BindView(R.id.rvBucket)
    RecyclerView mRecyclerView;

    BrowserCartPresenter presenter;

    /**
     * attach runs before loadCart so the presenter has a view to call showCart on when the load
     * finishes.
     */
    private void setupRecyclerView() {
        presenter.attach(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrowserCartAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnDescriptionClickListener(this);
        adapter.setItems(cartItems);
        presenter.loadCart();
    }

    private void bindEvents() {
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector().injectBrowserCartDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater boxInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(boxInflater, container, savedInstanceState);
        View view = boxInflater.inflate(R.layout.cart_dialog, container);
        // The returned Unbinder is kept so onDestroy can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // Binding comes first so mRecyclerView exists, then injection so presenter is set;
        // setupRecyclerView needs both.
        bindEvents();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // requireNonNull throws NullPointerException at once if the fragment has no activity.
        Context context = Objects.requireNonNull(getActivity());
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.cart_dialog);

        // MATCH_PARENT both ways plus a transparent window background let the layout fill and
        // paint the whole screen.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    public void setCartItems(List<ProductItem> items) {
        cartItems = items;
    }

    /**
     * Connected to the closedBucket view through BrowserCartDialog_ViewBinding with a debounced
     * click listener.
     */
    @OnClick(R.id.closedBucket)
    void closeDialog() {
        dialog.dismiss();
    }

    /**
     * Logs a checkout event, loads the product's getBrand() value in the browser when the host is
     * a BrowserActivity, and closes the dialog in either case.
     */
    @Override
    public void onDescriptionClick(ProductItem product) {
        getFirebase().trackCheckout(product, "in Browser");
        if (getActivity() instanceof BrowserActivity) {
            ((BrowserActivity) getActivity()).loadUrl(product.getBrand());
        }
        dialog.dismiss();
    }

    /**
     * Reached on the main thread with a non-null header; the adapter then rebinds all of its rows.
     */
    @Override
    public void showCart(FilterHeader cart) {
        adapter.setPromoCode(cart);
    }
}
