/*
 * Compound LinearLayout that inflates the size_editor layout of four EditorButtons, one each for
 * S, M, L and XL; ButterKnife wires their fields and clicks. Whether it comes from a tap or from
 * selectSize, a selection stores selectedSize, resets all four buttons to UNPRESSED, marks the
 * chosen one PRESSED and then notifies the listener. applyGender only changes which buttons are
 * visible.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;

public class SizeButton extends LinearLayout {

    /**
     * Starts as S, but no button is shown pressed until a click or selectSize call.
     */
    private Size selectedSize = Size.S;
    private OnSizeSelectedListener listener;
    private Unbinder unbinder;

    @BindView(R.id.iv_size_S)
    EditorButton iv_size_S;
    @BindView(R.id.iv_size_M)
    EditorButton iv_size_M;
    @BindView(R.id.iv_size_L)
    EditorButton iv_size_L;
    @BindView(R.id.iv_size_XL)
    EditorButton iv_size_XL;

    public interface OnSizeSelectedListener {
        void onSizeSelected(Size size);
    }

    public SizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LinearLayout.inflate(getContext(), R.layout.size_editor, this);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Resetting first keeps at most one button pressed. The listener fires on every call, even
     * when the same size is picked again.
     */
    private void selectButton(EditorButton button) {
        resetButtons();

        // Keeps the pressed button's own type, so only its state changes.
        button.updateState(EditorButton.ButtonState.PRESSED,button.getType());


        if (listener != null) {
            listener.onSizeSelected(selectedSize);
        }
    }

    /**
     * Each button is reset with its own EditAction, so its unpressed look matches its size.
     */
    private void resetButtons() {


        iv_size_S.updateState(EditorButton.ButtonState.UNPRESSED, EditAction.BODY_CHOOSE_S);
        iv_size_M.updateState(EditorButton.ButtonState.UNPRESSED, EditAction.BODY_CHOOSE_M);
        iv_size_L.updateState(EditorButton.ButtonState.UNPRESSED,  EditAction.BODY_CHOOSE_L);
        iv_size_XL.updateState(EditorButton.ButtonState.UNPRESSED,  EditAction.BODY_CHOOSE_XL);
    }

    /**
     * Each handler sets selectedSize before selectButton, because selectButton reports that field
     * to the listener.
     */
    @OnClick
    void onClickS() {
        if (selectedSize != Size.S) {
            selectedSize = Size.S;
        }
        selectButton(iv_size_S);
    }

    @OnClick
    void onClickM() {
        if (selectedSize != Size.M) {
            selectedSize = Size.M;
        }
        selectButton(iv_size_M);
    }

    @OnClick
    void onClickL() {
        if (selectedSize != Size.L) {
            selectedSize = Size.L;
        }
        selectButton(iv_size_L);
    }

    @OnClick
    void onClickXL() {
        if (selectedSize != Size.XL) {
            selectedSize = Size.XL;
        }
        selectButton(iv_size_XL);
    }

    /**
     * Goes through the click handlers, so a selection made in code also notifies the listener. A
     * null size throws NullPointerException at the switch.
     */
    public void selectSize(Size size) {
        switch (size) {
            case S:
                onClickS();
                break;
            case M:
                onClickM();
                break;
            case L:
                onClickL();
                break;
            case XL:
                onClickXL();
                break;
        }
    }

    private void showSizeSOnly() {
        iv_size_S.setVisibility(VISIBLE);
        iv_size_M.setVisibility(GONE);
        iv_size_L.setVisibility(GONE);
        iv_size_XL.setVisibility(GONE);
    }

    /**
     * Shows the same single S button as showSizeSOnly.
     */
    private void showGirlSizes() {
        iv_size_S.setVisibility(VISIBLE);
        iv_size_M.setVisibility(GONE);
        iv_size_L.setVisibility(GONE);
        iv_size_XL.setVisibility(GONE);
    }

    private void showSizeSMAndL() {
        iv_size_S.setVisibility(VISIBLE);
        iv_size_M.setVisibility(VISIBLE);
        iv_size_L.setVisibility(VISIBLE);
        iv_size_XL.setVisibility(GONE);
    }

    private void showAllSizes() {
        iv_size_S.setVisibility(VISIBLE);
        iv_size_M.setVisibility(VISIBLE);
        iv_size_L.setVisibility(VISIBLE);
        iv_size_XL.setVisibility(VISIBLE);
    }
    /**
     * FEMALE shows all four sizes, BOY and GIRL show only S, and every other gender shows S, M and
     * L. Hiding a button changes neither selectedSize nor any pressed state.
     */
    public void applyGender(Gender gender) {
        switch (gender) {

            case FEMALE:
                showAllSizes();
                break;
            case BOY:

                showSizeSOnly();
                break;
            case GIRL:

                showGirlSizes();
                break;

            default:
                showSizeSMAndL();
                break;
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop notifications.
     */
    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }
}
