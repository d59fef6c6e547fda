/*
 * A fragment that supplies its own dialog for editing a look's name and brand. The caller passes
 * the current Look to setBoxInfo, and optionally a success callback, before the dialog starts.
 * onStart copies the look's name and brand into the two fields. The save button builds a new Look
 * with the same id and color plus the edited text and hands it to the injected presenter. When the
 * presenter calls onSuccess, the callback runs and the dialog closes. Views and presenter are
 * attached in onCreateView and released in onDestroy.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

public class RenameBoxDialog
        extends BaseAppFragment implements RenameBoxListener {

    public static final String TAG = RenameBoxDialog.class.getName();

    private Dialog dialog;

    /**
     * Written by RenameBoxDialog_MembersInjector during bindPresenter; package-private so that
     * injector can reach it.
     */
    RenameBoxPresenter presenter;

    private Unbinder unbinder;

    @BindView(R.id.description_rename)
    EditText description_rename;

    @BindView(R.id.name_rename)
    EditText name_rename;

    private Look boxInfo;
    private SuccessCallback successCallback;
    /**
     * Keeps onStart from refilling the fields on a later start, which would overwrite text the
     * user has already edited.
     */
    private boolean fieldsFilled;

    /**
     * Needs at least three characters after trimming. "  ab " trims to "ab" (2) and is rejected; "
     * abc" gives 3 and passes. Also false when the field is not bound.
     */
    private boolean isNameValid(){
        return name_rename != null && name_rename.getText().toString().trim().length() >= 3;
    }

    private void fillFields() {
        name_rename.setText(boxInfo.getName());
        // The description field shows the look's brand, matching setOnSaveNameBox, which writes it
        // back with withBrand.
        description_rename.setText(boxInfo.getBrand());
    }

    private void bindPresenter() {
        // The injector is initialised before it is fetched. Injection must finish before
        // presenter.attach, since presenter is null until then.
        getAppComponent().initDialogInjector();
        getAppComponent().getDialogInjector()
                .injectRenameBoxDialog(this);

        presenter.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_rename_box, container);
        unbinder = ButterKnife.bind(this, view);
        bindPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending save subscriptions, so no onSuccess arrives
        // after destruction.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // requireNonNull fails at once with a NullPointerException if getActivity() returns null.
        dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_rename_box);

        if (dialog.getWindow() != null){
            // The window is sized to its content after setContentView, and its default background
            // is made transparent.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fields are filled once from boxInfo, so it must be set before this point.
        if (!fieldsFilled && boxInfo != null) {
            fillFields();
            fieldsFilled = true;
        }

    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setBoxInfo(Look boxInfo) {
        this.boxInfo = boxInfo;
    }

    @Override
    public void onSuccess() {

        if (successCallback != null)
            successCallback.onSuccess();

        // Runs on the main thread because the presenter observes results there; the callback fires
        // before the dialog closes.
        dialog.dismiss();
    }

    @OnClick(R.id.bt_close)
    void setOnClickClose(){
        dialog.dismiss();
    }

    @OnClick(R.id.bt_save)
    void setOnSaveNameBox(){

        // An invalid name is ignored without feedback: nothing is saved and the dialog stays open.
        if (isNameValid()) {
            Look.Builder builder = new Look.Builder();
            // Id and color are copied from boxInfo, so setBoxInfo must have been called. Only name
            // and brand take the edited, untrimmed text.
            builder.withId(boxInfo.getId());
            builder.withBrand(description_rename.getText().toString());
            builder.withName(name_rename.getText().toString());
            builder.withColor(boxInfo.getColor());
            // The dialog stays open until the presenter reports success through onSuccess.
            presenter.saveBox(builder.build());
        }

    }

    public interface SuccessCallback{
        void onSuccess();
    }

}
