package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A small action bar with a rename and a delete button, shown inside a host FrameLayout like a
 * snack bar. It removes itself after the given duration or after either button is pressed.
 */
public class ToolbarController {

    /**
     * Receives the button presses. The bar is already gone when either method runs.
     */
    public interface ToolbarCallback {
        void onDeleteClick();

        void onRenameClick();
    }

    private final FrameLayout container;
    private final int duration;
    private final LinearLayout bar;
    private final Runnable hideAction = this::hide;
    private ToolbarCallback callback;

    /**
     * The duration is in milliseconds. Nothing is shown until show is called.
     */
    public static ToolbarController make(FrameLayout container, int duration) {
        return new ToolbarController(container, duration);
    }

    private ToolbarController(FrameLayout container, int duration) {
        this.container = container;
        this.duration = duration;
        Context context = container.getContext();
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        ImageButton renameButton = new ImageButton(context);
        renameButton.setImageResource(android.R.drawable.ic_menu_edit);
        renameButton.setBackgroundColor(Color.TRANSPARENT);
        renameButton.setOnClickListener(view -> {
            hide();
            if (callback != null) {
                callback.onRenameClick();
            }
        });
        ImageButton deleteButton = new ImageButton(context);
        deleteButton.setImageResource(android.R.drawable.ic_menu_delete);
        deleteButton.setBackgroundColor(Color.TRANSPARENT);
        deleteButton.setOnClickListener(view -> {
            hide();
            if (callback != null) {
                callback.onDeleteClick();
            }
        });
        bar.addView(renameButton);
        bar.addView(deleteButton);
    }

    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the host of any bar shown before, so only one bar is visible at a time.
     */
    public void reset() {
        container.removeAllViews();
    }

    public void show() {
        if (bar.getParent() == null) {
            container.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.removeCallbacks(hideAction);
        container.postDelayed(hideAction, duration);
    }

    private void hide() {
        container.removeCallbacks(hideAction);
        container.removeView(bar);
    }
}
