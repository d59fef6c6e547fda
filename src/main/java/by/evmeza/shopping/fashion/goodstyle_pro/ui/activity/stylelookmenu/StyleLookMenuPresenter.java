/*
 * Runs the style/look menu screen. Three observe calls each subscribe to one loader's stream on
 * the io scheduler, receive results on the Android main thread and pass each value to the matching
 * show method on the attached view. restoreGender and saveGender read and write one int in the
 * injected preferences store. All live subscriptions share one CompositeDisposable, which detach
 * clears. The preferences field is set only after construction by the members injector, so the
 * gender methods need that injection to be done first.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StyleLookMenuPresenter extends Presenter<StyleLookMenuView> {
    /**
     * Each per-stream field holds that stream's latest subscription, so a repeated observe call
     * can find it and cancel it.
     */
    private Disposable stylesDisposable;
    /**
     * Package-private so StyleLookMenuPresenter_MembersInjector can assign it; it stays null until
     * then.
     */
    PreferencesStore preferences;
    private Disposable lookDisposable;
    private Disposable subscriptionDisposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FlagLoader subscriptionRepository;
    private final CurrentItemLoader stylesRepository;
    private final SessionLoader lookRepository;


    StyleLookMenuPresenter(FlagLoader subscriptionRepository, SessionLoader lookRepository,
                           CurrentItemLoader stylesRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.lookRepository = lookRepository;
        this.stylesRepository = stylesRepository;
    }

    private void onSubscriptionStatus(Boolean state) {
        getView().showSubscriptionStatus(state);
    }

    private void onLookLoaded(Flags builder) {
        getView().showLook(builder);
    }

    private void onStylesLoaded(FilterHeader filterHeader) {
        getView().showStyles(filterHeader);
    }

    //// Use cases

    void observeSubscription() {
        // remove() on a CompositeDisposable also disposes the entry it removes, so calling
        // observeSubscription twice leaves one live subscription, not two feeding the view.
        if (subscriptionDisposable != null) disposables.remove(subscriptionDisposable);
        // On error only a stack trace is printed, the stream ends and the view gets no call.
        subscriptionDisposable = subscriptionRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubscriptionStatus, Throwable::printStackTrace);

        disposables.add(subscriptionDisposable);
    }

    void restoreGender() {
        // Falls back to 2 when nothing has been saved under this key, which must match the key
        // used in saveGender.
        int gender = preferences.getInt("biz.yourstyle.ui.activity.stylelookmenu.StyleLookMenuPresenter.KEY_CHOOSER_GENDER", 2);
        getView().showGender(gender);
    }

    void observeLook() {
        if (lookDisposable != null) disposables.remove(lookDisposable);
        lookDisposable = lookRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLookLoaded, Throwable::printStackTrace);
        disposables.add(lookDisposable);
    }

    void observeStyles() {
        if (stylesDisposable != null) disposables.remove(stylesDisposable);
        stylesDisposable = stylesRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStylesLoaded, Throwable::printStackTrace);
        disposables.add(stylesDisposable);
    }

    void saveGender(int gender) {
        preferences.putInt("biz.yourstyle.ui.activity.stylelookmenu.StyleLookMenuPresenter.KEY_CHOOSER_GENDER", gender);
    }

    @Override
    public void detach() {
        super.detach();
        // clear() disposes every tracked subscription but, unlike dispose(), leaves the container
        // open, so a later observe call can still add to it.
        disposables.clear();
    }
}
