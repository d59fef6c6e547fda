/*
 * Shows a full-screen dialog listing boxes (Look objects) for the user to choose from. The caller
 * passes the list with setBoxes and a listener with setListener. onCreateDialog builds the window.
 * onCreateView inflates the layout, binds the views, injects and attaches the presenter, and fills
 * the RecyclerView through BoxListChooserAdapter. A row tap, the add button and the exit button
 * each dismiss the dialog through the field set in onCreateDialog. The first two notify the
 * listener before dismissing. onDestroy unbinds the views and detaches the presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.adapter.BoxListChooserAdapter;

import java.util.List;
import java.util.Objects;

public class BoxListChooserDialog extends BaseAppFragment implements MvpView, BoxListChooserAdapter.OnBoxClickListener {

    public static final String TAG = BoxListChooserDialog.class.getName();
    private Dialog dialog;
    private List<Look> boxes;
    private OnBoxChosenListener listener;
    @BindView(R.id.rw_list_box)
    RecyclerView rw_list_box;
    private Unbinder unbinder;

    /**
     * Package-private so the members injector can assign it. It stays null until attachPresenter
     * runs the dialog injector.
     */
    BoxListChooserPresenter presenter;

    private void setupList() {
        final BoxListChooserAdapter adapter = new BoxListChooserAdapter(getContext(), this);
        rw_list_box.setLayoutManager(new LinearLayoutManager(getContext()));
        rw_list_box.setAdapter(adapter);
        // boxes holds whatever setBoxes stored. If setBoxes was never called, it is null and the
        // adapter's getItemCount would throw, so setBoxes must come before the view is created.
        adapter.setItems(boxes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_chooser_list_box, container);
        unbinder = ButterKnife.bind(this, view);
        attachPresenter();
        setupList();

        return view;
    }

    private void attachPresenter() {
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector().injectBoxListChooserDialog(this);
        // presenter is only assigned by the injection on the line above, so attach has to come
        // after it.
        presenter.attach(this);
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    public void onBoxClick(long boxId) {
        // The listener is optional, but the dialog is dismissed either way.
        if (listener != null) listener.onBoxChosen(boxId);
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Throws NullPointerException right away if getActivity() returns null, rather than building a
        // dialog without a context.
        dialog = new Dialog((Context) Objects.requireNonNull(getActivity()));
        // Android requires requestWindowFeature to be called before setContentView, so these two
        // lines must stay in this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_chooser_list_box);

        if (dialog.getWindow() != null) {
            // Stretches the window to the full screen and gives it a transparent background, so
            // the layout shows without the default dialog frame.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @OnClick(R.id.bt_addBoxDialog)
    void addBoxDialog(){
        if (listener != null) listener.onAddBoxRequested();
        dialog.dismiss();
    }

    public void setListener(OnBoxChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Stored by reference and read only in setupList, so the list must be set before onCreateView
     * runs for it to appear.
     */
    public void setBoxes(List<Look> boxes) {
        this.boxes = boxes;
    }

    public interface OnBoxChosenListener {
        /**
         * boxId is the id of the Look in the tapped row, passed on from the adapter.
         */
        void onBoxChosen(long boxId);

        void onAddBoxRequested();
    }
    @OnClick(R.id.btExit)
    void exitOnDialog() {
        dialog.dismiss();
    }
}
