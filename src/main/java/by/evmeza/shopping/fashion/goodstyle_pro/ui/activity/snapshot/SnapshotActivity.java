/*
 * Shows a full-screen camera preview and lets the user take a photo, pick one from the gallery, or
 * fall back to the system camera app, then hands the image file to SnapshotPresenter for
 * processing. Shutter and gallery results are saved as JPEG, passed to processFile and followed by
 * the editor video screen, while a system camera result is processed without it. The processing
 * flag and overlay block repeat captures until the presenter reports back through
 * onProcessingSuccess, onProcessingFailed or onError. The presenter must be injected before
 * bindButterKnife, because binding attaches it to this view.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.exit.ExitDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.PhotoTooltipDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.IOException;

public class SnapshotActivity extends BaseActivity implements SnapshotView {

	/**
	 * Flipped together with toggleFacing in onRevertClick; decodeAndTransform mirrors the picture
	 * only while it is true.
	 */
	private boolean useFrontCamera = true;
	/**
	 * Set only through setProcessing; while it is true, onPhotoCameraClick ignores taps.
	 */
	private boolean processing = false;
	/**
	 * Set once a gallery or camera-app result arrives with RESULT_OK and never reset here, so from
	 * then on onResume no longer reopens the preview.
	 */
	private boolean photoPicked = false;

	@BindView(R.id.vImageProcessing)
	LinearLayout vImageProcessing;

	@BindView(R.id.nd_cvProgress)
	ProgressBar nd_cvProgress;

	@BindView(R.id.cameraView)
	CameraView mCameraView;

	@BindView(R.id.ivGalery)
	CVButton mGalleryButton;

	public SnapshotPresenter presenter;

	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView, or the framework rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_snapshot);
		// Injection comes first because bindButterKnife, applyMainConfig and showFirstPhotoTip all
		// use presenter.
		injectPresenter();

		bindButterKnife();

		applyMainConfig();

        showFirstPhotoTip();
	}

    private void showFirstPhotoTip() {
        // isFirstClick reads an unwritten key as true, so the tutorial shows on the first launch
        // and the stored false stops it afterwards.
        if (presenter.isFirstClick("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_PHOTO_CLICK")) {
            showTutorial();
            presenter.setPreference("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_PHOTO_CLICK", false);
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released whenever the screen leaves the foreground, and onResume reopens
		// it.
		if (mCameraView.isOpened())
			mCameraView.close();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!photoPicked)
			startCameraPreview();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// mCameraView becomes null once SnapshotActivity_ViewBinding.unbind clears the bindings,
		// hence the check.
		if (mCameraView != null)
			mCameraView.destroy();
	}

	/**
	 * Wired to the ivRevertCamera view by SnapshotActivity_ViewBinding; the camera is closed
	 * before switching facing and reopened after.
	 */
	@OnClick
	void onRevertClick() {
		mCameraView.close();
		mCameraView.toggleFacing();
		mCameraView.open();
		useFrontCamera = !useFrontCamera;
	}

	@OnClick
	void onPhotoCameraClick() {
		// Guards against a second capture while the previous image is still being processed.
		if (processing) {
			return;
		}

		mCameraView.takePicture();
		setProcessing(true);
		// The listener is added after takePicture and removes itself on the first picture, so
		// repeated shots do not pile up listeners.
		mCameraView.addCameraListener(new CameraListener() {

			@Override
			public void onPictureTaken(PictureResult result) {
				mCameraView.removeCameraListener(this);
				byte[] picture = result.getData();
				// The current configuration orientation and useFrontCamera decide whether
				// decodeAndTransform rotates and mirrors the frame.
				Bitmap image = presenter.decodeAndTransform(picture, getResources().getConfiguration().orientation, useFrontCamera);
				File file = presenter.saveAsJpeg(image);
				presenter.processFile(file);
				// The editor screen opens while processFile is still working in the background;
				// its result comes back with request code 16.
				openEditor();
			}
		});
	}

	@OnClick
	void onChoosePhoto() {
        // The first tap only shows the tooltip and records the flag, so the gallery opens from the
        // second tap on.
        if (presenter.isFirstClick("biz.yourstyle.ui.activity.snapshot.KEY_FIRST_GALERY_CLICK")) {
            showGalleryTooltip(mGalleryButton);
            presenter.setPreference("biz.yourstyle.ui.activity.snapshot.KEY_FIRST_GALERY_CLICK", false);
        } else {
            pickFromGallery();
        }
	}

	private void injectPresenter() {
		// initSnapshotInjector must run before getSnapshotInjector so that the injector exists
		// when inject sets presenter.
		getAppComponent().initSnapshotInjector();
		getAppComponent().getSnapshotInjector()
				.inject(this);
	}

	private void applyMainConfig() {
		// Without this extra the presenter keeps its default gender.
		if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") != null)
			presenter.applyStyleSelection((StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG"));
	}

	// Falls back to the system camera app when the camera view cannot start
	private void startCameraPreview() {
		try {
			mCameraView.open();
		} catch (RuntimeException e) {
			startCameraCapture();
		}
	}

	private void showGalleryTooltip(View v) {
		TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(
				v,
				getString(R.string.tooltip_gallery),
				this
		), new TapTargetView.Listener() {
			@Override
			public void onOuterCircleClick(TapTargetView s) {
				s.dismiss(true);
			}
		});
	}

	private void pickFromGallery() {
		// Request code 15 routes the picked image to the first branch of onActivityResult.
		startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 15);
	}

	private void startCameraCapture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// photoFile is kept in a field because the camera app writes into it and the request-17
		// branch of onActivityResult processes that same file.
		photoFile = presenter.createTempFile();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, presenter.getUriForFile(photoFile));
		startActivityForResult(intent, 17);
	}

	private void showTutorial() {
		PhotoTooltipDialog tutorial = new PhotoTooltipDialog();
		tutorial.create(this);
		tutorial.show();
	}

	private void openEditor() {
		Intent intent = new Intent(SnapshotActivity.this, VideoActivity.class);
		// The extra holds a raw resource id, not a path: editor_ru when the lang string is "ru",
		// and editor_en for any other value.
		intent.putExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH", getString(R.string.lang).equals("ru") ? R.raw.editor_ru : R.raw.editor_en);
		startActivityForResult(intent, 16);
	}

	/**
	 * Keeps the flag and both overlay views in step: shown while true, gone while false.
	 */
	private void setProcessing(boolean processing) {
		if (processing) {
			this.processing = true;
			vImageProcessing.setVisibility(View.VISIBLE);
			nd_cvProgress.setVisibility(View.VISIBLE);
		} else {
			this.processing = false;
			vImageProcessing.setVisibility(View.GONE);
			nd_cvProgress.setVisibility(View.GONE);
		}
	}

	private void startFaceDetection() {
		// Shows an ExitDialog in NOFACE mode; confirming only dismisses it and leaves the user on
		// this screen to try again.
		final ExitDialog dialog = new ExitDialog();
		dialog.create(this);
		dialog.setMode(ExitDialog.Mode.NOFACE);
		dialog.setListener(new ExitDialog.OnExitListener() {
			@Override
			public void onConfirm() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void bindButterKnife() {
		super.bindButterKnife();
		// Attaching only after the views are bound lets presenter callbacks reach the bound views.
		presenter.attach(this);
	}

	@Override
	protected void unbindViews() {
		super.unbindViews();
		// Detach clears the presenter's tracked subscriptions and Picasso targets and recycles its
		// bitmap holder.
		presenter.detach();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 15) {
			if (resultCode == RESULT_OK) {
				photoPicked = true;
				// A RESULT_OK without data leaves the overlay hidden and starts nothing, even
				// though photoPicked is already true.
				if (data != null) {
					setProcessing(true);
					Bitmap myBitmap = null;
					try {
						// If the image cannot be read, the overlay is hidden again and nothing is
						// processed.
						myBitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
					} catch (IOException e) {
						e.printStackTrace();
						setProcessing(false);
						return;
					}
					File file = presenter.saveAsJpeg(myBitmap);
					presenter.processFile(file);
					openEditor();
				}
			}
		} else if (requestCode == 17) {
			if (resultCode == RESULT_OK) {
				photoPicked = true;
				setProcessing(true);
				// No editor is opened on this path; the presenter's outcome callbacks decide what
				// happens next.
				presenter.processFile(photoFile);
			}
		} else if (requestCode == 16) {
			// Cancelling the editor closes this screen too; any other result leaves it open while
			// processing continues.
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
		}
    }

	@Override
	public void onError(Throwable throwable) {
		// The default back handling runs first, and then startErrorActivity from BaseActivity
		// receives the throwable.
		super.onBackPressed();
		startErrorActivity(throwable, false);
	}

	@Override
	public void onProcessingSuccess() {
		// Returns RESULT_OK with an empty Intent to whatever started this screen.
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onProcessingFailed() {
		setProcessing(false);
		startFaceDetection();
	}
}
