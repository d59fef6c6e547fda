/*
 * Binds the filter screen's layout views into the fields of a FilterActivity and routes six
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by id in source, so it must run after the layout is in place. A missing id or a
 * view of the wrong type makes Butterknife's Utils throw, and the description string passed with
 * each lookup names the field or method involved. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind may run only once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ExpandableLayout;

/**
 * Holds the activity only until unbind; a null target marks the binding as already cleared.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * These six View fields keep the views that got click listeners. The four root rows have no
   * field on the target, so these fields are the only way unbind can reach them.
   */
  private View viewFilterReset;

  private View viewFilterApply;

  private View viewFilterCategoryRoot;

  private View viewFilterBrandRoot;

  private View viewFilterColorRoot;

  private View viewFilterSortingRoot;

  /**
   * target is final so the anonymous listeners can call its methods; every listener holds the
   * activity until unbind removes it.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.ndCvChooserToolbar = Utils.findRequiredViewAsType(source, R.id.ndCvChooserToolbar, "field 'ndCvChooserToolbar'", CVToolbar.class);
    // The reset button needs both a field and a click handler, so it is found once as a plain
    // View, cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btnFilterReset, "field 'btnFilterReset' and method 'resetFilter'");
    target.btnFilterReset = Utils.castView(view, R.id.btnFilterReset, "field 'btnFilterReset'", Button.class);
    viewFilterReset = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main thread re-enables them, so a quick double tap calls resetFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilterApply, "field 'btnFilterApply' and method 'applyFilter'");
    target.btnFilterApply = Utils.castView(view, R.id.btnFilterApply, "field 'btnFilterApply'", Button.class);
    viewFilterApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilter();
      }
    });
    // The views from here down to swipeRefresh have no handler, so findRequiredViewAsType looks up
    // and casts in one call.
    target.rvFilterCategory = Utils.findRequiredViewAsType(source, R.id.rvFilterCategory, "field 'rvFilterCategory'", RecyclerView.class);
    target.rvFilterBrand = Utils.findRequiredViewAsType(source, R.id.rvFilterBrand, "field 'rvFilterBrand'", RecyclerView.class);
    target.rvFilterColor = Utils.findRequiredViewAsType(source, R.id.rvFilterColor, "field 'rvFilterColor'", RecyclerView.class);
    target.rvFilterSorted = Utils.findRequiredViewAsType(source, R.id.rvFilterSorted, "field 'rvFilterSorted'", RecyclerView.class);
    target.rvFilterWearList = Utils.findRequiredViewAsType(source, R.id.rvFilterWearList, "field 'rvFilterWearList'", RecyclerView.class);
    target.tvFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.tvFilterCategoryName, "field 'tvFilterCategoryName'", TextView.class);
    target.tvFilterBrandName = Utils.findRequiredViewAsType(source, R.id.tvFilterBrandName, "field 'tvFilterBrandName'", TextView.class);
    target.tvFilterColorName = Utils.findRequiredViewAsType(source, R.id.tvFilterColorName, "field 'tvFilterColorName'", TextView.class);
    target.tvFilterSortedName = Utils.findRequiredViewAsType(source, R.id.tvFilterSortedName, "field 'tvFilterSortedName'", TextView.class);
    target.etFilterPriceFrom = Utils.findRequiredViewAsType(source, R.id.etFilterPriceFrom, "field 'etFilterPriceFrom'", EditText.class);
    target.etFilterPriceTo = Utils.findRequiredViewAsType(source, R.id.etFilterPriceTo, "field 'etFilterPriceTo'", EditText.class);
    // llFilterWearEmptyList is bound as a plain View, so no cast is checked for it.
    target.llFilterWearEmptyList = Utils.findRequiredView(source, R.id.llFilterWearEmptyList, "field 'llFilterWearEmptyList'");
    target.cvFilterProgress = Utils.findRequiredViewAsType(source, R.id.cvFilterProgress, "field 'cvFilterProgress'", ProgressBar.class);
    target.expFilterCategory = Utils.findRequiredViewAsType(source, R.id.expFilterCategory, "field 'expFilterCategory'", ExpandableLayout.class);
    target.expFilterBrand = Utils.findRequiredViewAsType(source, R.id.expFilterBrand, "field 'expFilterBrand'", ExpandableLayout.class);
    target.expFilterColor = Utils.findRequiredViewAsType(source, R.id.expFilterColor, "field 'expFilterColor'", ExpandableLayout.class);
    target.expFilterPrice = Utils.findRequiredViewAsType(source, R.id.expFilterPrice, "field 'expFilterPrice'", ExpandableLayout.class);
    target.expFilterSorting = Utils.findRequiredViewAsType(source, R.id.expFilterSorting, "field 'expFilterSorting'", ExpandableLayout.class);
    target.expFilterButton = Utils.findRequiredViewAsType(source, R.id.expFilterButton, "field 'expFilterButton'", ExpandableLayout.class);
    target.expFilterCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.expFilterCategoryRecycler, "field 'expFilterCategoryRecycler'", ExpandableLayout.class);
    target.expFilterBrandRecycler = Utils.findRequiredViewAsType(source, R.id.expFilterBrandRecycler, "field 'expFilterBrandRecycler'", ExpandableLayout.class);
    target.expFilterColorRecycler = Utils.findRequiredViewAsType(source, R.id.expFilterColorRecycler, "field 'expFilterColorRecycler'", ExpandableLayout.class);
    target.expFilterSortingRecycler = Utils.findRequiredViewAsType(source, R.id.expFilterSortingRecycler, "field 'expFilterSortingRecycler'", ExpandableLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The four root rows are bound for clicks only; no activity field receives them, and the row
    // views are kept only in this class's own fields.
    view = Utils.findRequiredView(source, R.id.lnFilterCategoryRoot, "method 'visibilityWearCategoryList'");
    viewFilterCategoryRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visibilityWearCategoryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFilterBrandRoot, "method 'visibilityWearBrandList'");
    viewFilterBrandRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visibilityWearBrandList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFilterColorRoot, "method 'visibilityWearColorList'");
    viewFilterColorRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visibilityWearColorList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFilterSortingRoot, "method 'visibilitySortedList'");
    viewFilterSortingRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visibilitySortedList();
      }
    });
  }

  /**
   * Because target is nulled before anything else, a second call finds null and throws
   * IllegalStateException. The activity's view fields are then set to null so it no longer holds
   * the bound layout.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ndCvChooserToolbar = null;
    target.btnFilterReset = null;
    target.btnFilterApply = null;
    target.rvFilterCategory = null;
    target.rvFilterBrand = null;
    target.rvFilterColor = null;
    target.rvFilterSorted = null;
    target.rvFilterWearList = null;
    target.tvFilterCategoryName = null;
    target.tvFilterBrandName = null;
    target.tvFilterColorName = null;
    target.tvFilterSortedName = null;
    target.etFilterPriceFrom = null;
    target.etFilterPriceTo = null;
    target.llFilterWearEmptyList = null;
    target.cvFilterProgress = null;
    target.expFilterCategory = null;
    target.expFilterBrand = null;
    target.expFilterColor = null;
    target.expFilterPrice = null;
    target.expFilterSorting = null;
    target.expFilterButton = null;
    target.expFilterCategoryRecycler = null;
    target.expFilterBrandRecycler = null;
    target.expFilterColorRecycler = null;
    target.expFilterSortingRecycler = null;
    target.swipeRefresh = null;

    // Every listener captured target, so removing each one cuts the link from the views back to
    // the activity before the local references are dropped.
    viewFilterReset.setOnClickListener(null);
    viewFilterReset = null;
    viewFilterApply.setOnClickListener(null);
    viewFilterApply = null;
    viewFilterCategoryRoot.setOnClickListener(null);
    viewFilterCategoryRoot = null;
    viewFilterBrandRoot.setOnClickListener(null);
    viewFilterBrandRoot = null;
    viewFilterColorRoot.setOnClickListener(null);
    viewFilterColorRoot = null;
    viewFilterSortingRoot.setOnClickListener(null);
    viewFilterSortingRoot = null;
  }
}
