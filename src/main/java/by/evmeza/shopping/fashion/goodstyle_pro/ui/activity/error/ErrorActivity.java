/*
 * Full-screen error screen that can only be left through a successful retry, because back presses
 * are ignored. onCreate sets the layout, relaxes StrictMode, injects the presenter, binds views
 * and attaches the presenter, sets up the toolbar and reads the restart flag. onStart shows the
 * message each time the screen becomes visible. A retry tap checks the network and then the
 * server. If either fails it shows the message again; otherwise it relaunches the app or just
 * finishes, depending on the flag. The server check is a blocking HTTP request on the main thread.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiUrls;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors.ApiException;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows an error message and lets the user retry.
 */
public class ErrorActivity extends BaseActivity implements MvpView {
    // Kept short because the check runs on the main thread.
    private static final int SERVER_CHECK_TIMEOUT_MS = 2000;
    /**
     * True only when the launching intent carries the restart extra set to true; it chooses
     * between relaunching and finishing after a successful retry.
     */
    private boolean restartRequested;
    private int errorCode;
    private ApiException error;


    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.cvtoolbar_error)
    CVToolbar cvtoolbar_error;


    /**
     * Set during injectDependencies, and it must be non-null before bindButterKnife, which
     * attaches it.
     */
    ErrorPresenter presenter;


    /**
     * Attaches the presenter only after the superclass binding step.
     */
    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();

        presenter.attach(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    /**
     * Left empty on purpose, so the user cannot back out of the error screen.
     */
    @Override
    public void onBackPressed() {
        //ignore back press
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before bindButterKnife, or the views it looks up would not exist.
        setContentView(R.layout.activity_error);
        // allows the server reachability check on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Injection has to come before binding because bindButterKnife uses presenter, and the
        // toolbar setup has to come after binding because it uses the bound cvtoolbar_error.
        injectDependencies();
        bindButterKnife();

        setupToolbar();
        readRestartExtra();



    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again whenever the screen is shown, so the message reflects the current network
        // state.
        showErrorMessage();
    }

    private void setupToolbar() {
        cvtoolbar_error.setModeToolbar(CVToolbar.ToolbarMode.LOGO);
        cvtoolbar_error.resetLogo();
    }






    private void injectDependencies() {

        getAppComponent().initErrorInjector();
        getAppComponent().getErrorInjector().inject(this);



    }


    private void readRestartExtra() {
        // An absent extra leaves restartRequested false. A boolean extra passes this check because
        // Boolean is Serializable.
        if (getIntent() != null && getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_RESTART") != null ) {
            restartRequested = getIntent().getBooleanExtra("biz.yourstyle.constants.EXTRA_RESTART", false);

        }

    }




    @OnClick
    void refresh() {
        // Short-circuit evaluation skips the server request when there is no network. Otherwise
        // the tap blocks while a connection is made, with 2000 ms timeouts for both connect and
        // read.
        if (!isNetworkAvailable()||!isServerReachable()) {
            showErrorMessage();
        } else {
            if (restartRequested) {
                restartApp();
            } else {
                finish();
            }
        }

    }

    private void restartApp() {
        // The launch intent can be null, in which case nothing starts and this screen stays open.
        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (launchIntent != null) {
            // These flags clear the existing task, so the app restarts from its launcher screen on
            // a new task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
        }
    }

    /**
     * A zero errorCode adds nothing. A nonzero one, such as 503, adds a new line with the
     * error-code label followed by 503.
     */
    private void showErrorMessage() {
        String errorMessage=getErrorMessage(error);
        if (errorCode!=0){
            errorMessage+=" \n Код ошибки "+errorCode;
        }

        tvErrorMessage.setText(errorMessage);
    }

    /**
     * An ApiException maps by type: HTTP_ERROR gives the server text, INTERNET_IS_NOT_AVAILABLE
     * the no-internet text, and any other type the generic text. For anything else, null included,
     * the live checks decide, which can make a network request.
     */
    private String getErrorMessage(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            switch (apiException.getErrorType()) {
                case HTTP_ERROR:
                    return getResources().getString(R.string.error_server);
                case INTERNET_IS_NOT_AVAILABLE:
                    return getResources().getString(R.string.error_internet_not_available);
                default:
                    return getResources().getString(R.string.something_wrong);

            }

        } else if (!isNetworkAvailable()) {
            return getResources().getString(R.string.error_internet_not_available);

        } else if(!isServerReachable()){
            return getResources().getString(R.string.error_server);
        }else {
            return getResources().getString(R.string.something_wrong);
        }
    }







    /**
     * Opens an HTTP connection to ApiUrls.baseUrl() and reads its content, closing it if it is
     * Closeable. Any exception, such as a malformed URL, a timeout or an I/O failure, returns
     * false; reaching the end returns true.
     */
    public boolean isServerReachable() {
        HttpURLConnection connection = null;
        try {
            URL myUrl = new URL(ApiUrls.baseUrl());
            connection = (HttpURLConnection) myUrl.openConnection();
            connection.setConnectTimeout(SERVER_CHECK_TIMEOUT_MS);
            connection.setReadTimeout(SERVER_CHECK_TIMEOUT_MS);
            Object content = connection.getContent();
            if (content instanceof Closeable) {
                try {
                    ((Closeable) content).close();
                } catch (IOException ignored) {
                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                // Runs on both the success and failure paths, so the connection is always
                // released.
                connection.disconnect();
            }
        }
        return true;
    }


}
