/*
 * Shows one photo full width in a zoomable image view, using the note of a scheduled look as the
 * image source. newInstance puts the entry into the arguments Bundle. initViews injects and
 * attaches the presenter, reads the entry back and hooks the host toolbar. onStart then reads the
 * note, sets the display mode and loads the image with Picasso. initViews must run before onStart,
 * or entry is still null when readNote runs. The entry must be a ScheduledLook, or the cast in
 * readNote fails.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;

import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

@SuppressWarnings("WeakerAccess")
public class PhotoViewerFragment extends BaseFragment implements MvpView {

    public final static String TAG = PhotoViewerFragment.class.getName();

    /**
     * Assigned by PhotoViewerPresenterInjector during the injection in initViews, so it is null
     * before that.
     */
    PhotoViewerPresenter presenter;

    @BindView(R.id.ivtScaleWear) ImageViewTouch ivtScaleWear;

    private TimedEntity entry;
    private String note;

    //--------------------------------------------------------------------------------------------------------------


    private void readNote() {
        // Throws if the entry is null or not a ScheduledLook. The note string is what loadImage
        // passes to Picasso.
        note = ((ScheduledLook)entry).getNote();
    }

    private void setupToolbarListener() {
        FragmentActivity activity = getActivity();
        // The toolbar is only hooked when the host is a WardrobeActivity, so onButtonClick is only
        // reached under that host and can cast safely.
        if(activity instanceof WardrobeActivity){
            ((WardrobeActivity)activity).getToolbar().setListener( type -> onButtonClick(type));
        }
    }

    private void onButtonClick(CVButton.ButtonType type) {
        // Only the back button acts; every other button type is ignored.
        if(type == CVButton.ButtonType.BACK){
            ((WardrobeActivity)getActivity()).goBack();
        }
    }

    public static PhotoViewerFragment newInstance(TimedEntity entry) {
        Bundle args = new Bundle();
        // Must match the key read in restoreEntry, or the entry comes back null.
        args.putSerializable("biz.yourstyle.constants.WEAR_TO_BOX", entry);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void restoreEntry(Bundle args) {
        // Without arguments the entry stays null, and readNote will then fail in onStart.
        if(args!=null) {
            entry = (TimedEntity) args.getSerializable("biz.yourstyle.constants.WEAR_TO_BOX");
        }
    }

    private void configureImageView() {
        ivtScaleWear.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH);
    }

    private void loadImage() {
        Picasso.with(getContext()).load(note).into(ivtScaleWear);
    }

    //--------------------------------------------------------------------------------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_viewer;
    }

    @Override
    protected void initViews() {
        // The injector is created first so that the following getter returns it for injection.
        getAppComponent().initWardrobeActivityInjector();
        getAppComponent().getWardrobeActivityInjector().injectPhotoViewerFragment(this);
        presenter.attach(this);
        restoreEntry(getArguments());
        setupToolbarListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the image is reloaded each time the fragment becomes visible
        // again.
        readNote();
        configureImageView();
        loadImage();
    }

}
