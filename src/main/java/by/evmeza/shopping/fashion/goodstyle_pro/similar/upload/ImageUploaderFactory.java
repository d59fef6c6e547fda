/*
 * Stateless Provider shared as a single static instance; every get() or create() call still
 * returns a new ImageUploader, each with its own API client.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar.upload;

import javax.inject.Provider;

public final class ImageUploaderFactory implements Provider<ImageUploader> {
  private static final ImageUploaderFactory INSTANCE = new ImageUploaderFactory();

  @Override
  public ImageUploader get() {
    return create();
  }

  public static ImageUploaderFactory getInstance() {
    return INSTANCE;
  }

  public static ImageUploader create() {
    return new ImageUploader();
  }
}
