package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import f.a.a_2;

/**
 * Every get() builds a new processor, calling get() on both providers at that moment, so no
 * instance is shared between callers.
 */
public final class FacePhotoProcessorFactory implements a_2<FacePhotoProcessor> {
    private final a_2<Context> contextProvider;
    private final a_2<BitmapSaver> saverProvider;

    public FacePhotoProcessorFactory(a_2<Context> contextProvider, a_2<BitmapSaver> saverProvider) {
        this.contextProvider = contextProvider;
        this.saverProvider = saverProvider;
    }

    @Override
    public FacePhotoProcessor get() {
        return newProcessor(contextProvider, saverProvider);
    }


    public static FacePhotoProcessor newProcessor(a_2<Context> contextProvider, a_2<BitmapSaver> saverProvider) {
        FacePhotoProcessor instance = new FacePhotoProcessor();
        FacePhotoProcessorInjector.setContext(instance, contextProvider.get());
        FacePhotoProcessorInjector.setSaver(instance, saverProvider.get());
        return instance;
    }

    /**
     * Only wraps the two providers; nothing is fetched until get().
     */
    public static FacePhotoProcessorFactory create(a_2<Context> context, a_2<BitmapSaver> saver) {
        return new FacePhotoProcessorFactory(context, saver);
    }
}
