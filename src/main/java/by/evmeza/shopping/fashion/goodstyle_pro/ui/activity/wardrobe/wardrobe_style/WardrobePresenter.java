/*
 * Drives a wardrobe screen. It loads item records, looks, style options and entities on the io
 * scheduler and hands each result to the attached WardrobeView on the main thread. Images are
 * fetched through the requester into Picasso targets and end up as the photo, preview, avatar or
 * one layer per look. setGender fills the shared gender and sizeStrategy fields, and those fields
 * decide which base photo, which look filter and which image address are used, so it has to run
 * before the image and wardrobe loads. One main flow is loadWardrobe, then onItemLoaded, then
 * loadItemImage, then loadDefaultImage. Another is loadIds or saveWear, then loadEntry for each
 * look, then entryCallback, then addLayer.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PagedListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOptionMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.DefaultImages;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"CheckResult", "WeakerAccess"})
public class WardrobePresenter extends Presenter<WardrobeView> {

    // Each loader is reused across calls and takes its parameters through setParams, so every
    // request method sets fresh params immediately before calling execute.
    private final NamedSetLoader namedSetLoader;
    private final PagedListLoader pagedLoader;
    private final EntityLoader entityLoader;
    private final IdsListLoader idsLoader;
    private final IdListLoader idLoader;
    private final GetRecordUseCase recordUseCase;

    // These four are assigned after construction by WardrobePresenter_MembersInjector, so they are
    // still null while the constructor runs.
    ContentRequester requester;
    BitmapSaver bitmapSaver;
    StyleBuilderProvider styleBuilderProvider;
    PreferencesStore preferences;

    // Keeps strong references to the pending image targets
    private final Set<Target> targets = new HashSet<>();
    // Comes from styleBuilderProvider in setGender and is null before that. While it is null,
    // filterByStyle drops every DetailedLook and getEntryUrl returns the fallback address.
    private SizeStrategy sizeStrategy;

    // Stays null until setGender runs. With a null gender loadDefaultImage starts no photo load,
    // and loadWardrobe passes null as its file param.
    private Gender gender;

    // Keeping one handle per stream lets a repeated request remove its previous subscription from
    // disposables before it subscribes again.
    private Disposable entityDisposable;
    private Disposable pagedDisposable;
    private Disposable itemDisposable;
    private Disposable idsDisposable;
    private Disposable stylesDisposable;
    private Disposable recordDisposable;
    // Holds every active subscription, and detach clears it to dispose all of them at once.
    private final CompositeDisposable disposables = new CompositeDisposable();

    public WardrobePresenter(NamedSetLoader namedSetLoader, PagedListLoader pagedLoader, EntityLoader entityLoader,
                             IdsListLoader idsLoader, IdListLoader idLoader, GetRecordUseCase recordUseCase) {
        this.namedSetLoader = namedSetLoader;
        this.pagedLoader = pagedLoader;
        this.entityLoader = entityLoader;
        this.idsLoader = idsLoader;
        this.idLoader = idLoader;
        this.recordUseCase = recordUseCase;
    }

    // Runs after onItemLoaded for the same item, because doOnNext comes before subscribe, so the
    // view shows the item before its base photo starts loading. A null info loads nothing.
    private void loadItemImage(ItemInfo itemInfo) {

        if (itemInfo != null) {
            loadDefaultImage(itemInfo.getSize());
        }
    }

    // Merges the saved look into the fetched entries and starts one image load per resulting look.
    // Each layer is added when its own bitmap arrives, so layers can be added in any order.
    private void renderEntries(DetailedLook detailedLook, List<DetailedLook> list) {
        for (DetailedLook look :
                replaceOrAdd(list, detailedLook)) {
            loadEntry(look);
        }
    }

    private void onRecordError(Throwable error) {
        getView().showError(error);
    }

    private void onRecordComplete() {
        getView().finishLoading();
    }

    private void onStylesLoaded(Set<StyleOption> styleOptions) {
        getView().showStyleOptions(styleOptions);
    }

    private void onStylesError(Throwable error) {
        getView().showError(error);
    }

    // Clears the view first so that it holds only the looks from this result. Every element is
    // cast to DetailedLook, so the list must contain nothing else.
    private void onEntitiesLoaded(List<TimedEntity> detailedLooks) {
        getView().clearEntities();
        for (TimedEntity look :
                detailedLooks) {
            loadEntry((DetailedLook) look);
        }
    }

    // Replaces the entry with the same tag index by the given look, or adds it
    private Set<DetailedLook> replaceOrAdd(List<DetailedLook> list, DetailedLook detailedLook) {
        // Uses a HashSet, so the list order is lost and any looks that are equal collapse into
        // one. For example, list tags [1,2] with a look tagged 2 gives {1, new 2}, and with a look
        // tagged 3 gives {1, 2, 3}.
        Set<DetailedLook> looks = new HashSet<>();
        boolean found = false;
        Iterator<DetailedLook> iterator = list.iterator();
        while (iterator.hasNext()) {
            DetailedLook look = iterator.next();
            // With a null look the loop adds nothing and found stays false, so the block below
            // copies the whole list unchanged.
            if (detailedLook != null) {
                if (look.getTagIndex() == detailedLook.getTagIndex()) {
                    looks.add(detailedLook);
                    found = true;
                } else looks.add(look);
            }
        }
        // Reached when no tag matched. A non-null look is appended, and a null look falls back to
        // the original entries.
        if (!found) {
            if (detailedLook != null) looks.add(detailedLook);
            else looks.addAll(list);
        }
        return looks;
    }


    // Works on a mutable copy so the source bitmap stays unchanged. Drawing the copy onto its own
    // canvas through a MULTIPLY filter scales each channel by the color, so for example 0xFF808080
    // roughly halves every RGB value and keeps alpha.
    private Bitmap tint(Bitmap icon, int color) {

        Bitmap mutableBitmap = icon.copy(icon.getConfig(), true);

        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(filter);

        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(mutableBitmap, 0, 0, paint);

        return mutableBitmap;
    }

    // Entities that are not looks pass through unchanged. A look needs a sizeStrategy, and unless
    // that size is S it also needs a non-empty category value for the size. With size M, a look
    // whose category has no M value is dropped; with size S the same look is kept.
    private List<TimedEntity> filterByStyle(List<TimedEntity> looks) {
        List<TimedEntity> detailedLooks = new ArrayList<>();
        for (TimedEntity entity :
                looks) {
            if (entity instanceof DetailedLook) {
                DetailedLook look = (DetailedLook) entity;
                if (sizeStrategy == null) continue;
                Size size = sizeStrategy.getSize();
                if (size != Size.S) {
                    if (look.getCategory() == null
                            || look.getCategory().getValue(size) == null
                            || look.getCategory().getValue(size).isEmpty()) continue;
                }
                detailedLooks.add(look);
            } else detailedLooks.add(entity);
        }
        return detailedLooks;
    }

    // The target is added to targets as it is created, so it is held until its load succeeds or
    // fails.
    // The view is checked because the load can finish after detach.
    private Target photoCallback() {

        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) getView().showPhoto(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {

            }

            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }
        };
        targets.add(target);
        return target;
    }

    // Follows the same lifecycle as photoCallback: the target is held until it finishes, the
    // bitmap goes to showPreview only while a view is attached, and a failure is dropped without
    // telling the view.
    private Target previewCallback() {
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) getView().showPreview(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {

            }

            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }
        };
        targets.add(target);
        return target;
    }

    // Works like previewCallback but sends the bitmap to showAvatar.
    private Target avatarCallback() {
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) getView().showAvatar(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {

            }

            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }
        };
        targets.add(target);
        return target;
    }


    // Picks the address in priority order: the category value for the current size first, then the
    // look description when the size is S, then the fixed fallback. Size S with no category value
    // uses the description, and size L with no category value uses the fallback.
    private String getEntryUrl(DetailedLook look) {

        String url = null;
        if (sizeStrategy != null && sizeStrategy.getSize() == Size.S) url = look.getDescription();
        else url = "https://fallback.example/";
        if (look.getCategory() != null && sizeStrategy != null && look.getCategory().getValue(sizeStrategy.getSize()) != null) {
            url = look.getCategory().getValue(sizeStrategy.getSize());
        }
        return url;
    }

    // Captures the look, so the bitmap becomes that look's layer. A nonzero temperature is applied
    // as a MULTIPLY tint color, and zero adds the bitmap as it is.
    private Target entryCallback(DetailedLook look) {
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) {
                    if (look.getTemperature() != 0) {
                        getView().addLayer(look, tint(bitmap, look.getTemperature()));
                    } else getView().addLayer(look, bitmap);
                }

            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {

            }

            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }
        };
        targets.add(target);
        return target;
    }

    private void onEntityLoaded(TimedEntity entity) {
        getView().displayEntity(entity);
    }

    // Stores the size in sizeStrategy before anything else, so setGender must already have run.
    // That stored size then drives filterByStyle and getEntryUrl. MALE has photos for S, M and L,
    // FEMALE adds XL, and BOY and GIRL use one photo whatever the size. A null gender or size, or
    // a size with no case such as MALE with XL, starts no load.
    public void loadDefaultImage(Size size) {
        sizeStrategy.setSize(size);
        if (gender == null) return;
        switch (gender) {
            case MALE:
                if (size == null) break;
                switch (size) {
                    case S:
                        requester.loadById(R.drawable.test_man_s, photoCallback());
                        break;
                    case M:
                        requester.loadById(R.drawable.test_man_m, photoCallback());
                        break;
                    case L:
                        requester.loadById(R.drawable.test_man_l, photoCallback());
                        break;
                }
                break;
            case FEMALE:
                if (size == null) break;
                switch (size) {
                    case S:
                        requester.loadById(R.drawable.test_woman_s, photoCallback());
                        break;
                    case M:
                        requester.loadById(R.drawable.test_woman_m, photoCallback());
                        break;
                    case L:
                        requester.loadById(R.drawable.test_woman_l, photoCallback());
                        break;
                    case XL:
                        requester.loadById(R.drawable.test_woman_xl, photoCallback());
                        break;
                }
                break;
            case BOY:
                requester.loadById(R.drawable.test_boy_s, photoCallback());
                break;
            case GIRL:
                requester.loadById(R.drawable.test_girl_s, photoCallback());
                break;
        }
    }

    // Filters before display so the shown list matches the size currently set in sizeStrategy.
    private void showFilteredEntities(List<TimedEntity> list) {
        getView().showEntities(filterByStyle(list));
    }

    private void onItemLoaded(ItemInfo info) {
        getView().showItem(info);
    }

    // Loads the stored entries for id, then renders them with the given look merged in by tag
    // index. Completion tells the view that loading has finished.
    void saveWear(long id, DetailedLook look) {
        IdListLoader.IdParams params = new IdListLoader.IdParams();
        params.setId(id);
        idLoader.setParams(params);
        // CompositeDisposable.remove also disposes the earlier request, so only the latest result
        // reaches the view. The same pattern guards every loader call below.
        if (recordDisposable != null) disposables.remove(recordDisposable);
        recordDisposable = idLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries -> renderEntries(look, entries),
                        this::onRecordError,
                        this::onRecordComplete);
        disposables.add(recordDisposable);
    }

    void loadPreview(String name) {
        requester.loadByName(name, previewCallback());
    }

    void loadAvatar() {
        requester.loadByName(DefaultImages.getAvatarUrl(gender), avatarCallback());
    }

    void loadEntry(DetailedLook look) {
        requester.loadByName(getEntryUrl(look), entryCallback(look));
    }

    // The gender argument is sent only to the loader and does not change the gender field. The map
    // step comes after observeOn, so StyleOptionMapper.toOptions runs on the main thread.
    void loadStyles(Gender gender) {
        NamedSetLoader.NamedSetParams params = new NamedSetLoader.NamedSetParams();
        params.setFilter(gender);
        namedSetLoader.setParams(params);
        if (stylesDisposable != null) disposables.remove(stylesDisposable);
        stylesDisposable = namedSetLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StyleOptionMapper::toOptions)
                .subscribe(this::onStylesLoaded, this::onStylesError);
        disposables.add(stylesDisposable);
    }

    // The output is always JPEG. Only SCREEN_SHOOT stores the returned URI and scans the file
    // before the view is told. Other actions report the URI directly. Failures are printed and
    // shown to the view as an error.
    void exportImage(Bitmap bitmap, ExportAction action) {
        // bitmapSaver is shared mutable state. The bitmap, format and target must all be set
        // before saveToUri, and a later export or setPhoto call overwrites them.
        bitmapSaver.setBitmap(bitmap);
        bitmapSaver.setFormat(Bitmap.CompressFormat.JPEG);
        bitmapSaver.applyTarget(action);
        disposables.add(bitmapSaver.saveToUri()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Uri>() {

                    @Override
                    public void onNext(Uri uri) {
                        if (action == ExportAction.SCREEN_SHOOT) {
                            bitmapSaver.setUri(uri);
                            bitmapSaver.scanFile();
                        }
                        getView().onImageSaved(uri, action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        getView().showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                }));
    }

    // Tints only the active layer's drawable in place, then invalidates so the view redraws. The
    // builder must have an active layer when this is called.
    void applyColorFilter(int color, CustomStyleBuilderView layers) {
        layers.getActiveLayer().getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        layers.invalidate();
    }

    void clearFilters(WardrobeStyleBuilderView layers) {
        layers.clearColorFilters();
    }

    void setFirstRun(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    // Sets both shared fields that the image loads and filters read, so it must be called before
    // loadDefaultImage, loadAvatar and loadWardrobe.
    void setGender(Gender gender) {
        this.gender = gender;
        sizeStrategy = styleBuilderProvider.builderFor(gender);
    }

    // Disposes all pending streams and recycles the saver's bitmap. Picasso loads that are already
    // started may still finish, which is why every target callback checks that a view is attached.
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
        bitmapSaver.recycle();
    }

    // Loads the given entity and sends the result to displayEntity; errors go through the same
    // handler as the record load.
    void addToWardrobe(TimedEntity longId) {
        EntityLoader.EntityParams params = new EntityLoader.EntityParams();
        params.setEntity(longId);
        entityLoader.setParams(params);
        if (entityDisposable != null) disposables.remove(entityDisposable);
        entityDisposable = entityLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEntityLoaded, this::onRecordError);
        disposables.add(entityDisposable);
    }

    File prepareFile() {
        bitmapSaver.prepareCacheFile();
        return bitmapSaver.getFile();
    }

    void processPhoto(Uri uri) {
        bitmapSaver.setUri(uri);
        bitmapSaver.deleteOutputFile();
    }

    // Passes limit and lastId to the paged loader, and filters the result by the current size
    // before it is shown.
    void loadPage(int limit, long lastId) {
        PagedListLoader.PagedParams params = new PagedListLoader.PagedParams();
        params.setLastId(lastId);
        params.setLimit(limit);
        pagedLoader.setParams(params);
        if (pagedDisposable != null) disposables.remove(pagedDisposable);
        pagedDisposable = pagedLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFilteredEntities, this::onRecordError);
        disposables.add(pagedDisposable);
    }

    // Unlike exportImage, this prepares the cache file, writes the JPEG and hands the file to the
    // view all on the calling thread.
    void setPhoto(Bitmap bitmap) {
        WardrobeView view = getView();
        bitmapSaver.prepareCacheFile();
        bitmapSaver.setBitmap(bitmap);
        bitmapSaver.setFormat(Bitmap.CompressFormat.JPEG);
        bitmapSaver.save();
        view.showFile(bitmapSaver.getFile());
    }

    // Returns true when the key has never been stored, so the screen counts as a first run until
    // setFirstRun writes false.
    boolean isFirstRun(String key) {
        return preferences.getBoolean(key, true);
    }

    // Loads the entities for the given ids, then rebuilds the view's layers from them through
    // onEntitiesLoaded.
    void loadIds(List<Long> list) {
        IdsListLoader.IdsParams params = new IdsListLoader.IdsParams();
        params.setIds(list);
        idsLoader.setParams(params);
        if (idsDisposable != null) disposables.remove(idsDisposable);
        idsDisposable = idsLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEntitiesLoaded, this::onRecordError);
        disposables.add(idsDisposable);
    }

    // Sends the current gender as the file param. Each emitted item is shown first and then
    // triggers the base photo load for its size.
    public void loadWardrobe() {
        GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
        params.setFile(gender);
        recordUseCase.setParams(params);
        if (itemDisposable != null) disposables.remove(itemDisposable);
        itemDisposable = recordUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onItemLoaded)
                .subscribe(this::loadItemImage, this::onRecordError);
        disposables.add(itemDisposable);
    }
}
