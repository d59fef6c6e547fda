/*
 * Delete-confirmation dialog fragment for either a box or a wear item. Callers set the target with
 * setBoxData or setWearData and a DeleteListener before it starts; onStart writes the prompt, and
 * the delete button hands the target to DellDialogPresenter. The presenter answers through
 * onDeleteSuccess or onDeleteFailure, which forward to the listener and dismiss the dialog. The
 * presenter is injected and attached in onCreateView and detached in onDestroy, before the view
 * bindings are released.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

import java.util.Objects;

public class DellDialog extends BaseAppFragment implements DellDialogView {

    public final static String TAG = DellDialog.class.getName();
    /**
     * Once setWearData runs this stays true, and nothing switches back to box mode, so wear data
     * wins over any box data.
     */
    private boolean isWearMode = false;
    private long boxId;
    private String boxName;
    private Dialog dialog;
    private Unbinder unbinder;
    private DeleteListener listener;
    private TimedEntity wearItem;


    @BindView(R.id.description_dell)
    TextView description_dell;

    DellDialogPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_dell_,container);
        unbinder = ButterKnife.bind(this, view);
        attachPresenter();
        return view;
    }

    private void attachPresenter() {
        getAppComponent().initDialogInjector();
        // presenter has no other assignment in this class, so attach below depends on this
        // injection having set it.
        getAppComponent().getDialogInjector().injectDellDialog(this);
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first clears the presenter's pending delete subscriptions, so no result
        // reaches the view after its bindings are nulled below.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_dell_);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        updateDescription();

    }

    @OnClick(R.id.bt_close)
    void setOnClickClose(){
        dialog.dismiss();
    }

    @OnClick(R.id.bt_dell)
    void setOnClickDellBox(){
        // In wear mode a null wear item makes the tap do nothing: no delete, no callback, and the
        // dialog stays open. In box mode boxId is used as is, which is 0 if setBoxData was never
        // called.
        if(isWearMode){
            if (wearItem != null) {
                presenter.deleteItem(this.wearItem);
            }
        }
        else {
            presenter.deleteBox(this.boxId);
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void setBoxData(long id, String name) {
        this.boxId = id;
        this.boxName = name;
    }

    public void setWearData(TimedEntity item) {
        this.wearItem = item;
        this.isWearMode = true;
    }

    @Override
    public void onDeleteSuccess() {
        if (this.listener != null) {
            this.listener.onDeleteSuccess();
        }
        dialog.dismiss();
    }

    @Override
    public void onDeleteFailure() {
        if (this.listener != null) {
            this.listener.onDeleteFailure();
        }
        dialog.dismiss();
    }

    private void updateDescription() {
        if (getActivity() == null) return;
        String result;
        if (isWearMode) {
            result = getActivity().getResources().getString(R.string.dialog_dell_wear);
            description_dell.setText(result);
            return;
        }
        // Without a box name the text keeps whatever the layout provides.
        if (this.boxName == null) return;
        result = getActivity().getResources().getString(R.string.dialog_dell_box);
        // Example: with boxName Summer the text is the dialog_dell_box string followed by a space
        // and "Summer"? with the quotes.
        result =result.concat(" ").concat("\"").concat(this.boxName).concat("\"").concat("?");
        description_dell.setText(result);
    }

    public interface DeleteListener {
        void onDeleteSuccess();
        void onDeleteFailure();
    }
}
