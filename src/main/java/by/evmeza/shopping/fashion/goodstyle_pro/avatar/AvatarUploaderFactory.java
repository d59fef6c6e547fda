/*
 * Supplies AvatarUploader instances for injection. The singleton factory holds no state, and both
 * create() and get() build a new uploader on every call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.avatar;

import javax.inject.Provider;

public final class AvatarUploaderFactory implements Provider<AvatarUploader> {
    private static final AvatarUploaderFactory instance = new AvatarUploaderFactory();

    public static AvatarUploader create() {
        return new AvatarUploader();
    }

    public static AvatarUploaderFactory getInstance() {
        return instance;
    }

    @Override
    public AvatarUploader get() {
        return create();
    }
}
