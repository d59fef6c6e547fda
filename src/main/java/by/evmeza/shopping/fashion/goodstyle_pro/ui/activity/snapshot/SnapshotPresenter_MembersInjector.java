/*
 * Static setters assign each of SnapshotPresenter's four package-private collaborator fields
 * directly. They must run after construction and before any presenter method that uses those
 * fields, such as isFirstClick, saveAsJpeg or detach.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessor;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public final class SnapshotPresenter_MembersInjector {
  public static void injectRepository(SnapshotPresenter instance, ContentRequester repository) {
    instance.repository = repository;
  }

  public static void injectFaceProcessor(SnapshotPresenter instance, FacePhotoProcessor faceProcessor) {
    instance.faceProcessor = faceProcessor;
  }

  public static void injectPreferences(SnapshotPresenter instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectImageManager(SnapshotPresenter instance, BitmapSaver imageManager) {
    instance.imageManager = imageManager;
  }
}
