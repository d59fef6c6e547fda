/*
 * Loads pages of product items and single entities for the catalog chooser on an io thread, and
 * delivers the results on the Android main thread to the attached CatalogListChooserView. Each
 * kind of load keeps one current subscription in a shared CompositeDisposable, replacing the
 * previous one, and detach clears them all. page and lastPage hold the paging state that the
 * dialog reads and advances, and a preference flag records whether the first-run tooltip has been
 * shown.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader.EntityParams;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader.FilterParams;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class CatalogListChooserPresenter extends Presenter<CatalogListChooserView> {

  /**
   * Set by the members injector after construction, so both are null inside the constructor.
   */
  PreferencesStore preferences;
  RequestFactory requestFactory;

  private EntityLoader entityLoader;
  private FilteredSetLoader setLoader;

  private Disposable setSubscription;
  private Disposable entitySubscription;

  /**
   * Becomes true when GarmentClassifier contains the size code or a load returns nothing. Only
   * setPage(0) resets it.
   */
  private boolean lastPage = false;
  private int page = 0;

  private final CompositeDisposable disposables = new CompositeDisposable();

  CatalogListChooserPresenter(EntityLoader entityLoader, FilteredSetLoader setLoader) {
    this.entityLoader = entityLoader;
    this.setLoader = setLoader;
  }

  @Override
  public void detach() {
    super.detach();
    disposables.clear();
  }

  /**
   * Builds the request entity from the item and catalogId, then subscribes. Success reaches the
   * view as onEntityLoaded, and an error is only printed.
   */
  void loadEntity(ProductItem item, long catalogId) {
    EntityParams entityParams = new EntityParams();
    entityParams.setEntity(
            requestFactory.buildOrderItemFromResult(item, 0, catalogId));
    entityLoader.setParams(entityParams);

    // CompositeDisposable.remove also disposes the old subscription, so an earlier, slower load
    // cannot call back after a newer one has started.
    if (entitySubscription != null) disposables.remove(entitySubscription);

    entitySubscription =
        entityLoader
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onEntityLoaded, Throwable::printStackTrace);
    disposables.add(entitySubscription);
  }

  boolean isFirstRun() {
    // The default of true means a missing key counts as a first run.
    return preferences.getBoolean(
                    " biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_CATALOG_LIST_CHOOSER_DIALOG", true);
  }

  public int getPage() {
    return page;
  }

  public boolean isLastPage() {
    return lastPage;
  }

  void loadSet(int sizeCode, Gender gender) {
    FilterParams filterParams = new FilterParams();
    filterParams.setFilter(gender);
    filterParams.setPosition(sizeCode);
    filterParams.setPage(2);
    filterParams.setSize(page);

    // Certain size codes mark the set as a single page before anything is loaded.
    if (GarmentClassifier.containsSizeCode(sizeCode)) {
      lastPage = true;
    }

    // Disposes of any set load still running before the new one starts.
    if (setSubscription != null) disposables.remove(setSubscription);

    setLoader.setParams(filterParams);
    setSubscription =
        setLoader
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSetLoaded, Throwable::printStackTrace);
    disposables.add(setSubscription);
  }

  private void onSetLoaded(Set<ProductItem> items) {
    // A null or empty result marks the last page but is still passed on to the view.
    if (items == null || items.size() == 0) {
      lastPage = true;
    }
    getView().showItems(items);
  }

  private void onEntityLoaded(TimedEntity item) {
    getView().onEntityLoaded();
  }

  void markFirstRunDone() {
    preferences.putBoolean(
             " biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_CATALOG_LIST_CHOOSER_DIALOG", false);
  }

  public void setPage(int page) {
    this.page = page;
    // Only page 0 clears lastPage; setPage(3), for example, leaves it as it was.
    if (page == 0) {
      lastPage = false;
    }
  }
}
