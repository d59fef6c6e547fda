/*
 * A compound view showing a single image whose drawable is chosen from the button's EditAction
 * type and its ButtonState. The constructor reads an integer mode from the XML attributes,
 * inflates the layout and maps that mode to an initial type through applyMode. updateState stores
 * a new state and then calls setType, which reruns the matching setter so the image follows the
 * state. The eraser, transform and face color types have separate disabled images; the body types
 * only tell pressed from not pressed; the bias, rotate and scale types show one fixed image.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.StyleableIds;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;

public class EditorButton extends LinearLayout
{
	/**
	 * Assigned only by the setters below; applyMode sets it for modes 0 to 7 only, so any other
	 * mode leaves it null.
	 */
	private EditAction buttonType;
	private ButtonState state = ButtonState.UNPRESSED;
	/**
	 * Index into the applyMode table, taken from the first styleable attribute and defaulting to
	 * 0.
	 */
	private int mode = 0;

    private Unbinder unbinder;

    @BindView(R.id.ivnItem)
	ImageView ivItem;

	public EditorButton(Context context, AttributeSet attrs ) {
		super(context, attrs);

		// No default style attribute or resource is given, so values come only from the XML
		// attributes and the theme.
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                StyleableIds.badgeAttrs, 0, 0);
		
		// finally recycles the TypedArray even if reading the value throws.
		try {
			// Initial button kind is read from the first styleable attribute
			this.mode = array.getInt( 0, 0 );
		}
		finally {
			array.recycle();
		}

		initViews();
	}

    private void initViews()
    {
        View view = inflate(getContext(), R.layout.custom_editor_button, this);
        unbinder = ButterKnife.bind( this, view );

        // Has to run after binding, because every setter writes to ivItem.
        applyMode();
    }

    /**
     * Example: mode 2 calls setFaceColor, giving type FACE_COLOR with the unpressed face image,
     * since state starts as UNPRESSED.
     */
    private void applyMode()
	{
		switch( this.mode )
		{
		case 0: setFaceEraser(); break;
		case 1: setFaceTransform(); break;
		case 2: setFaceColor(); break;
		case 3: setBodyColor(); break;
		case 4: setBodyChooseS(); break;
		case 5: setBodyChooseL(); break;
		case 6: setBodyChooseM(); break;
		case 7: setBodyChooseXL(); break;
		}
	}
	
    /**
     * The bias, rotate and scale setters ignore state and leave the scale type unchanged.
     */
    private void setBiasDown()
    {
        buttonType = EditAction.BIAS_DOWN;
        ivItem.setImageResource( R.drawable.ic_editor_down );
    }
    
    private void setBiasLeft()
    {
        buttonType = EditAction.BIAS_LEFT;
        ivItem.setImageResource( R.drawable.ic_editor_left );
    }
    
    private void setBiasRight()
    {
        buttonType = EditAction.BIAS_RIGHT;
        ivItem.setImageResource( R.drawable.ic_editor_right );
    }
    
    private void setBiasUp()
    {
        buttonType = EditAction.BIAS_UP;
        ivItem.setImageResource( R.drawable.ic_editor_up );
    }
    
    /**
     * Only PRESSED is tested, so a DISABLE state shows the unpressed image.
     */
    private void setBodyChooseL()
    {
        buttonType = EditAction.BODY_CHOOSE_L;
        ivItem.setImageResource( this.state == ButtonState.PRESSED ? R.drawable.ic_body_chooser_l_pressed : R.drawable.ic_body_chooser_l_unpressed );
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    private void setBodyChooseM()
    {
        buttonType = EditAction.BODY_CHOOSE_M;
        ivItem.setImageResource( this.state == ButtonState.PRESSED ? R.drawable.ic_body_chooser_m_pressed : R.drawable.ic_body_chooser_m_unpressed );
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    private void setBodyChooseS()
    {
        buttonType = EditAction.BODY_CHOOSE_S;
        ivItem.setImageResource( this.state == ButtonState.PRESSED ? R.drawable.ic_body_chooser_s_pressed : R.drawable.ic_body_chooser_s_unpressed );
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    private void setBodyChooseXL()
    {
        buttonType = EditAction.BODY_CHOOSE_XL;
        ivItem.setImageResource( this.state == ButtonState.PRESSED ? R.drawable.ic_body_chooser_xl_pressed : R.drawable.ic_body_chooser_xl_unpressed );
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    /**
     * Body color uses the same drawables as the M body chooser.
     */
    private void setBodyColor()
    {
        buttonType = EditAction.BODY_COLOR;
        ivItem.setImageResource( this.state == ButtonState.PRESSED ? R.drawable.ic_body_chooser_m_pressed : R.drawable.ic_body_chooser_m_unpressed );
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    /**
     * One image for each of the three states; the same pattern is used by setFaceColor and
     * setFaceTransform.
     */
    private void setFaceEraser()
    {
        buttonType = EditAction.FACE_ERASER;
        switch( state )
        {
        case DISABLE: ivItem.setImageResource( R.drawable.ic_editor_eraser_disable ); break;
        case PRESSED: ivItem.setImageResource( R.drawable.ic_editor_eraser_press ); break;
        case UNPRESSED: ivItem.setImageResource( R.drawable.ic_editor_eraser_unpress ); break;
        }
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    private void setFaceColor()
    {
        buttonType = EditAction.FACE_COLOR;
        switch( state )
        {
        case DISABLE: ivItem.setImageResource( R.drawable.ic_editor_face_disable ); break;
        case PRESSED: ivItem.setImageResource( R.drawable.ic_editor_face_press ); break;
        case UNPRESSED: ivItem.setImageResource( R.drawable.ic_editor_face_unpress ); break;
        }
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    private void setRotateLeft()
    {
        buttonType = EditAction.ROTATE_LEFT;
        ivItem.setImageResource( R.drawable.ic_editor_rotate_left );
    }
    
    private void setRotateRight()
    {
        buttonType = EditAction.ROTATE_RIGHT;
        ivItem.setImageResource( R.drawable.ic_editor_rotate_right );
    }
    
    private void setScaleMinus()
    {
        buttonType = EditAction.SCALE_MINUS;
        ivItem.setImageResource( R.drawable.ic_editor_scale_minus );
    }
    
    private void setScalePlus()
    {
        buttonType = EditAction.SCALE_PLUS;
        ivItem.setImageResource( R.drawable.ic_editor_scale_plus );
    }
    private void setFaceTransform()
    {
        buttonType = EditAction.FACE_TRANSFORM;
        switch( state )
        {
        case DISABLE: ivItem.setImageResource( R.drawable.ic_editor_transform_disable ); break;
        case PRESSED: ivItem.setImageResource( R.drawable.ic_editor_transform_press ); break;
        case UNPRESSED: ivItem.setImageResource( R.drawable.ic_editor_transform_unpress ); break;
        }
        ivItem.setScaleType( ImageView.ScaleType.FIT_CENTER );
    }
    
    public EditAction getType() { return this.buttonType; }

    public enum ButtonState
    {
        PRESSED,
        UNPRESSED,
        DISABLE
    }
    
    /**
     * State is stored before setType runs, because the setters read it. Example:
     * updateState(PRESSED, FACE_ERASER) shows ic_editor_eraser_press; a type different from the
     * current one also changes the button's type.
     */
    public void updateState( ButtonState state, EditAction type )
    {
        this.state = state;
        setType( type );
        invalidate();
    }
    
    /**
     * Each enum case maps to one setter; returns this so calls can be chained.
     */
    public EditorButton setType( EditAction type )
    {
        switch( type )
        {
        case BODY_COLOR: setBodyColor(); break;
        case FACE_COLOR: setFaceColor(); break;
        case FACE_ERASER: setFaceEraser(); break;
        case FACE_TRANSFORM: setFaceTransform(); break;
        case SCALE_MINUS: setScaleMinus(); break;
        case SCALE_PLUS: setScalePlus(); break;
        case BIAS_UP: setBiasUp(); break;
        case BIAS_DOWN: setBiasDown(); break;
        case BIAS_LEFT: setBiasLeft(); break;
        case BIAS_RIGHT: setBiasRight(); break;
        case ROTATE_LEFT: setRotateLeft(); break;
        case ROTATE_RIGHT: setRotateRight(); break;
        case BODY_CHOOSE_S: setBodyChooseS(); break;
        case BODY_CHOOSE_L: setBodyChooseL(); break;
        case BODY_CHOOSE_M: setBodyChooseM(); break;
        case BODY_CHOOSE_XL: setBodyChooseXL(); break;
        }
        
        invalidate();
        
        return this;
    }
}
