package by.evmeza.shopping.fashion.goodstyle_pro.util2.navigation;

/**
 * Navigation handle field-injected into CartDialogPresenter (CartDialogRouterInjector). The cart
 * dialog navigates through its callback, so no member of the router is used yet.
 */
public class Router {
}
