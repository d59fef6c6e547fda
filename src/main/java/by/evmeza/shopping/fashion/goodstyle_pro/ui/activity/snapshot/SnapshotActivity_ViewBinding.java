/*
 * Looks up the views SnapshotActivity needs inside a source view, stores them in its fields and
 * routes three clicks to its handlers; unbind reverses both steps. The clickable views are kept in
 * fields only so that unbind can remove their listeners.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;

import com.otaliastudios.cameraview.CameraView;

public class SnapshotActivity_ViewBinding implements Unbinder {
  private SnapshotActivity target;

  private View viewGallery;

  private View viewRevertCamera;

  private View viewPhotoCamera;

  public SnapshotActivity_ViewBinding(final SnapshotActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the given description if the id is absent or the view has
    // the wrong type, so a layout that drops one of these views breaks binding here.
    target.vImageProcessing = Utils.findRequiredViewAsType(source, R.id.vImageProcessing, "field 'vImageProcessing'", LinearLayout.class);
    target.nd_cvProgress = Utils.findRequiredViewAsType(source, R.id.nd_cvProgress, "field 'nd_cvProgress'", ProgressBar.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraView.class);
    // The gallery view serves both as the mGalleryButton field and as a click source, hence
    // findRequiredView followed by castView.
    view = Utils.findRequiredView(source, R.id.ivGalery, "field 'mGalleryButton' and method 'onChoosePhoto'");
    target.mGalleryButton = Utils.castView(view, R.id.ivGalery, "field 'mGalleryButton'", CVButton.class);
    viewGallery = view;
    // DebouncingOnClickListener drops taps that arrive before a previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRevertCamera, "method 'onRevertClick'");
    viewRevertCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhotoCamera, "method 'onPhotoCameraClick'");
    viewPhotoCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoCameraClick();
      }
    });
  }

  @Override
  public void unbind() {
    SnapshotActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them in
    // SnapshotActivity would throw.
    target.vImageProcessing = null;
    target.nd_cvProgress = null;
    target.mCameraView = null;
    target.mGalleryButton = null;

    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewRevertCamera.setOnClickListener(null);
    viewRevertCamera = null;
    viewPhotoCamera.setOnClickListener(null);
    viewPhotoCamera = null;
  }
}
