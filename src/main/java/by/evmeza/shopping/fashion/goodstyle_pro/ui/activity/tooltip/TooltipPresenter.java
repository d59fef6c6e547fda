/*
 * Drives the help screen's builder through a fixed chain of image loads. loadTestPhoto fetches a
 * gender-specific test drawable for showAvatar, and loadDefaultPhoto fetches the gender's default
 * avatar URL for showPreview. subscribeStyles loads the gender's style set off the main thread and
 * then loads each style's material image for showLayer. Picasso Targets carry the results back;
 * each Target is kept in a set and checks for an attached view before calling it. The gender must
 * be set before any load, since every request depends on it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.DefaultImages;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class TooltipPresenter extends Presenter<TooltipView> {

    private final SetLoader styleRepository;
    // Holds strong references to the image targets while they load
    private final Set<Target> subscriptions = new HashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    ContentRequester imageLoader;
    StyleBuilderProvider avatarRepository;

    /**
     * The latest style subscription, kept so the next subscribeStyles call can drop it.
     */
    private Disposable styleDisposable;
    /**
     * Null until setGender is called. While it is null, loadTestPhoto loads nothing and the other
     * requests pass null on.
     */
    private Gender gender;

    TooltipPresenter(SetLoader styleRepository) {
        this.styleRepository = styleRepository;
    }

    private Target createPreviewCallback() {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // A load that finishes while no view is attached is dropped.
                if (getView() != null) {
                    getView().showPreview(bitmap);
                }
            }
        };

        subscriptions.add(target);
        return target;
    }

    private Target createLayerCallback(ProductItem item, boolean changeFlag) {

        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (getView() != null) {
                    // changeFlag is passed to the view unchanged; loadStyle always passes false.
                    getView().showLayer(item, bitmap, changeFlag);
                }
            }
        };
        subscriptions.add(target);
        return target;
    }

    private Target createPhotoCallback() {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (getView() != null) {
                    getView().showAvatar(bitmap);
                }
            }
        };

        subscriptions.add(target);
        return target;
    }

    private void onStylesLoaded(Set<ProductItem> styles) {
        // Every style in the set starts its own image load. Results arrive in whatever order the
        // loads finish, with one showLayer call each.
        for (ProductItem style : styles) {
            loadStyle(style);
        }
    }

    private void onStylesError(Throwable error) {
        getView().showError(error);
    }

    private void loadStyle(ProductItem style) {
        imageLoader.loadByName(style.getMaterial(), createLayerCallback(style, false));
    }

    @Override
    public void detach() {
        super.detach();
        // Clearing disposes the pending style subscription but leaves the composite usable, so a
        // later subscribeStyles can add to it again.
        disposables.clear();
    }

    void loadTestPhoto() {
        // Each gender maps to its own small test drawable, for example FEMALE to test_woman_s. Any
        // other value, null included, starts no load.
        if (gender == Gender.MALE) {
            imageLoader.loadById(R.drawable.test_man_s, createPhotoCallback());
        } else if (gender == Gender.FEMALE) {
            imageLoader.loadById(R.drawable.test_woman_s, createPhotoCallback());
        } else if (gender == Gender.BOY) {
            imageLoader.loadById(R.drawable.test_boy_s, createPhotoCallback());
        } else if (gender == Gender.GIRL) {
            imageLoader.loadById(R.drawable.test_girl_s, createPhotoCallback());
        }
    }

    void subscribeStyles() {
        SetLoader.SetParams params = new SetLoader.SetParams();
        params.setFilter(gender);
        // Params go to the repository before execute, so each run filters by the current gender.
        styleRepository.setParams(params);

        if (styleDisposable != null) {
            // Removing a disposable from a CompositeDisposable also disposes it. A second call
            // therefore cancels the earlier load rather than letting both deliver layers.
            disposables.remove(styleDisposable);
        }

        styleDisposable = styleRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStylesLoaded, this::onStylesError);
        disposables.add(styleDisposable);
    }

    void loadDefaultPhoto() {
        // The gender selects the default avatar URL, and the result goes to showPreview.
        imageLoader.loadByName(DefaultImages.getAvatarUrl(gender), createPreviewCallback());
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

}
