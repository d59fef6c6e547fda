/*
 * Sets the presenter's three package-private injected fields from outside the class. Each method
 * casts its Object argument to ReadyStylePresenter, so any other type causes a ClassCastException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

public final class ReadyStylePresenter_MembersInjector {

	/**
	 * Gives the presenter the loader used for every image request.
	 */
	public static void injectRepository(Object pInstance, ContentRequester pRepository) {
		((ReadyStylePresenter) pInstance).repository = pRepository;
	}

	public static void injectPreferences(Object pInstance, PreferencesStore pPreferences) {
		((ReadyStylePresenter) pInstance).preferences = pPreferences;
	}

	public static void injectImageBuilder(Object pInstance, BitmapSaver pImageBuilder) {
		((ReadyStylePresenter) pInstance).imageBuilder = pImageBuilder;
	}
}
