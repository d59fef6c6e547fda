/*
 * Binds the fragment's zoomable image view by id and clears it on unbind. The lookup throws if the
 * layout lacks that view or it has another class.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PhotoViewerFragment_ViewBinding implements Unbinder {
  private PhotoViewerFragment target;

  public PhotoViewerFragment_ViewBinding(PhotoViewerFragment target, View source) {
    this.target = target;

    target.ivtScaleWear = Utils.findRequiredViewAsType(source, R.id.ivtScaleWear, "field 'ivtScaleWear'", ImageViewTouch.class);
  }

  @Override
  public void unbind() {
    PhotoViewerFragment target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivtScaleWear = null;
  }
}
