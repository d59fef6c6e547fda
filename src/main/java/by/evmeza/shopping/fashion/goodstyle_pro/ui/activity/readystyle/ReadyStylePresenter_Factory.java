/*
 * Builds ReadyStylePresenter instances through javax.inject providers. get() passes the stored
 * providers to newReadyStylePresenter. That method calls get() on each provider once, builds the
 * presenter with the six use cases, and then sets imageBuilder, repository and preferences through
 * ReadyStylePresenter_MembersInjector. Every get() call builds a new presenter. Whether its
 * dependencies are new or shared depends on what each provider returns. The three injected fields
 * are set only after the constructor returns, so the constructor cannot use them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

import javax.inject.Provider;

/**
 * create and the constructor only store providers. Nothing is built until get() is called.
 */
public final class ReadyStylePresenter_Factory implements Provider<ReadyStylePresenter> {

	/**
	 * Six providers feed the constructor. The last three feed the fields set by the members
	 * injector.
	 */
	private final Provider<HistorySetLoader> styleUseCaseProvider;
	private final Provider<RangeLoader> pagedStyleUseCaseProvider;
	private final Provider<FlagLoader> profileUseCaseProvider;
	private final Provider<ItemIdQuery> favoriteUseCaseProvider;
	private final Provider<ProductInfoQuery> sizeUseCaseProvider;
	private final Provider<GetRecordUseCase> readyStyleUseCaseProvider;
	private final Provider<BitmapSaver> bitmapSaverProvider;
	private final Provider<ContentRequester> contentRequesterProvider;
	private final Provider<PreferencesStore> preferencesStoreProvider;


	/**
	 * Stores the providers in the order given. The same order is used by create and
	 * newReadyStylePresenter.
	 */
	public ReadyStylePresenter_Factory(Provider<HistorySetLoader> styleUseCaseProvider,
			Provider<RangeLoader> pagedStyleUseCaseProvider,
			Provider<FlagLoader> profileUseCaseProvider,
			Provider<ItemIdQuery> favoriteUseCaseProvider,
			Provider<ProductInfoQuery> sizeUseCaseProvider,
			Provider<GetRecordUseCase> readyStyleUseCaseProvider,
			Provider<BitmapSaver> pBitmapSaverProvider,
			Provider<ContentRequester> pContentRequesterProvider,
			Provider<PreferencesStore> pPreferencesStoreProvider) {
		this.styleUseCaseProvider = styleUseCaseProvider;
		this.pagedStyleUseCaseProvider = pagedStyleUseCaseProvider;
		this.profileUseCaseProvider = profileUseCaseProvider;
		this.favoriteUseCaseProvider = favoriteUseCaseProvider;
		this.sizeUseCaseProvider = sizeUseCaseProvider;
		this.readyStyleUseCaseProvider = readyStyleUseCaseProvider;

		this.bitmapSaverProvider = pBitmapSaverProvider;
		this.contentRequesterProvider = pContentRequesterProvider;
		this.preferencesStoreProvider = pPreferencesStoreProvider;
	}

	@Override
	public ReadyStylePresenter get() {
		return newReadyStylePresenter(styleUseCaseProvider,
				pagedStyleUseCaseProvider,
				profileUseCaseProvider,
				favoriteUseCaseProvider,
				sizeUseCaseProvider,
				readyStyleUseCaseProvider,
				bitmapSaverProvider,
				contentRequesterProvider,
				preferencesStoreProvider);
	}

	/**
	 * Same arguments as the constructor, in the same order.
	 */
	public static ReadyStylePresenter_Factory create(
			Provider<HistorySetLoader> styleUseCaseProvider,
			Provider<RangeLoader> pagedStyleUseCaseProvider,
			Provider<FlagLoader> profileUseCaseProvider,
			Provider<ItemIdQuery> favoriteUseCaseProvider,
			Provider<ProductInfoQuery> sizeUseCaseProvider,
			Provider<GetRecordUseCase> readyStyleUseCaseProvider,
			Provider<BitmapSaver> pBitmapSaverProvider,
			Provider<ContentRequester> pContentRequesterProvider,
			Provider<PreferencesStore> pPreferencesStoreProvider) {
		return new ReadyStylePresenter_Factory(styleUseCaseProvider,
				pagedStyleUseCaseProvider,
				profileUseCaseProvider,
				favoriteUseCaseProvider,
				sizeUseCaseProvider,
				readyStyleUseCaseProvider,
				pBitmapSaverProvider,
				pContentRequesterProvider,
				pPreferencesStoreProvider);
	}

	/**
	 * Can be called directly with any providers. Each one is read once for this presenter.
	 */
	public static ReadyStylePresenter newReadyStylePresenter(Provider<HistorySetLoader> styleUseCaseProvider,
			Provider<RangeLoader> pagedStyleUseCaseProvider,
			Provider<FlagLoader> profileUseCaseProvider,
			Provider<ItemIdQuery> favoriteUseCaseProvider,
			Provider<ProductInfoQuery> sizeUseCaseProvider,
			Provider<GetRecordUseCase> readyStyleUseCaseProvider,
			Provider<BitmapSaver> pBitmapSaverProvider,
			Provider<ContentRequester> pContentRequesterProvider,
			Provider<PreferencesStore> pPreferencesStoreProvider) {
		ReadyStylePresenter readyStylePresenter = new ReadyStylePresenter(styleUseCaseProvider.get(),
				pagedStyleUseCaseProvider.get(),
				profileUseCaseProvider.get(),
				favoriteUseCaseProvider.get(),
				sizeUseCaseProvider.get(),
				readyStyleUseCaseProvider.get());
		// Runs after construction, so these three fields are null while the constructor runs.
		ReadyStylePresenter_MembersInjector.injectImageBuilder(readyStylePresenter,
				pBitmapSaverProvider.get());
		ReadyStylePresenter_MembersInjector.injectRepository(readyStylePresenter,
				pContentRequesterProvider.get());
		ReadyStylePresenter_MembersInjector.injectPreferences(readyStylePresenter,
				pPreferencesStoreProvider.get());
		return readyStylePresenter;
	}
}
