/*
 * Injects a ProfileActivity; AppComponent.initProfileInjector creates the instance, built with a
 * RouteModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;

public interface ProfileInjector {
    void inject(ProfileActivity profileActivity);
}
