/*
 * Binds every view the style activity uses by resource id and wires seven buttons and one switch
 * to activity methods. The constructor sets each field, and for clickable views it keeps the view
 * in a private field. That lets unbind later remove the listeners after nulling all activity
 * fields. Missing ids or views of the wrong class make the lookup throw, so the layout must
 * contain them all.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVColorPicker;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;

public class WardrobeStyleActivity_ViewBinding implements Unbinder {
  private WardrobeStyleActivity target;

  /**
   * These eight view fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View backView;

  private View menuView;

  private View photoView;

  private View dressedView;

  private View createRlView;

  private View addToWardrobeView;

  private View swapView;

  private View plusView;

  public WardrobeStyleActivity_ViewBinding(WardrobeStyleActivity target, View source) {
    this.target = target;

    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.vStyleBuilder = Utils.findRequiredViewAsType(source, R.id.vStyleBuilder, "field 'vStyleBuilder'", WardrobeStyleBuilderView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    // One local is reused for each view that needs both a field and a listener.
    View view;
    // Found as a plain View first and then cast, so the same reference can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", CVButton.class);
    backView = view;
    // Butter Knife's debouncing listener drops further clicks until a reset posted to the main
    // thread runs, so a quick double tap calls onBackClick once. All click handlers below use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onMenuClick'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", CVButton.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'btnPhotoClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", CVButton.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDressed, "field 'btnDressed' and method 'onDressedClick'");
    target.btnDressed = Utils.castView(view, R.id.btnDressed, "field 'btnDressed'", TextView.class);
    dressedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDressedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_createRL, "field 'btn_createRL' and method 'onCreateRl'");
    target.btn_createRL = Utils.castView(view, R.id.btn_createRL, "field 'btn_createRL'", CVButton.class);
    createRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToWardrobe, "field 'btnAddToWardrobe' and method 'onAddToWardrobeClick'");
    target.btnAddToWardrobe = Utils.castView(view, R.id.btnAddToWardrobe, "field 'btnAddToWardrobe'", CVButton.class);
    addToWardrobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWardrobeClick();
      }
    });
    // The field cpdProgress is bound to the view with id cvMainProgress; the field and id names
    // differ.
    target.cpdProgress = Utils.findRequiredViewAsType(source, R.id.cvMainProgress, "field 'cpdProgress'", ProgressBar.class);
    target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'", LinearLayout.class);
    target.cvColorPicker = Utils.findRequiredViewAsType(source, R.id.cvColorPicker, "field 'cvColorPicker'", CVColorPicker.class);
    target.nd_CVBottomBar = Utils.findRequiredViewAsType(source, R.id.nd_CVBottomBar, "field 'nd_CVBottomBar'", CVBottomBar.class);
    // Kept as a plain View, so no type check is done on it.
    target.vSwapSwitcher = Utils.findRequiredView(source, R.id.vSwapSwitcher, "field 'vSwapSwitcher'");
    view = Utils.findRequiredView(source, R.id.scSwap, "field 'scSwap' and method 'OnSwapCheckedChanged'");
    target.scSwap = Utils.castView(view, R.id.scSwap, "field 'scSwap'", SwitchCompat.class);
    swapView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state of the switch.
        target.OnSwapCheckedChanged(p1);
      }
    });
    target.vPreviewPhoto = Utils.findRequiredView(source, R.id.vPreviewPhoto, "field 'vPreviewPhoto'");
    target.panoramaImageView = Utils.findRequiredViewAsType(source, R.id.panorama_image_view, "field 'panoramaImageView'", PanoramaImageView.class);
    // The whole plus group is the click target; iv_plus below is bound only as an image field.
    view = Utils.findRequiredView(source, R.id.ll_grop_plus, "field 'll_grop_plus' and method 'onPlusClick'");
    target.ll_grop_plus = Utils.castView(view, R.id.ll_grop_plus, "field 'll_grop_plus'", LinearLayout.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClick();
      }
    });
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
  }

  @Override
  public void unbind() {
    WardrobeStyleActivity target = this.target;
    // Unbinding more than once throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vStyleBuilder = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.btnBack = null;
    target.btnMenu = null;
    target.btnPhoto = null;
    target.btnDressed = null;
    target.btn_createRL = null;
    target.btnAddToWardrobe = null;
    target.cpdProgress = null;
    target.lnEmptyWearList = null;
    target.cvColorPicker = null;
    target.nd_CVBottomBar = null;
    target.vSwapSwitcher = null;
    target.scSwap = null;
    target.vPreviewPhoto = null;
    target.panoramaImageView = null;
    target.ll_grop_plus = null;
    target.iv_plus = null;

    // Listeners are detached so the views hold no callbacks into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    dressedView.setOnClickListener(null);
    dressedView = null;
    createRlView.setOnClickListener(null);
    createRlView = null;
    addToWardrobeView.setOnClickListener(null);
    addToWardrobeView = null;
    ((CompoundButton) swapView).setOnCheckedChangeListener(null);
    swapView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
