/*
 * A bottom bar of five CVButton slots whose button types change with the screen mode.
 * setModeBottom gives each slot a type and the bottom-bar display mode, and hides the fifth slot
 * in DEFAULT and WARDROBE. A click on a slot re-applies the previously selected button's type to
 * reset it, records the new slot, and passes the clicked button's type to the listener. The
 * buttons are bound once in the constructor from the custom_bottombar layout, and setListenerClick
 * must be called before any click.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CVBottomBar extends FrameLayout {

    private OnButtonClickListener listener;
    /**
     * Slot clicked last, null until the first click; selectSlot uses it to find which button to
     * reset.
     */
    private BottomSlot selectedSlot;

    private Unbinder unbinder;

    @BindView(R.id.nd_cbFirst)
    CVButton nd_cbFirst;

    @BindView(R.id.nd_cbSecond)
    CVButton nd_cbSecond;

    @BindView(R.id.nd_cbThird)
    CVButton nd_cbThird;

    @BindView(R.id.nd_cbFourth)
    CVButton nd_cbFourth;

    @BindView(R.id.nd_cbFive)
    CVButton nd_cbFive;

    /**
     * DEFAULT shows profile, photo search, favorite, search. STYLESCREEN shows catalog, wardrobe,
     * photo search, favorite, share. WARDROBE shows home, my wardrobe, photo search, share.
     */
    public enum BottomBarMode {
        DEFAULT, STYLESCREEN,WARDROBE
    }
    private enum BottomSlot
    {
        FIRST, SECOND, THIRD, FOURTH, FIVE;

    }

    public CVBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();

    }



    private void bindViews() {
        // With the bar as root, inflate attaches the layout to it and returns the bar itself, so
        // ButterKnife finds the five buttons among its children.
        unbinder = ButterKnife.bind(this, inflate(getContext(), R.layout.custom_bottombar, this));

    }

    private void selectSlot(CVButton slot, BottomSlot type) {
        // re-apply the type of the previously selected button to reset its state
        if (selectedSlot != null) {
            switch (selectedSlot)
            {
                case FIRST:
                    nd_cbFirst.setType(nd_cbFirst.getType());
                    break;
                case SECOND:
                    nd_cbSecond.setType(nd_cbSecond.getType());
                    break;
                case THIRD:
                    nd_cbThird.setType(nd_cbThird.getType());
                    break;
                case FOURTH:
                    nd_cbFourth.setType(nd_cbFourth.getType());
                    break;
                case FIVE:
                    nd_cbFive.setType(nd_cbFive.getType());
                    break;


            }
        }


        // Example: clicking First, then Third, resets First's type and records THIRD. Clicking
        // Third again resets Third itself before recording THIRD once more.
        selectedSlot = type;
    }

    private void applyDefaultMode(){
        nd_cbFirst.setType(CVButton.ButtonType.PROFILE);
        nd_cbFirst.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbSecond.setType(CVButton.ButtonType.SEARCHPHOTO);
        nd_cbSecond.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbThird.setType(CVButton.ButtonType.FAVORITE);
        nd_cbThird.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbFourth.setType(CVButton.ButtonType.SEARCH); // the catalogue's text search
        nd_cbFourth.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);

        // убираем ненужные кнопки
        nd_cbFive.setVisibility(GONE);

        // Requests a redraw once all slots have their new types.
        invalidate();
    }

    private void applyStyleMode(){
        nd_cbFirst.setType(CVButton.ButtonType.CATALOG);
        nd_cbFirst.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbSecond.setType(CVButton.ButtonType.WARDROBE);
        nd_cbSecond.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbThird.setType(CVButton.ButtonType.SEARCHPHOTO);
        nd_cbThird.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbFourth.setType(CVButton.ButtonType.FAVORITE);
        nd_cbFourth.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbFive.setType(CVButton.ButtonType.SHARE);
        nd_cbFive.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);

        invalidate();
    }

    private void applyWardrobeMode(){
        nd_cbFirst.setType(CVButton.ButtonType.HOME);
        nd_cbFirst.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbSecond.setType(CVButton.ButtonType.MYWARDROBE);
        nd_cbSecond.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbThird.setType(CVButton.ButtonType.SEARCHPHOTO);
        nd_cbThird.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        nd_cbFourth.setType(CVButton.ButtonType.SHARE);
        nd_cbFourth.setDisplayMode(CVButton.DisplayMode.BOTOMBAR);
        // The fifth slot is hidden here, as in DEFAULT, which leaves four buttons.
        nd_cbFive.setVisibility(GONE);

        invalidate();
    }

    @OnClick(R.id.nd_cbFirst)
    void onClickFirst() {
        selectSlot(nd_cbFirst, BottomSlot.FIRST);
        // The type is read after selectSlot, so the listener gets the button's current type.
        // Example: PROFILE for First in DEFAULT mode, CATALOG in STYLESCREEN.
        listener.onButtonClick(nd_cbFirst.getType());
    }

    @OnClick(R.id.nd_cbSecond)
    void onClickSecond() {
        selectSlot(nd_cbSecond, BottomSlot.SECOND);
        listener.onButtonClick(nd_cbSecond.getType());
    }

    @OnClick(R.id.nd_cbThird)
    void onClickThird() {
        selectSlot(nd_cbThird, BottomSlot.THIRD);
        listener.onButtonClick(nd_cbThird.getType());
    }

    @OnClick(R.id.nd_cbFourth)
    void onClickFourth() {
        selectSlot(nd_cbFourth, BottomSlot.FOURTH);
        listener.onButtonClick(nd_cbFourth.getType());
    }

    @OnClick(R.id.nd_cbFive)
    void onClickFive() {
        selectSlot(nd_cbFive, BottomSlot.FIVE);
        listener.onButtonClick(nd_cbFive.getType());
    }

    public interface OnButtonClickListener {
        void onButtonClick(CVButton.ButtonType type);
    }

    public void setListenerClick(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changing mode retypes the buttons but leaves selectedSlot as it was.
     */
    public void setModeBottom(BottomBarMode mode){
        switch (mode){
            case DEFAULT:
                applyDefaultMode();
                break;
            case STYLESCREEN:
                applyStyleMode();
                break;
            case WARDROBE:
                applyWardrobeMode();
                break;
            default:
                break;
        }
    }

}
