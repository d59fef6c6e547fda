/*
 * Lets the user narrow a product list by category, brand, color, price range and sort order, and
 * shows matching items in a paged list that loads more as it scrolls. The injected presenter does
 * all loading and calls back through the FilterView methods; showProductList fills the category
 * and brand adapters, and showFilterSettings adopts a filter, syncs labels, positions and
 * selections, and then queries items. Each user change edits the shared filterConfig and calls
 * presentFilter again. Apply can save the filter and returns it to the caller as the activity
 * result, while reset clears the choices in place and reloads.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.EndlessScrollListener;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Variant;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.PriceLevel;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.IndexFinder;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.NameLookup;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter.FilterBrandAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter.FilterCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter.FilterColorAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter.FilterSortedAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter.FilterWearListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.dialog.WearDescriptionDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterActivity extends BaseActivity implements FilterView,
        FilterWearListAdapter.WearSelectionListener,
        FilterCategoryAdapter.CategorySelectionListener,
        FilterBrandAdapter.BrandSelectionListener,
        FilterColorAdapter.ColorSelectionListener,
        FilterSortedAdapter.SortSelectionListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.cvFilterProgress)
    ProgressBar cvFilterProgress;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvFilterWearList)
    RecyclerView rvFilterWearList;
    @BindView(R.id.ndCvChooserToolbar)
    CVToolbar ndCvChooserToolbar;
    @BindView(R.id.llFilterWearEmptyList)
    View llFilterWearEmptyList;
    @BindView(R.id.expFilterCategory)
    ExpandableLayout expFilterCategory;
    @BindView(R.id.expFilterCategoryRecycler)
    ExpandableLayout expFilterCategoryRecycler;
    @BindView(R.id.rvFilterCategory)
    RecyclerView rvFilterCategory;
    @BindView(R.id.tvFilterCategoryName)
    TextView tvFilterCategoryName;
    @BindView(R.id.expFilterBrand)
    ExpandableLayout expFilterBrand;
    @BindView(R.id.expFilterBrandRecycler)
    ExpandableLayout expFilterBrandRecycler;
    @BindView(R.id.rvFilterBrand)
    RecyclerView rvFilterBrand;
    @BindView(R.id.tvFilterBrandName)
    TextView tvFilterBrandName;
    @BindView(R.id.expFilterColor)
    ExpandableLayout expFilterColor;
    @BindView(R.id.expFilterColorRecycler)
    ExpandableLayout expFilterColorRecycler;
    @BindView(R.id.rvFilterColor)
    RecyclerView rvFilterColor;
    @BindView(R.id.tvFilterColorName)
    TextView tvFilterColorName;
    @BindView(R.id.expFilterSorting)
    ExpandableLayout expFilterSorting;
    @BindView(R.id.expFilterSortingRecycler)
    ExpandableLayout expFilterSortingRecycler;
    @BindView(R.id.tvFilterSortedName)
    TextView tvFilterSortedName;
    @BindView(R.id.rvFilterSorted)
    RecyclerView rvFilterSorted;
    @BindView(R.id.expFilterPrice)
    ExpandableLayout expFilterPrice;
    @BindView(R.id.etFilterPriceFrom)
    EditText etFilterPriceFrom;
    @BindView(R.id.etFilterPriceTo)
    EditText etFilterPriceTo;
    @BindView(R.id.expFilterButton)
    ExpandableLayout expFilterButton;
    @BindView(R.id.btnFilterApply)
    Button btnFilterApply;
    @BindView(R.id.btnFilterReset)
    Button btnFilterReset;

    FilterPresenter presenter;

    /**
     * Flags read from the launching intent; together with colorEnabled they decide which filter
     * sections are hidden and which join expandableLayouts.
     */
    private boolean saveEnabled = true;
    private boolean categoryEnabled = true;
    private boolean brandEnabled = true;
    /**
     * Starts false and nothing in this class sets it, so the color section is hidden and left out
     * of expandableLayouts.
     */
    private boolean colorEnabled = false;
    private boolean wearDescriptionEnabled = true;
    /**
     * When true, reset keeps the chosen category, and the value is passed to every item query and
     * to the category adapter.
     */
    private boolean dressable;
    /**
     * Set only by applyFilter, so returnResult finishes the activity only after an explicit apply.
     */
    private boolean applyRequested = false;

    /**
     * Both come from intent extras and stay null when the extra is missing; filterConfig can also
     * be filled later by showFilterSettings.
     */
    private StyleSelection mainConfig;
    private SharedFilterValues filterConfig;
    private FilterWearListAdapter wearListAdapter;
    private FilterCategoryAdapter categoryAdapter;
    private FilterBrandAdapter brandAdapter;
    private FilterColorAdapter colorAdapter;
    private FilterSortedAdapter sortedAdapter;

    /**
     * Row indexes of the current selections, used to scroll each list back to its selected row
     * when it is reopened or reset.
     */
    private int categoryPosition;
    private int brandPosition;
    private int colorPosition;

    /**
     * Sections that collapseOthers toggles whenever one section's list is opened or closed;
     * rebuilt on each onStart from the enable flags.
     */
    private List<ExpandableLayout> expandableLayouts = new ArrayList<>();

    /**
     * True while a page request is in flight; the scroll listener reads it through isLoading, so
     * it does not fire again before showBrandList clears it.
     */
    private boolean loadingMore = false;
    /**
     * Items gathered across all pages so far; showBrandList appends to it and refresh replaces it.
     */
    private List<ProductItem> wearItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter);

        // Injection must come first, because bindButterKnife attaches the presenter and would see
        // a null field otherwise.
        initPresenter();
        readIntentExtras();
        bindButterKnife();
        setupToolbar();
        tintApplyButton();
        setupRecyclerViews();
        // Runs after the intent flags are read and the views are bound, since it reads the first
        // and hides the second.
        hideDisabledFilters();
    }

    private void hideDisabledFilters(){
        if (!categoryEnabled)
            expFilterCategory.setVisibility(View.GONE);
        if (!brandEnabled)
            expFilterBrand.setVisibility(View.GONE);
        if (!colorEnabled)
            expFilterColor.setVisibility(View.GONE);
    }

    private void setupRecyclerViews(){
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFilterWearList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setOnRefreshListener(this);
        wearListAdapter = new FilterWearListAdapter(FilterActivity.this, this);
        rvFilterWearList.setAdapter(wearListAdapter);

        // Endless paging over the item list: reaching the end advances the presenter's sort option
        // by one and reruns the query with the same filter, and a changed filter counts as the
        // last page.
        rvFilterWearList.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {

            @Override
            public boolean isLastPage() {
                return presenter.isFilterChanged();
            }

            @Override
            public void hideLoading() {}

            @Override
            public void loadNextPage() {}

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void onLoadMore() {
                // Set before the request so isLoading blocks repeat triggers until showBrandList
                // resets it.
                loadingMore = true;
                presenter.setSortOption(presenter.getSortOption() + 1);
                presentFilter(filterConfig);
            }

        });

        categoryAdapter = new FilterCategoryAdapter(FilterActivity.this, this);
        rvFilterCategory.setLayoutManager(new LinearLayoutManager(this));
        rvFilterCategory.setAdapter(categoryAdapter);

        brandAdapter = new FilterBrandAdapter(FilterActivity.this, this);
        rvFilterBrand.setLayoutManager(new LinearLayoutManager(this));
        rvFilterBrand.setAdapter(brandAdapter);

        colorAdapter = new FilterColorAdapter(FilterActivity.this, this);
        rvFilterColor.setLayoutManager(new LinearLayoutManager(this));
        rvFilterColor.setAdapter(colorAdapter);

        sortedAdapter = new FilterSortedAdapter(FilterActivity.this, this);
        rvFilterSorted.setLayoutManager(new LinearLayoutManager(this));
        rvFilterSorted.setAdapter(sortedAdapter);
    }

    private void tintApplyButton(){
        // ADD blends the theme color into the button background's existing pixels instead of
        // replacing them.
        btnFilterApply.getBackground().setColorFilter(ThemeAttrResolver.themeColor(this), PorterDuff.Mode.ADD);
    }

    private void setupToolbar(){
        ndCvChooserToolbar.setToolbarState(CVButton.ButtonType.BACK, getString(R.string.bt_filter),
                false, null);
        ndCvChooserToolbar.setListener(this::onToolbarClick);
    }

    private void initPresenter(){
        getAppComponent().initFilterInjector();
        getAppComponent().getFilterInjector().inject(this);
    }

    private void onToolbarClick(CVButton.ButtonType buttonType){
        switch (buttonType){
            case BACK:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        // The presenter is attached here, after the views are bound, so its callbacks can reach
        // the views.
        presenter.attach(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners and the section list are set on each start; loading starts from the style in
        // mainConfig, and the presenter answers through showProductList.
        setPriceKeyListeners();
        setPriceFocusListeners();
        buildExpandableList();
        requestClientSettings(mainConfig.getStyle());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    // Setup

    private void readIntentExtras(){
        // A missing serializable extra leaves mainConfig or filterConfig null, and missing
        // booleans fall back to the defaults given here, which match the field initializers.
        if (getIntent() != null){
            if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") != null)
                mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
            dressable = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", false);
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG") != null)
                filterConfig = (SharedFilterValues) getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG");
            saveEnabled = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_SAVE_ENABLE", true);
            categoryEnabled = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_CATEGORY_ENABLE", true);
            brandEnabled = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_BRAND_ENABLE", true);
            wearDescriptionEnabled = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_WEAR_DESCRIPTION_DIALOG_ENABLE", true);
        }
    }

    private void buildExpandableList(){
        // onStart can run more than once; rebuild instead of appending duplicates
        expandableLayouts.clear();
        // Sections are added in screen order; with category and brand on, the list is category,
        // brand, price, sorting, button.
        if (categoryEnabled)
            expandableLayouts.add(expFilterCategory);
        if (brandEnabled)
            expandableLayouts.add(expFilterBrand);
        if (colorEnabled)
            expandableLayouts.add(expFilterColor);
        expandableLayouts.add(expFilterPrice);
        expandableLayouts.add(expFilterSorting);
        expandableLayouts.add(expFilterButton);
    }

    @Override
    public void showLoading() {
        cvFilterProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        cvFilterProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable error) {
        startErrorActivity(error, false);
    }



    // Loading

    private void requestClientSettings(Gender gender){
        // The gender from mainConfig drives the first load; the result arrives in showProductList.
        presenter.loadProducts(gender);
    }

    private void requestFromMainConfig(){
        // Categories are requested only after products have arrived, as showProductList calls this
        // after posting the adapter update.
        if (mainConfig != null)
            presenter.loadCategories(mainConfig.getStyle());
    }



    // Logic

    private void collapseOthers(ExpandableLayout expandableLayout){
        // Flips every other listed section rather than closing it, so each section's state changes
        // on every toggle. Example: opening the category list toggles brand, price, sorting and
        // the button row, but not the category header itself.
        for (ExpandableLayout expandable : expandableLayouts){
            if (expandable != expandableLayout)
                expandable.toggle();
        }
    }

    private void toggleLayout(ExpandableLayout layoutListener, ExpandableLayout layoutChanger){
        // The inner list opens or closes, and then all other sections flip around the header that
        // was passed in.
        layoutChanger.toggle();
        collapseOthers(layoutListener);
    }

    private void validatePriceFrom(){
        // If the text does not parse, the local value stays 0 and the filter's lower bound is
        // cleared to 0.
        int priceFrom = 0;
        try {
            priceFrom = Integer.valueOf(etFilterPriceFrom.getEditableText().toString());
            filterConfig.setPriceFrom(priceFrom);
        } catch (Exception e){
            filterConfig.setPriceFrom(0);
        }
        // A lower bound above the upper one clears the upper bound. Example: from 500 with to 300
        // resets to to 0 and blanks its field; with to already 0 (no limit), any positive from
        // also clears it, which changes nothing.
        if (priceFrom > filterConfig.getPriceTo()){
            filterConfig.setPriceTo(0);
            etFilterPriceTo.setText("");
        }
    }

    private void validatePriceTo(){
        int priceTo = 0;
        try {
            priceTo = Integer.valueOf(etFilterPriceTo.getEditableText().toString());
            filterConfig.setPriceTo(priceTo);
        } catch (Exception e){
            filterConfig.setPriceTo(0);
        }
        // Zero means no upper limit, so only a real upper bound below the lower bound clears the
        // lower one. Example: from 200, to 150 clears from; an empty to field gives 0 and keeps
        // from.
        if (priceTo < filterConfig.getPriceFrom() && priceTo != 0){
            filterConfig.setPriceFrom(0);
            etFilterPriceFrom.setText("");
        }
    }

    private void onPriceFromFocusChanged(View v, boolean gainFocus){
        // Prices are committed only when a field loses focus, and each commit reruns the item
        // query.
        if (!gainFocus && filterConfig != null){
            validatePriceFrom();
            presentFilter(filterConfig);
        }
    }

    private void onPriceToFocusChanged(View v, boolean gainFocus){
        if (!gainFocus && filterConfig != null){
            validatePriceTo();
            presentFilter(filterConfig);
        }
    }

    private boolean onPriceFromKey(View v, int keyCode, KeyEvent event){
        // Enter on key-down clears focus, which fires the focus listener, so the price is
        // validated and the query rerun; returning true consumes the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case KeyEvent.KEYCODE_ENTER:
                    etFilterPriceFrom.clearFocus();
                    return true;
            }
        }
        return false;
    }

    private boolean onPriceToKey(View v, int keyCode, KeyEvent event){
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case KeyEvent.KEYCODE_ENTER:
                    etFilterPriceTo.clearFocus();
                    return true;
            }
        }
        return false;
    }

    private void presentFilter(SharedFilterValues filter){
        presenter.loadWears(filter, dressable);
    }

    private void saveFilter(SharedFilterValues filter){
        presenter.loadWearCount(filter);
    }



    // Presentation

    private void setPriceFocusListeners(){
        etFilterPriceFrom.setOnFocusChangeListener(this::onPriceFromFocusChanged);
        etFilterPriceTo.setOnFocusChangeListener(this::onPriceToFocusChanged);
    }

    private void setPriceKeyListeners(){
        etFilterPriceFrom.setOnKeyListener(this::onPriceFromKey);
        etFilterPriceTo.setOnKeyListener(this::onPriceToKey);
    }

    private void updatePriceFields(){
        // A price of 0 means no bound and is shown as an empty field.
        etFilterPriceFrom.setText(filterConfig.getPriceFrom() == 0 ? "" : String.valueOf(filterConfig.getPriceFrom()));
        etFilterPriceTo.setText(filterConfig.getPriceTo() == 0 ? "" : String.valueOf(filterConfig.getPriceTo()));
    }

    private void showWearDescription(ProductItem wear){
        WearDescriptionDialog wearDescriptionDialog = new WearDescriptionDialog();
        wearDescriptionDialog.setWearItem(wear);
        wearDescriptionDialog.show(getSupportFragmentManager(), WearDescriptionDialog.TAG);
    }

    private void bindWearData(FilterCriteria response){
        // Categories and brands both come from the product-list response; the color and sort
        // adapters are not filled here.
        categoryAdapter.setCategories(response.getProducts(), dressable);
        brandAdapter.setBrands(response.getOptions());
    }

    private void returnResult(SharedFilterValues config){
        // Guards against finishing before an apply has been requested.
        if (!applyRequested)
            return;

        Intent intent = new Intent();
        // The result uses the same extra key the filter arrived under, so the caller reads it back
        // the way it sent it.
        intent.putExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG", config);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void clearPriceFocus(){
        // Clearing focus fires the focus listeners, which commit any typed price into filterConfig
        // and rerun the query.
        if (etFilterPriceFrom.isFocused())
            etFilterPriceFrom.clearFocus();
        if (etFilterPriceTo.isFocused())
            etFilterPriceTo.clearFocus();
    }



    // Adapter listeners

    @Override
    public void onWearSelected(ProductItem wearItem) {
        // A tapped item opens the description dialog only when the caller allowed it.
        if (wearDescriptionEnabled)
            showWearDescription(wearItem);
    }

    @Override
    public void onCategorySelected(Product category, int categoryPosition) {
        // Stores the category code and row, relabels the header, closes the list, flips the other
        // sections, and reruns the query with the new category.
        filterConfig.setWearCategoryId(category.getCode());
        tvFilterCategoryName.setText(category.getDisplayTitle());
        this.categoryPosition = categoryPosition;
        toggleLayout(expFilterCategory, expFilterCategoryRecycler);
        presentFilter(filterConfig);
    }

    @Override
    public void onBrandSelected(Option brand, int brandPosition) {
        filterConfig.setBrandId(brand.getCode());
        tvFilterBrandName.setText(brand.getDisplayName());
        this.brandPosition = brandPosition;
        toggleLayout(expFilterBrand, expFilterBrandRecycler);
        presentFilter(filterConfig);
    }

    @Override
    public void onColorSelected(Variant color, int colorPosition) {
        filterConfig.setColorId(color.getCode());
        tvFilterColorName.setText(color.getDisplayName());
        this.colorPosition = colorPosition;
        toggleLayout(expFilterColor, expFilterColorRecycler);
        presentFilter(filterConfig);
    }

    @Override
    public void onSortSelected(PriceLevel priceRange, int sortPosition, String sortName) {
        // The sort choice stores the price level but no position, so scrollToSelected does not
        // move the sort list.
        filterConfig.setPriceSortedId(priceRange.getLevel());
        tvFilterSortedName.setText(sortName);
        toggleLayout(expFilterSorting, expFilterSortingRecycler);
        presentFilter(filterConfig);
    }



    // Behaviour

    private void resetPositions(){
        // Resets every row index to 0, so the reopened lists scroll to the top.
        categoryPosition = 0;
        brandPosition = 0;
        colorPosition = 0;
    }

    @OnClick
    void applyFilter(){
        if (filterConfig == null)
            return;

        // Focus is cleared first so a price still being typed is written into filterConfig before
        // it is saved and returned.
        clearPriceFocus();
        applyRequested = true;
        // When saving is enabled, the filter goes to the presenter's count request before the
        // activity finishes.
        if (saveEnabled)
            saveFilter(filterConfig);
        returnResult(filterConfig);
    }

    @OnClick
    void resetFilter(){
        if (filterConfig == null)
            return;

        // The order matters: the config is cleared first, then labels, price fields, scroll
        // positions and adapter selections are rebuilt from it, and only then is the cleared
        // filter saved and queried.
        resetConfig();
        resetPositions();
        updateFilterNames();
        updatePriceFields();
        scrollToSelected();
        bindAdapters();
        saveFilter(filterConfig);
        presentFilter(filterConfig);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts paging at sort option 0 with an empty list, so results begin
        // again from the first page.
        loadingMore = true;
        resetFilterView();
        presenter.setSortOption(0);
        presentFilter(filterConfig);
    }

    @Override
    public void resetFilterView() {
        wearListAdapter.clearItems();
        // A new list is assigned instead of clearing the old one, so the list earlier passed to
        // the adapter's setItems is not emptied by this call.
        wearItems = new ArrayList<>();
    }

    @OnClick
    void visibilityWearCategoryList(){
        // Header taps do nothing until a filter exists; opening a list scrolls it to the stored
        // row of the current choice.
        if (filterConfig == null)
            return;

        toggleLayout(expFilterCategory, expFilterCategoryRecycler);
        rvFilterCategory.scrollToPosition(categoryPosition);
        clearPriceFocus();
    }

    @OnClick
    void visibilityWearBrandList(){
        if (filterConfig == null)
            return;

        toggleLayout(expFilterBrand, expFilterBrandRecycler);
        rvFilterBrand.scrollToPosition(brandPosition);
        clearPriceFocus();
    }

    @OnClick
    void visibilityWearColorList(){
        if (filterConfig == null)
            return;

        toggleLayout(expFilterColor, expFilterColorRecycler);
        rvFilterColor.scrollToPosition(colorPosition);
        clearPriceFocus();
    }

    @OnClick
    void visibilitySortedList(){
        if (filterConfig == null)
            return;

        toggleLayout(expFilterSorting, expFilterSortingRecycler);
        clearPriceFocus();
    }

    private void bindAdapters(){
        // Pushes the selected ids from filterConfig into each adapter so the right row is marked.
        categoryAdapter.setSelectedId(filterConfig.getWearCategoryId());
        brandAdapter.setSelectedId(filterConfig.getBrandId());
        colorAdapter.setSelectedId(filterConfig.getColorId());
        sortedAdapter.setSelectedId(filterConfig.getPriceSortedId());
    }

    private void scrollToSelected(){
        rvFilterCategory.scrollToPosition(categoryPosition);
        rvFilterBrand.scrollToPosition(brandPosition);
        rvFilterColor.scrollToPosition(colorPosition);
    }

    private void updateLabels(){
        // Labels are looked up by id in the lists the adapters currently hold, so they depend on
        // those lists already being filled.
        tvFilterCategoryName.setText(NameLookup.nameById(categoryAdapter.getCategories(), filterConfig.getWearCategoryId()));
        tvFilterBrandName.setText(NameLookup.nameById(brandAdapter.getBrands(), filterConfig.getBrandId()));
        tvFilterColorName.setText(NameLookup.nameById(colorAdapter.getColors(), filterConfig.getColorId()));
        tvFilterSortedName.setText(sortedAdapter.getLabel(filterConfig.getPriceSortedId()));
        updatePriceFields();
    }

    private void computePositions(){
        // Converts the stored ids back into row indexes for scrolling.
        categoryPosition = IndexFinder.indexOfId(categoryAdapter.getCategories(), filterConfig.getWearCategoryId());
        brandPosition = IndexFinder.indexOfId(brandAdapter.getBrands(), filterConfig.getBrandId());
        colorPosition = IndexFinder.indexOfId(colorAdapter.getColors(), filterConfig.getColorId());
    }

    private void resetConfig(){
        if (filterConfig == null)
            return;

        // In dressable mode the category is kept and only brand, color, price and sort are
        // cleared.
        if (!dressable)
            filterConfig.setWearCategoryId(0);
        filterConfig.setBrandId(0);
        filterConfig.setColorId(0);
        filterConfig.setPriceFrom(0);
        filterConfig.setPriceTo(0);
        filterConfig.setPriceSortedId(0);
    }

    private void updateFilterNames(){
        if (!dressable)
            tvFilterCategoryName.setText(R.string.filter_all_categories);
        tvFilterBrandName.setText(R.string.filter_all_brands);
        tvFilterColorName.setText(R.string.filter_all_colors);
        // The sort label comes from the adapter for the reset sort id 0, not from a fixed string.
        tvFilterSortedName.setText(sortedAdapter.getLabel(filterConfig.getPriceSortedId()));
    }



    // Communication

    @Override
    public void showBrandList(Set<ProductItem> wearProducts) {
        // Each page ends the loading state; the empty view shows only when this page and all
        // earlier pages are empty. Example: 0 new items with 10 already gathered keeps the empty
        // view hidden.
        hideLoading();
        loadingMore = false;
        swipeRefresh.setRefreshing(false);

        if (wearProducts.size() == 0 && wearItems.size() == 0)
            llFilterWearEmptyList.setVisibility(View.VISIBLE);
        else
            llFilterWearEmptyList.setVisibility(View.GONE);

        List<ProductItem> wearItems = new ArrayList<>(wearProducts);
        // The new page is appended to the stored list, and the whole list is handed to the
        // adapter.
        this.wearItems.addAll(wearItems);
        wearListAdapter.setItems(this.wearItems);
    }

    @Override
    public void showProductList(FilterCriteria response) {
        // Posting defers the adapter update until the current message finishes, while the category
        // request below goes out at once.
        new Handler().post(() -> bindWearData(response));
        requestFromMainConfig();
    }

    @Override
    public void showFilterSettings(SharedFilterValues filter) {
        // A filter given by the intent takes precedence; the presenter's filter is adopted only
        // when none was passed in.
        if (filterConfig == null)
            filterConfig = filter;

        // The labels and row positions are derived from filterConfig first, then the lists scroll
        // and mark the selection, and finally the items are queried.
        updateLabels();
        computePositions();
        scrollToSelected();
        bindAdapters();
        presentFilter(filterConfig);
    }
}
