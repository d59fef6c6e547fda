/*
 * Supplies PreferencesRepository objects by resolving a Context and passing it to
 * AppModule.providePreferencesRepository. Control runs from get() through proxyProvideAppModule to
 * provideAppModule, and the static steps are usable without building the factory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleContextFactory implements Provider<PreferencesRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ModuleContextFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepository get() {
    // Every call resolves the Context again and repeats the module call, so this class holds no
    // repository.
    return proxyProvideAppModule(module, contextProvider);
  }

  public static ModuleContextFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ModuleContextFactory(module, contextProvider);
  }

  public static PreferencesRepository proxyProvideAppModule(AppModule instance,
      Provider<Context> contextProvider) {
    return provideAppModule(instance, contextProvider.get());
  }

  public static PreferencesRepository provideAppModule(AppModule instance, Context context) {
    PreferencesRepository preferencesRepository = instance.providePreferencesRepository(context);
    // If providePreferencesRepository returns null, this throws a NullPointerException carrying
    // the message.
    return Preconditions.checkNotNull(preferencesRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
