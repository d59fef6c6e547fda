/*
 * A bottom bar of four EditorButton toggles plus a second group of views that is shown only in
 * full mode. Each click first resets every button through refreshButtons, then toggles which
 * button is selected, marks a newly selected one pressed and reports that button's EditAction to
 * the ClickListener. The first three buttons react only once setPhotoExist(true) has been called;
 * the fourth always reacts. setPressed lets code select a button by its EditAction through the
 * same click path, so toggling and listener notification behave exactly as for a tap.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;

public class EditorBottomBar extends FrameLayout
{
    private Unbinder unbinder;
    
    @BindView(R.id.nd_cbFirst)
    EditorButton nd_cbFirst;
    @BindView(R.id.nd_cbSecond)
    EditorButton nd_cbSecond;
    @BindView(R.id.nd_cbThird)
    EditorButton nd_cbThird;
    @BindView(R.id.nd_cbFourth)
    EditorButton nd_cbFourth;

    /**
     * Button currently shown pressed, or null; compared by reference so a second click on the same
     * button clears it.
     */
    private EditorButton selectedButton;
    private ClickListener listener;

    /**
     * Kept so refreshButtons can reapply the second group's visibility.
     */
    private boolean fullMode = false;
    private boolean photoExist = false;

    @BindView(R.id.view_second)
    View view_second;
    @BindView(R.id.ll_group_second)
    LinearLayout ll_group_second;

    public EditorBottomBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.custom_editor_bottombar, this);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Without a photo the first three buttons become DISABLE, otherwise UNPRESSED; the fourth is
     * always UNPRESSED. Each button is passed its own type, so only its image changes.
     * selectedButton is left as it is.
     */
    public void refreshButtons() {
        EditorButton.ButtonState buttonState;
        if( !photoExist )
            buttonState = EditorButton.ButtonState.DISABLE;
        else
            buttonState = EditorButton.ButtonState.UNPRESSED;

        nd_cbFirst.updateState( buttonState, nd_cbFirst.getType() );
        nd_cbSecond.updateState( buttonState, nd_cbSecond.getType() );
        nd_cbThird.updateState( buttonState, nd_cbThird.getType() );

        nd_cbFourth.updateState(EditorButton.ButtonState.UNPRESSED, nd_cbFourth.getType() );

        setFullMode(fullMode);
        
        invalidate();
    }

    /**
     * Example: with a photo, the first tap selects the first button and shows it pressed; a second
     * tap sets selectedButton to null, so the button stays unpressed, yet the listener still
     * receives the first button's type both times.
     */
    @OnClick
    void onClickFirst() {
        if( photoExist ) {
            refreshButtons();

            // Clicking the already selected button deselects it
            selectedButton = selectedButton != nd_cbFirst ? nd_cbFirst : null;

            if(selectedButton != null)
                selectedButton.updateState(EditorButton.ButtonState.PRESSED, nd_cbFirst.getType() );

            if( listener != null )
                listener.onButtonClicked( nd_cbFirst.getType() );
        }
    }

    @OnClick
    void onClickSecond() {
        if( photoExist ) {
            refreshButtons();

            selectedButton = selectedButton != nd_cbSecond ? nd_cbSecond : null;

            if(selectedButton != null)
                selectedButton.updateState(EditorButton.ButtonState.PRESSED, nd_cbSecond.getType() );

            if( listener != null )
                listener.onButtonClicked( nd_cbSecond.getType() );
        }
    }

    @OnClick
    void onClickThird() {
        if( photoExist ) {
            refreshButtons();

            selectedButton = selectedButton != nd_cbThird ? nd_cbThird : null;

            if(selectedButton != null)
                selectedButton.updateState(EditorButton.ButtonState.PRESSED, nd_cbThird.getType() );

            if( listener != null )
                listener.onButtonClicked( nd_cbThird.getType() );
        }
    }

    /**
     * Unlike the other three handlers, this one runs even when no photo is set.
     */
    @OnClick
    void onClickFourth() {
        refreshButtons();

        selectedButton = selectedButton != nd_cbFourth ? nd_cbFourth : null;

        if(selectedButton != null)
            selectedButton.updateState(EditorButton.ButtonState.PRESSED, nd_cbFourth.getType() );

        if( listener != null )
            listener.onButtonClicked( nd_cbFourth.getType() );
    }

    public void setListenerClick( ClickListener listener ) { this.listener = listener; }
    
    public void setFullMode( boolean fullMode ) {
        this.fullMode = fullMode;
        
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        int visibility = this.fullMode ? View.VISIBLE : View.GONE;

        ll_group_second.setVisibility( visibility );
        view_second.setVisibility(visibility);
    }

    /**
     * Only stores the flag; the buttons keep their current images until refreshButtons or a click
     * runs.
     */
    public void setPhotoExist(boolean photoExist) { this.photoExist = photoExist; }

    public interface ClickListener {
        void onButtonClicked( EditAction action );
    }

    /**
     * Compares by enum identity and the first match wins; an action no button holds changes
     * nothing but the redraw. Passing the already selected action deselects it.
     */
    public void setPressed( EditAction flag ) {
        if( flag == nd_cbFirst.getType() ) {
            onClickFirst();
        }
        else if( flag == nd_cbSecond.getType() ) {
            onClickSecond();
        }
        else if( flag == nd_cbThird.getType() ) {
            onClickThird();
        }
        else if( flag == nd_cbFourth.getType() ) {
            onClickFourth();
        }

        invalidate();
    }
}
