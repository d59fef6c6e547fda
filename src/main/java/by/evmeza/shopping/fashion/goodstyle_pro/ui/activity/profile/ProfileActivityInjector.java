/*
 * Writes a supplied presenter into ProfileActivity's package-private presenter field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

public final class ProfileActivityInjector
{
 public static void injectPresenter(ProfileActivity instance,
                                    ProfilePresenter presenter)
 {
  instance.presenter = presenter;
 }
}
