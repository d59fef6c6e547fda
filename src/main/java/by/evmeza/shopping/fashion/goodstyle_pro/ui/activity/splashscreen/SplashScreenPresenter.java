package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import e.a.m.a_2;
import e.a.m.b_2;

/**
 * Runs the ready check, token validation and current-item load, and hands every subscription to
 * one shared container.
 */
public class SplashScreenPresenter
    extends Presenter<SplashScreenView> {

  private final a_2 disposables = new a_2();

  private final ReadyCheckLoader readyCheckLoader;
  private b_2 readyCheckDisposable;

  private final TokenValidator tokenValidator;
  private b_2 tokenDisposable;

  private final CurrentItemLoader currentItemLoader;
  private b_2 currentItemDisposable;

  SplashScreenPresenter(ReadyCheckLoader readyCheckLoader, TokenValidator tokenValidator,
      CurrentItemLoader currentItemLoader) {
    this.readyCheckLoader = readyCheckLoader;
    this.tokenValidator = tokenValidator;
    this.currentItemLoader = currentItemLoader;
  }

  /**
   * isValid is unboxed, so a null Boolean throws NullPointerException. A false result calls
   * nothing.
   */
  private void onTokenValidated(Boolean isValid) {
    if (isValid) {
      getView().onDataAvailable();
    }
  }

  private void onCurrentItemLoaded(FilterHeader filterHeader) {
    // A null header, a null label and an empty label all count as empty. Example: a header with
    // label "" leads to onDataEmpty.
    if (filterHeader == null || filterHeader.getLabel() == null || filterHeader.getLabel().isEmpty()) {
      getView().onDataEmpty();
    } else {
      getView().onDataAvailable();
    }
  }

  /**
   * The Boolean value is ignored, so any emission counts as ready.
   */
  private void onReadyCheckDone(Boolean success) {
    getView().onReady();
  }

  private void onReadyCheckError(Throwable error) {
    getView().showError(error);
  }

  void validateToken(String token) {
    // Params are set on the shared validator before execute so that this call uses this token.
    TokenValidator.TokenParams params = new TokenValidator.TokenParams();
    params.setToken(token);
    tokenValidator.setParams(params);

    // Any earlier subscription is handed to disposables before the field is overwritten. The same
    // pattern repeats in the two methods below.
    if (tokenDisposable != null) {
      disposables.b(tokenDisposable);
    }
    tokenDisposable = tokenValidator.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onTokenValidated);
    disposables.c(tokenDisposable);
  }

  void loadCurrentItem() {
    if (currentItemDisposable != null) {
      disposables.b(currentItemDisposable);
    }
    currentItemDisposable = currentItemLoader.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onCurrentItemLoaded);
    disposables.c(currentItemDisposable);
  }

  void checkReady() {
    if (readyCheckDisposable != null) {
      disposables.b(readyCheckDisposable);
    }
    // This is the only chain here with a second handler, and that handler forwards errors to
    // showError.
    readyCheckDisposable = readyCheckLoader.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .J(this::onReadyCheckDone, this::onReadyCheckError);
    disposables.c(readyCheckDisposable);
  }
}
