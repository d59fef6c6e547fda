/*
 * Supplies BoxListChooserPresenter instances. create returns one shared factory, while get and
 * newInstance build a new presenter on each call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

public final class BoxListChooserPresenter_Factory implements javax.inject.Provider<BoxListChooserPresenter> {
  /**
   * Created eagerly and holds no state, so sharing this one instance is enough.
   */
  private static final BoxListChooserPresenter_Factory INSTANCE = new BoxListChooserPresenter_Factory();

  public static BoxListChooserPresenter_Factory create() {
    return INSTANCE;
  }

  public static BoxListChooserPresenter newInstance() {
    return new BoxListChooserPresenter();
  }

  @Override
  public BoxListChooserPresenter get() {
    return newInstance();
  }
}
