/*
 * Callback contract declaring three parameterless notifications: release, ready and reset.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder;

public interface StyleListener {

    void onRelease();

    void onReady();

    void onReset();

}
