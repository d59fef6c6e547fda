package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

/**
 * Lets injection set the activity's package-private presenter field.
 */
public final class StyleLookMenuActivityHelper
{
   /**
    * Sets the presenter field variable in the view
    */
   public static void setPresenter(StyleLookMenuActivity view, StyleLookMenuPresenter presenter)
   {
      view.presenter = presenter;
   }

}
