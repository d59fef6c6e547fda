package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.squareup.picasso.Picasso;

/**
 * Snack bar with an optional title line above the message, an optional image on the left
 * and one action. It is built on the Material Snackbar, which places itself at the bottom of the
 * screen that holds the given view.
 */
public class SnackBar {

    private final Snackbar snackbar;
    private String title;
    private String message;

    /**
     * The duration is in milliseconds. Nothing is shown until show is called.
     */
    public static SnackBar make(View parent, int duration) {
        return new SnackBar(Snackbar.make(parent, "", duration));
    }

    private SnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void setTitle(String title) {
        this.title = title;
        updateText();
    }

    public void setMessage(String message) {
        this.message = message;
        updateText();
    }

    /**
     * Shows only this text: any title set before is dropped.
     */
    public void setText(String text) {
        this.title = null;
        this.message = text;
        updateText();
    }

    /**
     * Loads the image from the URL into a square view in front of the text.
     */
    public void setImage(String imageUrl) {
        View content = ((ViewGroup) snackbar.getView()).getChildAt(0);
        if (!(content instanceof SnackbarContentLayout) || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageView imageView = new ImageView(content.getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                content.getResources().getDisplayMetrics());
        ((SnackbarContentLayout) content).addView(imageView, 0, new LinearLayout.LayoutParams(size, size));
        Picasso.with(content.getContext()).load(imageUrl).into(imageView);
    }

    public void setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void show() {
        snackbar.show();
    }

    private void updateText() {
        if (TextUtils.isEmpty(title)) {
            snackbar.setText(message == null ? "" : message);
        } else if (TextUtils.isEmpty(message)) {
            snackbar.setText(title);
        } else {
            snackbar.setText(title + "\n" + message);
        }
    }
}
