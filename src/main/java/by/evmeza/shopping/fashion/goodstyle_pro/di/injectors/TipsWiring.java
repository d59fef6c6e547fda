/*
 * Builds injectors for the tutorial screens. video and injectTooltipBucketDialog take presenters
 * from argument-free factories. tooltip builds a set loader over a lazily created shoe repository,
 * an image loader and a settings provider, and joins them into a new TooltipPresenter on each
 * injection. The presenter's fields are set before it reaches the activity, so the activity
 * receives it fully filled.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequesterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalogFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SetLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SetModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SettingsFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.TooltipInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.VideoInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipPresenter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipPresenterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoPresenterInjector;

import javax.inject.Provider;

/** The tutorial screens' part of the component: the video, the interactive tips and their bucket dialog. */
final class TipsWiring {

    /**
     * Holds only static members, so the private constructor keeps the class from being
     * instantiated.
     */
    private TipsWiring() {
    }

    /**
     * Needs no shared providers: each injection hands VideoPresenterFactory.create()'s result
     * straight to the activity.
     */
    static VideoInjector video() {
        return activity -> VideoPresenterInjector.injectPresenter(activity, VideoPresenterFactory.create());
    }

    /** The demo canvas: starter outfit from the shoe repository, images through the content requester. */
    static TooltipInjector tooltip(AppModule appModule, Provider<Context> context) {
        // Each get() calls newInstance again, and the outfit builder is asked for only through its
        // own provider. SetLoaderFactory is the only consumer here.
        Provider<ShoeRepository> shoes = () -> ShoeRepositoryFactory.newInstance(
                () -> OutfitBuilderFactory.provideOutfitBuilder(context), ShoeCatalogFactory.create(context));
        // The SetModule and the three factories are created once per tooltip call and shared by
        // every injection the returned lambda performs.
        SetLoaderFactory sets = SetLoaderFactory.create(new SetModule(), shoes);
        ContentRequesterFactory images = ContentRequesterFactory.create(context);
        SettingsFactory avatars = SettingsFactory.create(appModule);
        return activity -> {
            // The presenter is made per injection from the set loader's value at that moment, then
            // given its image loader and settings before the activity sees it.
            TooltipPresenter presenter = TooltipPresenterFactory.newInstance(sets.get());
            TooltipPresenterInjector.injectImageLoader(presenter, images.get());
            TooltipPresenterInjector.injectAvatarRepository(presenter, avatars.get());
            TooltipActivityInjector.injectPresenter(activity, presenter);
            // avatars.get() is called a second time here, once for the presenter and once for the
            // activity, so whether both hold the same object depends on what SettingsFactory
            // returns per call.
            TooltipActivityInjector.injectAvatarRepository(activity, avatars.get());
        };
    }

    /**
     * The bucket dialog's presenter comes from an argument-free factory and needs nothing from the
     * component.
     */
    static void injectTooltipBucketDialog(TooltipBucketDialog dialog) {
        TooltipBucketDialogInjector.injectPresenter(dialog, TooltipBucketPresenterFactory.create());
    }
}
