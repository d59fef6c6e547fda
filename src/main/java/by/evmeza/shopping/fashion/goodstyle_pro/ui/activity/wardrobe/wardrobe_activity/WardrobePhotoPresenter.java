package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import android.graphics.Bitmap;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import e.a.m.a_2;
import e.a.m.b_2;

import java.io.File;

/**
 * Presenter behind WardrobePhotoView. It saves wear photos and outfits. imageManager and
 * preferenceStore are set by field injection after the constructor, so they are still null while
 * it runs.
 */
public class WardrobePhotoPresenter extends Presenter<WardrobePhotoView> {

	PreferencesStore preferenceStore;

	BitmapSaver imageManager;
	private final a_2 disposables =
		new a_2();
	private EntityLoader outfitUseCase;
	private FilteredItemLoader wardrobeRepository;
	private b_2 wearDisposable;
	private b_2 boxDisposable;

	WardrobePhotoPresenter(
		FilteredItemLoader loader,
		EntityLoader useCase
	) {
		wardrobeRepository = loader;
		outfitUseCase = useCase;
	}

	/**
	 * The entity goes into the params on the shared outfitUseCase before execute(), so set the
	 * params first. Only the latest handle is kept in boxDisposable; the previous one is passed to
	 * disposables.b before it is replaced.
	 */
	private void saveWear(TimedEntity model) {
		EntityLoader.EntityParams boxListParams = new EntityLoader.EntityParams();
		boxListParams.setEntity(model);
		outfitUseCase.setParams(boxListParams);
		if (boxDisposable != null) {
			disposables.b(boxDisposable);
		}
		boxDisposable = outfitUseCase.execute()
			.N(e.a.s.a_2.c())
			.C(e.a.l.b.a_2.a())
			.I(this::onWearSaved);
		disposables.c(boxDisposable);
	}

	/**
	 * url is stored as the note and boxId as the base entity's end time. Both photo handlers pass
	 * their own box id as slot and their room id as boxId.
	 */
	private TimedEntity createWear(
		String url,
		int slot,
		long boxId
	) {
		ScheduledLook.Builder look = new ScheduledLook.Builder();
		look.withSlot(slot);
		look.withNote(url);
		TimedEntity.Builder entity = new TimedEntity.Builder();
		entity.withEndTime(boxId);
		look.withBase(entity.build());
		return look.build();
	}

	private void onOutfitSaved(Look model) {
		getView().showSavedOutfit(model);
	}

	/**
	 * disposables holds every subscription from saveWear and saveOutfit; d() is called on it once
	 * the view is detached.
	 */
	@Override
	public void detach() {
		super.detach();
		disposables.d();
	}

	private void onWearSaved(TimedEntity model) {
		getView().showSaveSuccess();
	}

	void saveOutfit(Look wearList) {
		FilteredItemLoader.FilteredItemParams params = new FilteredItemLoader.FilteredItemParams();
		params.setItem(wearList);
		wardrobeRepository.setParams(params);
		// Same replace-the-previous-handle rule as saveWear, tracked separately in wearDisposable.
		if (wearDisposable != null) {
			disposables.b(wearDisposable);
		}
		wearDisposable = wardrobeRepository.execute()
			.N(e.a.s.a_2.c())
			.C(e.a.l.b.a_2.a())
			.I(this::onOutfitSaved);
		disposables.c(wearDisposable);
	}

	/**
	 * The folder must be set before prepareExternalFile. The returned file is whatever the shared
	 * imageManager points at, so a later call changes it.
	 */
	File createImageFile(String folderName) {
		imageManager.setFolder(folderName);
		imageManager.prepareExternalFile();
		return imageManager.getFile();
	}

	/**
	 * Defaults to true, so the chooser counts as a first run until markFirstRunDone writes false
	 * under the same key.
	 */
	boolean isFirstRunPhotoChooser() {
		// the leading space is part of the stored key
		return preferenceStore.getBoolean(
			" biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_PHOTO_CHOOSER_DIALOG",
			true
		);
	}

	/**
	 * All setters must come before save(). The imageManager is shared, so any state not set here
	 * carries over from earlier calls.
	 */
	Uri compressImage(
		Bitmap bitmap,
		File file
	) {
		imageManager.setBitmap(bitmap);
		imageManager.setFormat(Bitmap.CompressFormat.JPEG);
		imageManager.setFile(file);
		imageManager.save();
		return imageManager.getUri();
	}

	/**
	 * The target file is built from uri.getPath(). A failure is only printed and nothing is saved.
	 */
	void handleCapturedPhoto(
		Uri uri,
		int boxId,
		long roomId
	) {
		imageManager.setUri(uri);
		imageManager.setFile(new File(uri.getPath()));
		imageManager.saveDecodedToUri()
			.N(e.a.s.a_2.c())
			.C(e.a.s.a_2.b())
			.b(new e.a.q.a_2<Uri>() {
				@Override
				public void c(Throwable e) {
					e.printStackTrace();
				}

				@Override
				public void d() {
					k();
				}

				@Override
				public void e(Uri wearUri) {
					saveWear(createWear(
						wearUri.toString(),
						boxId,
						roomId
					));
				}
			});
	}

	void handleCroppedPhoto(
		Uri uri,
		File croppedFile,
		int boxId,
		long roomId
	) {
		imageManager.setUri(uri);
		imageManager.setFile(croppedFile);
		// The bitmap is loaded and rotated before saveToUri, which writes to croppedFile rather
		// than a file derived from the uri.
		imageManager.loadBitmap(uri);
		imageManager.rotateToPortrait();
		imageManager.saveToUri()
			.N(e.a.s.a_2.c())
			.C(e.a.s.a_2.b())
			.b(new e.a.q.a_2<Uri>() {
				@Override
				public void c(Throwable e) {
					e.printStackTrace();
				}

				@Override
				public void d() {
					k();
				}

				@Override
				public void e(Uri wearUri) {
					saveWear(createWear(wearUri.toString(), boxId, roomId));
				}
			});
	}

	void markFirstRunDone() {
		preferenceStore.putBoolean(
			" biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_PHOTO_CHOOSER_DIALOG",
			false
		);
	}
}
