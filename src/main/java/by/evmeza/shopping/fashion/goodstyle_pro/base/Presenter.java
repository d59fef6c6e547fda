/*
 * Holds one view between attach and detach; outside that window getView returns null, so callers
 * must check.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.base;

public class Presenter<ViewType extends MvpView> {

    private ViewType view;

    public void attach(ViewType view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public ViewType getView() {
        return view;
    }
}
