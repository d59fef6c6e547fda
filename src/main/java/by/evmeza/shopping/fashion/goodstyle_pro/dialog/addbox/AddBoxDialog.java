/*
 * Shows a full-screen, untitled dialog that collects a name, a description and a gender, and hands
 * them to a listener as a Look. create sets up the window and layout, setListener and setGender
 * configure the dialog, and show binds the views and displays it, so setGender must come before
 * show. Spinner indexes start at 0, while gender positions start at 1 (1 male, 2 female).
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.addbox;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

public class AddBoxDialog {

    private Dialog dialog;
    private EditText nameBox;
    private EditText descriptionBox;
    private Spinner genderSpinner;
    private OnBoxAddListener listener;
    /**
     * By default the spinner is editable; gender only matters once editing is locked.
     */
    private boolean genderEditable = true;
    private Gender gender = Gender.MALE;

    public interface OnBoxAddListener {
        void onBoxAdded(Look item);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public AddBoxDialog create(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_box);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    public AddBoxDialog setListener(OnBoxAddListener listener) {
        this.listener = listener;
        return this;
    }

    public AddBoxDialog setGender(boolean editable, Gender gender) {
        this.gender = gender;
        genderEditable = editable;
        return this;
    }

    public void show() {
        // Binding runs on every show, so the click handlers and the locked selection are applied
        // again each time.
        bindViews();
        dialog.show();
    }

    private void bindViews() {
        nameBox = dialog.findViewById(R.id.name_box);
        descriptionBox = dialog.findViewById(R.id.description_box);
        genderSpinner = dialog.findViewById(R.id.spinner_gender);

        dialog.findViewById(R.id.bt_add).setOnClickListener(this::onAddClicked);
        dialog.findViewById(R.id.bt_close).setOnClickListener(this::onCloseClicked);

        setupGenderSpinner();
        tintAddButton();

        if (!genderEditable) {
            // Converts the 1-based position to the spinner's 0-based index: FEMALE gives 2, so
            // item 1 is selected.
            genderSpinner.setSelection(genderToPosition(gender) - 1);
            genderSpinner.setEnabled(false);
            genderSpinner.setClickable(false);
        }
    }

    private void setupGenderSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(dialog.getContext(),
                R.array.spinner_gender, R.layout.item_spinner_gender_chooser);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_gender_chooser);
        genderSpinner.setAdapter(adapter);
    }

    private void onAddClicked(View view) {
        if (listener != null) {
            // If the name is too short or no listener is set, the dialog stays open with no
            // feedback.
            if (isNameValid()) {
                listener.onBoxAdded(buildItem());
                dialog.dismiss();
            }
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private boolean isNameValid() {
        // Counts characters after trimming: "  ab " trims to "ab" (2) and fails, while "abc"
        // passes.
        return nameBox != null && nameBox.getText().toString().trim().length() >= 3;
    }

    private Look buildItem() {
        int defaultPosition = genderToPosition(gender);
        // Editable: spinner index 1 becomes position 2, FEMALE. Locked: the preset gender's
        // position is used directly.
        int selected = (genderEditable ? genderSpinner.getSelectedItemPosition() + 1 : defaultPosition);
        Look.Builder builder = new Look.Builder();
        builder.withName(nameBox.getText().toString());
        // The gender's value goes to withColor, and the description text goes to withBrand.
        builder.withColor(genderFromPosition(selected).getValue());
        builder.withBrand(descriptionBox.getText().toString());
        return builder.build();
    }

    private void tintAddButton() {
        dialog.findViewById(R.id.bt_add).getBackground().setColorFilter(ThemeAttrResolver.themeColor(
                dialog.getContext()), PorterDuff.Mode.ADD);
    }
    public Gender genderFromPosition(int position) {
        switch (position) {
            case 1:
                return Gender.MALE;
            case 2:
                return Gender.FEMALE;
            // Any position other than 1 or 2, including 0, falls back to MALE.
            default:
                return Gender.MALE;
        }
    }

    public int genderToPosition(Gender gender) {
        switch (gender) {
            case FEMALE:
                return 2;
            case MALE:
                return 1;
            // Any gender other than MALE or FEMALE maps to position 1.
            default:
                return 1;
        }
    }
}
