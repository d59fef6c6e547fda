/*
 * Full-screen shop picker that lists shops grouped by country and moves on to the style-look menu
 * once the user picks one. On create it injects the presenter, binds the list view and asks for
 * all shops; on each start it asks for the stored current shop so it can be marked as selected. A
 * tap clears both gender histories when the shop changes, then hands the choice to the presenter,
 * whose item check leads to navigation.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Country;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.shoplist.ShopListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.shoplist.ShopListPresenter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreActivity
    extends BaseActivity
    implements StoreView, ShopListAdapter.ShopClickListener {

  @BindView(R.id.rw_country_list) RecyclerView rw_country_list;

  StorePresenter presenter;

  private ShopListPresenter shopListPresenter;

  private FilterHeader selectedShop = null;

  /**
   * Keeps only the items whose subtitle maps to the given country; a subtitle that maps to no
   * country is skipped, so that shop appears under no country.
   */
  private static ArrayList<FilterHeader> filterByCountry(Country country,
      List<FilterHeader> items) {
    ArrayList<FilterHeader> outputItems = new ArrayList<>();

    for (FilterHeader item : items) {
      if (Country.fromCode(item.getSubtitle()) != null) {
        if (Country.fromCode(item.getSubtitle()) == country) {
          outputItems.add(item);
        }
      }
    }
    return outputItems;
  }

  @Override
  public void showShops(List<FilterHeader> items) {
    if (!items.isEmpty()) {

      for (Country country : Country.values()) {
        ArrayList<FilterHeader> shops = filterByCountry(country, items);
        // Sorts by count in descending order: counts 3, 7 and 5 end up as 7, 5, 3.
        Collections.sort(shops, (o1, o2) -> o2.getCount() - o1.getCount());

        // Called for every country, so a country with no matching shops is given an empty list.
        shopListPresenter.setCountryShops(country, shops);
      }

      shopListPresenter.refresh();
    } else {
      // An empty list starts a ready check, and the presenter reloads the shops when that check
      // emits.
      presenter.checkReady();
    }
  }

  @Override
  public void showSelectedShop(FilterHeader selectedShop) {
    // Stored even when null, so the next shop click compares against the latest value.
    this.selectedShop = selectedShop;
    if (selectedShop != null) {
      shopListPresenter.selectShop(selectedShop);
    }
  }

  @Override
  public void navigateToStyleLookMenu() {
    startActivity(new Intent(this, StyleLookMenuActivity.class));
    finish();
  }

  @Override
  public void onShopClick(FilterHeader filterHeader) {
    // Picking a shop other than the stored one clears the male and female wear histories. The
    // comparison is by reference, so an equal but different instance also clears them.
    if (selectedShop != null && selectedShop != filterHeader) {
      GoodStyleApplication.getInstance()
          .getPreferences()
          .historyFor(Gender.MALE, false)
          .clear();
      GoodStyleApplication.getInstance()
          .getPreferences()
          .historyFor(Gender.FEMALE, false)
          .clear();
    }

    // The presenter runs an item check for this shop and navigates to the style-look menu once the
    // check emits.
    presenter.selectShop(filterHeader);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_store);
    // Order matters: initShopList uses both the injected presenter and the bound list view, so
    // both of those steps must come first.
    initPresenter();
    bindButterKnife();
    initShopList();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.loadCurrentShop();
  }

  private void initShopList() {
    shopListPresenter = new ShopListPresenter(this, rw_country_list, this, 2);
    presenter.loadShops();
  }

  private void initPresenter() {
    getAppComponent().initStoreInjector();
    getAppComponent().getStoreInjector().inject(this);
    presenter.attach(this);
  }
}
