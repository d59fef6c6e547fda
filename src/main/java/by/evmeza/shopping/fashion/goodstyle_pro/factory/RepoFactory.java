/*
 * Supplies a UserProfileQuery built by QueryModule.provideUserProfileQuery from a presenter. get
 * fetches the presenter from presenterProvider on each call, passes it to the module and checks
 * that the result is not null. The static provide methods run the same steps for callers that
 * already hold a provider or a presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.UserProfileQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepoFactory implements Provider<UserProfileQuery> {
    private final QueryModule module;

    private final Provider<PresenterImpl> presenterProvider;

    public RepoFactory(
            QueryModule module, Provider<PresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UserProfileQuery get() {
        return provideWithProvider(module, presenterProvider);
    }

    public static RepoFactory create(
            QueryModule module, Provider<PresenterImpl> presenterProvider) {
        return new RepoFactory(module, presenterProvider);
    }

    public static UserProfileQuery provideWithProvider(
            QueryModule instance, Provider<PresenterImpl> presenterProvider) {
        return provideNonNull(instance, presenterProvider.get());
    }

    public static UserProfileQuery provideNonNull(
            QueryModule instance, PresenterImpl presenter) {
        // A null result throws NullPointerException with this message instead of reaching callers.
        return Preconditions.checkNotNull(instance.provideUserProfileQuery(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
