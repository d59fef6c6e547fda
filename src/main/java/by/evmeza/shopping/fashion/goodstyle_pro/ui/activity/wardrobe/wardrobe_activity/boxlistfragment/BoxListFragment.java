/*
 * Shows the wardrobe's boxes, as Look objects, in a vertical list and passes user actions on to
 * the hosting WardrobeActivity. initViews injects the presenter and attaches this fragment as its
 * view. Each onResume asks the presenter to reload, and the result comes back asynchronously
 * through showBoxes into the adapter. A preference flag, read and cleared through the presenter,
 * makes a tooltip on the add button appear only once. Calls that reach the host are skipped unless
 * the host is a WardrobeActivity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTargetView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.adapter.BoxListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ToolbarController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;

import java.util.List;
import java.util.Objects;

public class BoxListFragment extends BaseFragment implements BoxListView,
        BoxListAdapter.BoxActionListener {
    public static final String TAG = BoxListFragment.class.getName();
    /**
     * Key for the first-run tooltip flag. The presenter reads it with a default of true, so it
     * reads true until setBooleanPref stores false after the first showing.
     */
    private static final String KEY_FIRST_RUN_BOX_LIST_FRAGMENT = " biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_BOX_LIST_FRAGMENT";

    /**
     * No parameters are passed in; the arguments bundle is empty.
     */
    public static BoxListFragment newInstance() {
        BoxListFragment fragment = new BoxListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in from the layout by BoxListFragment_ViewBinding and set back to null by its
     * unbind().
     */
    @BindView(R.id.rwBoxList)
    RecyclerView rwBoxList;

    /**
     * Anchors the first-run tooltip and is tinted with the theme colour on every resume.
     */
    @BindView(R.id.add_box)
    ImageView add_box;


    /**
     * Package-visible so that BoxListFragmentInjector can assign it; it is null until initViews
     * runs the injection.
     */
    BoxListPresenter presenter;
    /**
     * Created in setupRecyclerView and cleared in onDestroy; showBoxes writes new lists into it.
     */
    private BoxListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_box;
    }

    /**
     * Runs on every return to the screen. loadBoxes only starts an asynchronous fetch, so
     * notifyDataSetChanged here redraws the items already held, and the fresh list replaces them
     * later through showBoxes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadBoxes();
        adapter.notifyDataSetChanged();
        showFirstRunTooltipIfNeeded();
        updateAddButtonTint();
    }

    @Override
    protected void initViews() {
        // The wardrobe injector must exist before inject, and inject must run before presenter is
        // used. Nothing else assigns presenter.
        getAppComponent().initWardrobeActivityInjector();
        getAppComponent().getWardrobeActivityInjector().injectBoxListFragment(this);
        // Attaching here, before the first onResume, gives the results of loadBoxes a view to
        // reach.
        presenter.attach(this);

        // setupKeyListener needs getView() to be non-null at this point, and requireNonNull throws
        // otherwise.
        setupRecyclerView();
        setupToolbar();
        setupKeyListener();
    }

    /**
     * A key that was never written reads as true, so the tooltip shows on the first resume.
     * Storing false right after showing it stops it on every later resume.
     */
    private void showFirstRunTooltipIfNeeded() {
        if(presenter.getBooleanPref(KEY_FIRST_RUN_BOX_LIST_FRAGMENT)){
            showFirstRunTooltip();
            presenter.setBooleanPref(KEY_FIRST_RUN_BOX_LIST_FRAGMENT, false);
        }
    }

    /**
     * All three listener callbacks call dismiss(true), so tapping outside, cancelling and tapping
     * the button all close the tooltip the same way.
     */
    private void showFirstRunTooltip() {
        TapTargetView.showFor(getActivity(), TooltipFactory.createCaptionBuilder(add_box,
                        getString(R.string.tooltip_wardrobe_box_list_fragment_first_run), getActivity()),
                new TapTargetView.Listener() {

                    @Override
                    public void onOuterCircleClick(TapTargetView p) {
                        p.dismiss(true);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView p) {
                        p.dismiss(true);
                    }

                    @Override
                    public void onTargetClick(TapTargetView p) {
                        super.onTargetClick(p);
                        p.dismiss(true);
                    }
                });
    }

    /**
     * setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so
     * updates skip re-measuring the list itself.
     */
    private void setupRecyclerView() {
        rwBoxList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BoxListAdapter(getContext(), this);
        rwBoxList.setAdapter(adapter);
        rwBoxList.setHasFixedSize(true);
    }

    /**
     * The root view must be focusable and focused to receive key events; they are then routed to
     * handleKeyEvent.
     */
    private void setupKeyListener() {
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(
                (v, keyCode, event) -> BoxListFragment.this
                        .handleKeyEvent(v, keyCode, event));
    }

    /**
     * BACK is always consumed: it returns true even when the host is not a WardrobeActivity, so
     * the key never reaches default handling. Every other key returns false.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getActivity() instanceof WardrobeActivity){
                ((WardrobeActivity) getActivity()).goBack();
            }
            return true;
        }

        return false;
    }

    /**
     * Puts a back button and the wardrobe title on the host toolbar. The listener acts only on
     * BACK and ignores other button types.
     */
    private void setupToolbar() {
        Activity activity = getActivity();
        if (activity instanceof WardrobeActivity) {
            final WardrobeActivity wardrobeActivity = (WardrobeActivity) activity;
            wardrobeActivity.getToolbar().setToolbarState(CVButton.ButtonType.BACK, getResources()
                    .getString(R.string.wardrobe), false, null);
            wardrobeActivity.getToolbar().setListener(buttonType -> {
                switch (buttonType) {
                    case BACK:
                        wardrobeActivity.goBack();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * BoxListFragment_ViewBinding wires this to clicks on ll_add_item through a debouncing
     * listener.
     */
    @OnClick
    void addNewBox() {
        Activity activity = getActivity();
        if (activity instanceof WardrobeActivity) {
            ((WardrobeActivity) activity).openWearChooser();
        }
    }

    /**
     * Detaching clears the presenter's subscriptions, so a load still running cannot call
     * showBoxes afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        adapter = null;
    }


    /**
     * Starts a new load; the list arrives later through showBoxes.
     */
    public void refreshBoxes(long itemId) {
        presenter.loadBoxes();
    }

    /**
     * Called on the main thread by the presenter's subscription.
     */
    @Override
    public void showBoxes(List<Look> boxes) {
        adapter.setItems(boxes);
    }

    @Override
    public void onBoxSelected(Look box) {
        Activity activity = getActivity();
        if (activity instanceof WardrobeActivity) {
            ((WardrobeActivity) activity).openBoxFragment(box);
        }
    }

    /**
     * The bar is reset before a new callback is attached and before it is shown. Both actions
     * capture this box, so delete goes to confirmDeleteBox and rename goes to renameBox for the
     * box passed in.
     */
    @Override
    public void onDeleteBox(Look box) {
        Activity activity = getActivity();
        if (activity instanceof WardrobeActivity) {
            ToolbarController bar = ((WardrobeActivity) activity).createSnackbar();
            bar.reset();
            bar.setCallback(new ToolbarController.ToolbarCallback() {
                @Override
                public void onDeleteClick() {
                    ((WardrobeActivity) activity).confirmDeleteBox(box);
                }

                @Override
                public void onRenameClick() {
                    ((WardrobeActivity) activity).renameBox(box);
                }
            });
            bar.show();
        }
    }

    /**
     * Runs on each resume and applies the colour that ThemeAttrResolver returns for the current
     * context.
     */
    private void updateAddButtonTint() {
        if(getContext() instanceof WardrobeActivity){
            add_box.setColorFilter(ThemeAttrResolver.themeColor(getContext()));
        }
    }
}
