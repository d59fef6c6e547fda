/*
 * Provider that builds a FacePhotoProcessor and fills its context and saver through
 * FacePhotoProcessorInjector. Each get call draws fresh values from both providers and returns a
 * new processor, so processors never share their field state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import javax.inject.Provider;

public final class FacePhotoProcessorFactory implements Provider<FacePhotoProcessor> {
    private final Provider<Context> contextProvider;
    private final Provider<BitmapSaver> saverProvider;

    public FacePhotoProcessorFactory(Provider<Context> contextProvider, Provider<BitmapSaver> saverProvider) {
        this.contextProvider = contextProvider;
        this.saverProvider = saverProvider;
    }

    @Override
    public FacePhotoProcessor get() {
        return newProcessor(contextProvider, saverProvider);
    }


    /**
     * Static, so a processor can be built from the two providers without a factory instance.
     */
    public static FacePhotoProcessor newProcessor(Provider<Context> contextProvider, Provider<BitmapSaver> saverProvider) {
        FacePhotoProcessor instance = new FacePhotoProcessor();
        FacePhotoProcessorInjector.setContext(instance, contextProvider.get());
        FacePhotoProcessorInjector.setSaver(instance, saverProvider.get());
        return instance;
    }

    public static FacePhotoProcessorFactory create(Provider<Context> context, Provider<BitmapSaver> saver) {
        return new FacePhotoProcessorFactory(context, saver);
    }
}
