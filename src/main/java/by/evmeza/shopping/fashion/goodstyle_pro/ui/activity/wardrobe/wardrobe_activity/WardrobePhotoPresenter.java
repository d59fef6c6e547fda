/*
 * Saves wardrobe photos and outfits for a view that implements WardrobePhotoView. The photo
 * handlers write an image through the shared BitmapSaver, turn each resulting Uri into a
 * ScheduledLook and store it through the EntityLoader, while saveOutfit stores a Look through the
 * FilteredItemLoader. Each save runs on the io scheduler and reports on the main thread to
 * showSaveSuccess or showSavedOutfit; failures are only printed. Every subscription goes into one
 * CompositeDisposable that detach clears.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class WardrobePhotoPresenter extends Presenter<WardrobePhotoView> {

	/**
	 * Package-private, like imageManager, so WardrobePhotoPresenterInjector can assign it after
	 * the constructor; it is null until then.
	 */
	PreferencesStore preferenceStore;

	/**
	 * Stateful helper shared by every image method; each method sets the folder, file, uri, bitmap
	 * or format it needs before acting.
	 */
	BitmapSaver imageManager;
	private final CompositeDisposable disposables =
		new CompositeDisposable();
	private EntityLoader saveWearUseCase;
	private FilteredItemLoader saveOutfitUseCase;
	private Disposable saveOutfitDisposable;
	private Disposable saveWearDisposable;

	/**
	 * The loader saves outfits in saveOutfit and the use case saves wear entities in saveWear;
	 * each is reused for every call with fresh params.
	 */
	WardrobePhotoPresenter(
		FilteredItemLoader loader,
		EntityLoader useCase
	) {
		saveOutfitUseCase = loader;
		saveWearUseCase = useCase;
	}

	/**
	 * The entity goes into the params on the shared saveWearUseCase before execute(), so set the
	 * params first. Only the latest handle is kept in saveWearDisposable; the previous one is passed to
	 * disposables.remove before it is replaced.
	 */
	private void saveWear(TimedEntity model) {
		EntityLoader.EntityParams wearParams = new EntityLoader.EntityParams();
		wearParams.setEntity(model);
		saveWearUseCase.setParams(wearParams);
		if (saveWearDisposable != null) {
			disposables.remove(saveWearDisposable);
		}
		saveWearDisposable = saveWearUseCase.execute()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onWearSaved, Throwable::printStackTrace);
		disposables.add(saveWearDisposable);
	}

	/**
	 * The photo Uri string becomes the note, slot is taken as passed, and boxId becomes the end
	 * time of the base TimedEntity. For example, handleCapturedPhoto(uri, 3, 42L) yields a look
	 * with slot 3 whose base has end time 42.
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
	 * disposables holds every subscription from saveWear, saveOutfit and the photo handlers; clear()
	 * is called on it once the view is detached.
	 */
	@Override
	public void detach() {
		super.detach();
		disposables.clear();
	}

	/**
	 * The saved entity is not passed on; the view only learns that a save succeeded.
	 */
	private void onWearSaved(TimedEntity model) {
		getView().showSaveSuccess();
	}

	void saveOutfit(Look outfit) {
		FilteredItemLoader.FilteredItemParams params = new FilteredItemLoader.FilteredItemParams();
		params.setItem(outfit);
		saveOutfitUseCase.setParams(params);
		// Same replace-the-previous-handle rule as saveWear, tracked separately in saveOutfitDisposable.
		if (saveOutfitDisposable != null) {
			disposables.remove(saveOutfitDisposable);
		}
		saveOutfitDisposable = saveOutfitUseCase.execute()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onOutfitSaved, Throwable::printStackTrace);
		disposables.add(saveOutfitDisposable);
	}

	/**
	 * The folder must be set before prepareExternalFile, and getFile returns the file that call
	 * prepared.
	 */
	File createImageFile(String folderName) {
		imageManager.setFolder(folderName);
		imageManager.prepareExternalFile();
		return imageManager.getFile();
	}

	/**
	 * Returns true while no value is stored, so the chooser counts as first-run until
	 * markFirstRunDone writes false under the same key.
	 */
	boolean isFirstRunPhotoChooser() {
		// the leading space is part of the stored key
		return preferenceStore.getBoolean(
			" biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_PHOTO_CHOOSER_DIALOG",
			true
		);
	}

	/**
	 * Calls save() directly on the caller's thread, not through a scheduler, then returns the Uri
	 * the saver reports.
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
	 * The file comes from the Uri's path, so uri must have one; boxId becomes the wear's slot and
	 * roomId its end time.
	 */
	void handleCapturedPhoto(
		Uri uri,
		int boxId,
		long roomId
	) {
		imageManager.setUri(uri);
		imageManager.setFile(new File(uri.getPath()));
		// Results arrive on the computation scheduler, so saveWear is called off the main thread
		// and moves its own result back. The observer disposes itself on completion but stays in
		// disposables until detach.
		disposables.add(imageManager.saveDecodedToUri()
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.computation())
			.subscribeWith(new DisposableObserver<Uri>() {
				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
				}

				@Override
				public void onComplete() {
					dispose();
				}

				@Override
				public void onNext(Uri wearUri) {
					saveWear(createWear(
						wearUri.toString(),
						boxId,
						roomId
					));
				}
			}));
	}

	/**
	 * Unlike handleCapturedPhoto, the image is loaded from uri and rotated on the caller's thread
	 * before the save is subscribed, and it is written to croppedFile.
	 */
	void handleCroppedPhoto(
		Uri uri,
		File croppedFile,
		int boxId,
		long roomId
	) {
		imageManager.setUri(uri);
		imageManager.setFile(croppedFile);
		imageManager.loadBitmap(uri);
		imageManager.rotateToPortrait();
		disposables.add(imageManager.saveToUri()
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.computation())
			.subscribeWith(new DisposableObserver<Uri>() {
				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
				}

				@Override
				public void onComplete() {
					dispose();
				}

				@Override
				public void onNext(Uri wearUri) {
					saveWear(createWear(wearUri.toString(), boxId, roomId));
				}
			}));
	}

	void markFirstRunDone() {
		preferenceStore.putBoolean(
			" biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_RUN_PHOTO_CHOOSER_DIALOG",
			false
		);
	}
}
