/*
 * Runs three background requests for the splash screen, a ready check, a token validation and a
 * current-item load, and reports each result to the attached view on the main thread. All
 * subscriptions share one CompositeDisposable, and each request keeps its own handle, so a repeat
 * call cancels the earlier run of the same kind. Errors from every request go to the view's
 * showError.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashScreenPresenter
    extends Presenter<SplashScreenView> {

  /**
   * Holds every active subscription; remove on it also disposes the subscription it removes.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  private final ReadyCheckLoader readyCheckLoader;
  private Disposable readyCheckDisposable;

  private final TokenValidator tokenValidator;
  private Disposable tokenDisposable;

  private final CurrentItemLoader currentItemLoader;
  private Disposable currentItemDisposable;

  SplashScreenPresenter(ReadyCheckLoader readyCheckLoader, TokenValidator tokenValidator,
      CurrentItemLoader currentItemLoader) {
    this.readyCheckLoader = readyCheckLoader;
    this.tokenValidator = tokenValidator;
    this.currentItemLoader = currentItemLoader;
  }

  /**
   * Only a true result reaches the view; false causes no callback at all.
   */
  private void onTokenValidated(Boolean isValid) {
    if (isValid) {
      getView().onDataAvailable();
    }
  }

  private void onCurrentItemLoaded(FilterHeader filterHeader) {
    // Example: a null header, a header with a null label, or a label with zero characters each
    // lead to onDataEmpty; a label with at least one character leads to onDataAvailable.
    if (filterHeader == null || filterHeader.getLabel() == null || filterHeader.getLabel().isEmpty()) {
      getView().onDataEmpty();
    } else {
      getView().onDataAvailable();
    }
  }

  private void onReadyCheckDone(Boolean success) {
    getView().onReady();
  }

  private void onReadyCheckError(Throwable error) {
    getView().showError(error);
  }

  void validateToken(String token) {
    // Params are stored on the shared validator before execute, so each later call replaces them
    // for the next run.
    TokenValidator.TokenParams params = new TokenValidator.TokenParams();
    params.setToken(token);
    tokenValidator.setParams(params);

    if (tokenDisposable != null) {
      // Removing the previous handle disposes it, so only the newest validation can deliver a
      // result.
      disposables.remove(tokenDisposable);
    }
    tokenDisposable = tokenValidator.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onTokenValidated, error -> getView().showError(error));
    disposables.add(tokenDisposable);
  }

  void loadCurrentItem() {
    if (currentItemDisposable != null) {
      disposables.remove(currentItemDisposable);
    }
    currentItemDisposable = currentItemLoader.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCurrentItemLoaded, error -> getView().showError(error));
    disposables.add(currentItemDisposable);
  }

  void checkReady() {
    if (readyCheckDisposable != null) {
      disposables.remove(readyCheckDisposable);
    }
    // Each chain here has a second handler, and that handler forwards errors to
    // showError.
    readyCheckDisposable = readyCheckLoader.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReadyCheckDone, this::onReadyCheckError);
    disposables.add(readyCheckDisposable);
  }
}
