/*
 * Shows a full-screen search dialog that forwards typed text as live queries and reports the
 * search button's type when it is tapped. create(activity) inflates the layout and asks for the
 * keyboard. It then calls setupViews, which binds the button and subscribes to text changes. The
 * listener is read only when events arrive, so setListener must be called before the user types or
 * taps. Edits flow from a TextWatcher into a PublishSubject, are debounced and deduplicated by
 * RxJava, and reach onSearch on the main thread.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.search;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SearchDialog {

    private Dialog dialog;
    private EditText searchField;
    private CVButton searchButton;

    private SearchListener listener;

    /**
     * Each edit pushes the whole current text into the subject. A PublishSubject does not replay
     * values, so only edits made after configureButton subscribes are delivered. For example,
     * typing "a", "ab" and "abc" quickly emits only "abc", 300 ms after the last key. If the user
     * then deletes "c" and retypes it within 300 ms, the result is "abc" again, which
     * distinctUntilChanged drops.
     */
    private Observable<String> observeSearchText(EditText editText) {

        final PublishSubject<String> subject = PublishSubject.create();

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                subject.onNext(s.toString());
            }
        });

        // Waits 300 ms after the last change and drops repeated texts
        return subject.debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void setupViews() {

        searchField = dialog.findViewById(R.id.nd_etSearch);
        searchButton = dialog.findViewById(R.id.nd_search_cbSecond);

        // The click reports the button's type instead of the typed text.
        searchButton.setOnClickListener(view -> onSearchClick(view));

        configureButton();
    }

    private void onSearchClick(View v) {
        // Reports the button's current type, which configureButton sets to SEARCHPHOTO.
        listener.onSearchType(searchButton.getType());
    }

    private void configureButton() {

        searchButton.setType(CVButton.ButtonType.SEARCHPHOTO);
        searchButton.setDisplayMode(CVButton.DisplayMode.WHITEMODE);

        // Subscribes once when the dialog is created, and each debounced text goes straight to
        // listener.onSearch.
        observeSearchText(searchField).subscribe(new DisposableObserver<String>() {

            @Override
            public void onNext(String t) {
                listener.onSearch(t);
            }

            @Override
            public void onComplete() {
                dispose();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public SearchDialog create(Activity activity) {

        dialog = new Dialog(activity);
        // Must come before setContentView, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Asks for the soft keyboard to be shown when the dialog opens, so the user can type at
        // once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(R.layout.custom_search_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setupViews();

        return this;
    }

    public SearchDialog setListener(SearchListener listener) {

        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface SearchListener {
        void onSearchType(CVButton.ButtonType type);

        void onSearch(String query);
    }
}
