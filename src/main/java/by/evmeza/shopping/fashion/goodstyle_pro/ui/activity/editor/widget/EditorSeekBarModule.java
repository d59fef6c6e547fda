/*
 * A panel of up to four labeled seek bar rows driven by an EditGroup. setSettings hides
 * everything, stores the group and shows, for each option, the row whose index equals the option's
 * id, setting its maximum, progress, progress drawable and label. Moving a bar writes the new
 * progress into every option with that id in the stored group and hands the whole group to the
 * SettingsListener. The panel itself stays hidden until at least one option has been applied.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditGroup;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditOption;

public class EditorSeekBarModule extends LinearLayout
{
    @BindView(R.id.firstSeekBar)
    SeekBar firstSeekBar;
    @BindView(R.id.secondSeekBar)
    SeekBar secondSeekBar;
    @BindView(R.id.thirdSeekBar)
    SeekBar thirdSeekBar;
    @BindView(R.id.fourthSeekBar)
    SeekBar fourthSeekBar;

    @BindView(R.id.firstTextView)
    TextView firstTextView;
    @BindView(R.id.secondTextView)
    TextView secondTextView;
    @BindView(R.id.thirdTextView)
    TextView thirdTextView;
    @BindView(R.id.fourthTextView)
    TextView fourthTextView;

    @BindView(R.id.firstSeekBarModule)
    LinearLayout firstSeekBarModule;
    @BindView(R.id.secondSeekBarModule)
    LinearLayout secondSeekBarModule;
    @BindView(R.id.thirdSeekBarModule)
    LinearLayout thirdSeekBarModule;
    @BindView(R.id.fourthSeekBarModule)
    LinearLayout fourthSeekBarModule;

    private Unbinder unbinder;

    private EditGroup settings = new EditGroup();

	private SettingsListener listener;

	public EditorSeekBarModule(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

    /**
     * Ids 1 to 4 pick a row; any other id falls back to the first row, and textViewFor and
     * moduleFor follow the same rule.
     */
    private SeekBar seekBarFor( int index )
	{
		switch( index )
		{
		case 1: return firstSeekBar;
		case 2: return secondSeekBar;
		case 3: return thirdSeekBar;
		case 4: return fourthSeekBar;
		}
		return firstSeekBar;
	}
	
	private TextView textViewFor( int index )
	{
		switch( index )
		{
		case 1: return firstTextView;
		case 2: return secondTextView;
		case 3: return thirdTextView;
		case 4: return fourthTextView;
		}
		return firstTextView;
	}
	
	private View moduleFor( int index )
	{
		switch( index )
		{
		case 1: return firstSeekBarModule;
		case 2: return secondSeekBarModule;
		case 3: return thirdSeekBarModule;
		case 4: return fourthSeekBarModule;
		}
		return firstSeekBarModule;
	}

    /**
     * Hides the panel itself as well as all four rows.
     */
    private void hideAll()
	{
		if( getVisibility() == View.VISIBLE )
			setVisibility( View.GONE );
		firstSeekBarModule.setVisibility( View.GONE );
		secondSeekBarModule.setVisibility( View.GONE );
		thirdSeekBarModule.setVisibility( View.GONE );
		fourthSeekBarModule.setVisibility( View.GONE );
	}
	
	/**
	 * The two color actions give each bar its own drawable by id; every other action uses the
	 * default. Example: FACE_COLOR with option id 3 gets the tone drawable.
	 */
	private void updateProgressDrawable( EditOption setting )
	{
		if( this.settings != null )
		{
			switch( this.settings.getAction() )
			{
			case FACE_COLOR:
			case BODY_COLOR:
				seekBarFor( setting.getId() ).setProgressDrawable( getResources().getDrawable( progressDrawableFor( setting.getId() ) ) );
				break;
			default:
				seekBarFor( setting.getId() ).setProgressDrawable( getResources().getDrawable( progressDrawableFor( 0 ) ) );
				break;
			}
		}
	}
	
	private void bindSeekBar( SeekBar seekBar, final int id, int max, int value )
	{
		// Max is set before progress so the value is not clamped to an older maximum: with an old
		// max of 100, setting 150 first would leave 100.
		seekBar.setMax( max );
		seekBar.setProgress( value );

        // The listener captures only id; settings and listener are read when the callback fires,
        // so later setSettings or setSeekBarModuleListener calls are used.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Without a listener the option values are not updated either. fromUser is not
                // checked, so progress set in code also notifies.
                if( listener != null )
                {
                    for( EditOption setting : settings.getOptions() )
                    {
                        if( setting.getId() == id )
                            setting.setValue(progress);
                    }
                    listener.onSettingsChanged( settings );
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
	}
	
	private void initViews()
	{
        View view = inflate( getContext(), R.layout.editor_seek_bar_module, this );
        unbinder = ButterKnife.bind( this, view );

		// The panel starts hidden until setSettings supplies options.
		hideAll();
	}
	
	private void applyModule( EditOption setting )
	{
		// The panel becomes visible with the first option applied.
		if( getVisibility() == GONE )
			setVisibility( VISIBLE );
		
		moduleFor( setting.getId() ).setVisibility( View.VISIBLE );
		
		bindSeekBar( seekBarFor( setting.getId() ), setting.getId(), setting.getMax(), setting.getValue() );
		updateProgressDrawable( setting );
		
		// A null label hides the row's text view.
		if( setting.getLabel() != null )
		{
			textViewFor( setting.getId() ).setVisibility( View.VISIBLE );
			textViewFor( setting.getId() ).setText( setting.getLabel() );
		}
		else
			textViewFor( setting.getId() ).setVisibility( View.GONE );
	}
	
	private int progressDrawableFor( int id )
	{
		switch( id )
		{
		case 1: return R.drawable.editor_seekbar_progress_brightness;
		case 2: return R.drawable.editor_seekbar_progress_contrast;
		case 3: return R.drawable.editor_seekbar_progress_tone;
		case 4: return R.drawable.editor_seekbar_progress_saturation;
		}
		return R.drawable.editor_seekbar_progress_default;
	}
	
	public interface SettingsListener
	{
		void onSettingsChanged(EditGroup settings );
	}
	
	public void setSeekBarModuleListener( SettingsListener listener )
	{
		this.listener = listener;
	}
	
	/**
	 * A null or empty group, or one without options, leaves the panel and every row hidden.
	 */
	public void setSettings( EditGroup settings )
	{
		hideAll();
		
		this.settings = settings;
		
		if( settings != null && settings.getOptions() != null && settings.getOptions().size() > 0 ) for( EditOption setting : settings.getOptions() )
			applyModule( setting );
	}
}
