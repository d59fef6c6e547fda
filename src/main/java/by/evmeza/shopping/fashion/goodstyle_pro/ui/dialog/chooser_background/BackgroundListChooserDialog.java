/*
 * Shows a full-screen dialog with a two-column grid of background types, the default one first,
 * plus a switch that writes an app-wide data-loaded flag. onCreateDialog builds the window.
 * onCreateView binds the views, injects and attaches the presenter and sets up the grid, and
 * onStart fills it. Picking a background or pressing close dismisses the dialog and tells the
 * BackgroundChooserListener, if one is set. setupList reads the dialog field, so onCreateDialog
 * must have run before onCreateView.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.adapter.BackgroundListChooserAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackgroundListChooserDialog extends BaseAppFragment implements BackgroundListChooserAdapter.OnBackgroundChosenListener, MvpView {

    public static final String TAG = BackgroundListChooserDialog.class.getName();

    @BindView(R.id.rw_catalog_list)
    RecyclerView rw_catalog_list;
    @BindView(R.id.tvTitleDialogCatalog)
    TextView tvTitleDialogCatalog;
    @BindView(R.id.scSwap)
    SwitchCompat scSwap;

    /**
     * Package-private so the members injector can assign it.
     */
    BackgroundListChooserPresenter presenter;

    private Unbinder unbinder;

    private BackgroundListChooserAdapter adapter;

    private Dialog dialog;

    private BackgroundChooserListener listener;

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public BackgroundListChooserDialog setListener(BackgroundChooserListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.dialog_chooser_background, container);
        this.unbinder = ButterKnife.bind(this, rootView);

        // Runs after binding because setupList fills the bound views.
        attachPresenter();
        return rootView;
    }

    private void setupList() {
        this.adapter = new BackgroundListChooserAdapter(getContext(), this);
        rw_catalog_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rw_catalog_list.setAdapter(adapter);
        // The title text is read through the dialog's context, so dialog must already be non-null
        // here.
        tvTitleDialogCatalog.setText(dialog.getContext().getResources().getString(R.string.chooser_background));

        // The checked-change listener is already bound. If this call changes the switch state,
        // OnSwapCheckedChanged writes the same value back to the application, leaving the flag as
        // it was.
        this.scSwap.setChecked(GoodStyleApplication.getInstance().isDataLoaded());
    }

    private void attachPresenter() {
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector().injectBackgroundListChooserDialog(this);

        // Attach only after injection, since presenter is null until then.
        presenter.attach(this);

        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, the presenter is detached first, then the views are unbound.
        presenter.detach();
        this.unbinder.unbind();
    }

    @Override
    public void onBackgroundChosen(BackgroundType type) {
        // The listener hears the choice before the dialog closes.
        if (this.listener != null) {
            this.listener.onBackgroundSelected(type);
        }
        dialog.dismiss();
    }

    @OnCheckedChanged(R.id.scSwap)
    void OnSwapCheckedChanged(boolean isEnable) {
        // Stores the switch state on the application object, so it outlives this dialog.
        GoodStyleApplication.getInstance().setDataLoaded(isEnable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Fails at once with NullPointerException if getActivity() returns null.
        final Context context = getActivity();
        Objects.requireNonNull(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_chooser_background);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @OnClick(R.id.bt_close_dialog)
    void exitOnDialog() {
        // Here the dialog closes first and onDialogExit follows, the reverse of the order in
        // onBackgroundChosen.
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onDialogExit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter exists by now because onCreateView runs before onStart. The list is rebuilt and
        // passed to the adapter each time the fragment starts.
        loadBackgrounds();
    }

    private void loadBackgrounds() {
        List<BackgroundType> itemGoodStyleList = new ArrayList<>();
        // Example: enum values A, DEFAULT, B give A, B here, then DEFAULT, A, B after the insert
        // below.
        for (BackgroundType type: BackgroundType.values()) {
            if (type != BackgroundType.DEFAULT) itemGoodStyleList.add(type);
        }
        itemGoodStyleList.add(0, BackgroundType.DEFAULT);
        adapter.setItems(itemGoodStyleList);
    }

    public interface BackgroundChooserListener {
        void onDialogExit();
        void onBackgroundSelected(BackgroundType type);
    }
}
