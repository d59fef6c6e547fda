/*
 * A toolbar built from a layout that is inflated into this LinearLayout and bound by ButterKnife.
 * It holds a left and a right CVButton, a title and a logo image. setToolbarState sets all four
 * parts at once, and the mode methods map a ToolbarMode onto it. A tap on either button passes
 * that button's current type to the listener, which must be set with setListener before the first
 * click.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CVToolbar extends LinearLayout {

    @BindView(R.id.ndCbtLeft)
    CVButton cbtLeft;
    @BindView(R.id.ndCbtRight)
    CVButton cbtRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivToolbarIcon)
    ImageView ivToolbarIcon;

    private Unbinder unbinder;
    private ToolbarListener listener;

    /**
     * Receives the ButtonType of the tapped side, so one callback can serve both buttons.
     */
    public interface ToolbarListener {
        void onButtonClick(CVButton.ButtonType type);
    }

    public enum ToolbarMode {
        LOGO, TITLE, TITLEWITHWARDROBE
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public CVToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        // Inflates the toolbar layout as children of this view and binds the annotated fields and
        // click methods; the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, inflate(getContext(), R.layout.custom_toolbar, this));
    }

    private void setModeImage(boolean visible) {
        ivToolbarIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-null type shows the button in white mode and resets the logo drawable. A null type
     * makes the button INVISIBLE, which keeps its layout space, while the title and image use GONE
     * instead.
     */
    private void setModeLeft(CVButton.ButtonType type) {
        if (type != null) {
            cbtLeft.setVisibility(View.VISIBLE);
            cbtLeft.setType(type);
            cbtLeft.setDisplayMode(CVButton.DisplayMode.WHITEMODE);
            ivToolbarIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_no_line));
        } else {
            cbtLeft.setVisibility(View.INVISIBLE);
        }
    }

    private void setModeRight(CVButton.ButtonType type) {
        if (type != null) {
            cbtRight.setVisibility(View.VISIBLE);
            cbtRight.setType(type);
            cbtRight.setDisplayMode(CVButton.DisplayMode.WHITEMODE);
            ivToolbarIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_no_line));
        } else {
            cbtRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null title hides the text view with GONE; otherwise the title is shown bold and in
     * capitals.
     */
    private void setTitle(String title) {
        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvTitle.setAllCaps(true);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * mode controls only whether the logo image is visible. The view is invalidated after all four
     * parts are set.
     */
    public void setToolbarState(CVButton.ButtonType typeLeft, String title, boolean mode, CVButton.ButtonType typeRight) {
        setModeLeft(typeLeft);
        setModeImage(mode);
        setModeRight(typeRight);
        setTitle(title);
        invalidate();
    }

    /**
     * LOGO shows only the logo. TITLE shows a back button, the title and a filter button, with the
     * logo hidden. Any other mode leaves the toolbar as it is.
     */
    public void setModeWithTitle(ToolbarMode mode, String title) {
        switch (mode) {
            case LOGO:
                setToolbarState(null, null, true, null);
                break;
            case TITLE:
                setToolbarState(CVButton.ButtonType.BACK, title, false, CVButton.ButtonType.FILTER);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only for LOGO, which shows the logo with no buttons and no title.
     */
    public void setModeToolbar(ToolbarMode mode) {
        if (mode == ToolbarMode.LOGO) {
            setToolbarState(null, null, true, null);
        }
    }

    public void resetLogo(){
        ivToolbarIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_no_line));
    }

    @OnClick
    void onClickLeft(){
        listener.onButtonClick(cbtLeft.getType());
    }

    @OnClick
    void onClickRight(){
        listener.onButtonClick(cbtRight.getType());
    }

}
