/*
 * Collects feedback as a star rating or as free text in a full-screen dialog and reports it to a
 * RateListener. After create(activity), the caller chooses the input with showRatingInput or
 * showTextInput, wires the buttons with setCloseButton and setEnterButton, then calls show(). The
 * ratingBar field decides which kind of report Enter sends. Only showRatingInput assigns it, so
 * using showTextInput alone makes Enter send the typed text.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.rate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class RateDialog {

    private Dialog dialog;
    private RateListener listener;
    private RatingBar ratingBar;

    private void dismiss() {
        dialog.dismiss();
    }

    /**
     * Reads the field when Enter is pressed and returns what is typed then, which is an empty
     * string if nothing was entered.
     */
    private String getInputText() {

        EditText etInput = dialog.findViewById(R.id.etRateDialog);
        return etInput.getText().toString();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The rating is cast to int and compared with 4. With five whole-star steps, 4 or 5 calls
     * onHighRating, and 0 to 3 calls onLowRating. The dialog closes even when no listener is set.
     */
    private void onEnterClick(View v) {

        if (listener != null) {

            if (ratingBar != null) {

                if ((int) ratingBar.getRating() >= 4)
                    listener.onHighRating();
                else
                    listener.onLowRating();

            } else
                listener.onTextRate(getInputText());
        }

        dismiss();
    }

    public RateDialog create(Activity activity) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.custom_rate_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return this;
    }

    public RateDialog setListener(RateListener listener) {
        this.listener = listener;
        return this;
    }

    public RateDialog setCloseButton() {

        Button btClose = dialog.findViewById(R.id.btClose);
        btClose.setOnClickListener(v -> onCloseClick(v));

        return this;
    }

    /**
     * Shows the Enter button, labels it with btText and binds it to onEnterClick.
     */
    public RateDialog setEnterButton(String btText) {
        Button btEnter = dialog.findViewById(R.id.btEnter);
        btEnter.setVisibility(View.VISIBLE);
        btEnter.setText(btText);
        btEnter.setOnClickListener(v -> onEnterClick(v));

        return this;
    }

    public void show() {
        dialog.show();
    }

    public RateDialog showTextInput() {

        dialog.findViewById(R.id.ratingBar).setVisibility(View.GONE);
        dialog.findViewById(R.id.etRateDialog).setVisibility(View.VISIBLE);

        return this;
    }

    public RateDialog showRatingInput() {

        dialog.findViewById(R.id.ratingBar).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.etRateDialog).setVisibility(View.GONE);

        // Sets five stars, whole-star steps and a preset of 4. Pressing Enter without touching the
        // bar therefore counts as a high rating.
        ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setVisibility(View.VISIBLE);
        ratingBar.setNumStars(5);
        ratingBar.setRating(4);
        ratingBar.setStepSize(1);

        return this;
    }

    public interface RateListener {
        void onHighRating();
        void onLowRating();
        void onTextRate(String text);
    }
}
