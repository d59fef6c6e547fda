/*
 * Runs a full-screen help screen with three parts: a style builder preview that fills in step by
 * step, a list of help menu items that show tap-target hints or play an editor video, and a chain
 * of hints on the dressed button and the preview photo. onCreate injects the presenter, reads the
 * optional StyleSelection extra, binds the views, attaches the presenter and then passes the
 * gender on. From onStart the presenter loads a test photo, and the view callbacks chain on from
 * there. showAvatar asks for the default photo, showPreview asks for the styles, and each loaded
 * style comes back through showLayer.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.adapter.TooltipAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleListener;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;

import com.getkeepsafe.taptargetview.TapTargetView;

public class TooltipActivity extends BaseActivity implements TooltipView,
        StyleListener, CustomStyleBuilderView.TouchControllerListener {

    /**
     * Package-private so TooltipActivityInjector can assign it. bindButterKnife in onCreate uses
     * it right after setupPresenter.
     */
    TooltipPresenter presenter;
    /**
     * Supplies the size strategy for the selected style in showAvatar.
     */
    StyleBuilderProvider avatarRepository;

    @BindView(R.id.vTooltipStyleBuilder)
    CustomStyleBuilderView vTooltipStyleBuilder;
    @BindView(R.id.vPreviewPhoto)
    View vPreviewPhoto;
    @BindView(R.id.btnDressed)
    TextView btnTooltipDressed;
    @BindView(R.id.rvHelpTools)
    RecyclerView rvHelpTools;
    @BindView(R.id.tvHelper)
    TextView tvHelper;

    private TooltipAdapter adapter;

    /**
     * Stays null when the launching intent carries no main-config extra. In that case no gender is
     * passed on, and showAvatar skips the avatar sizing.
     */
    private StyleSelection mainConfig;

    public TooltipActivity() {
        ToolbarAction mode = ToolbarAction.MENU;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tooltip);
        // Order matters here. Injection must come first because bindButterKnife attaches the
        // presenter. setupHelpTools needs the bound RecyclerView. applyGender needs both the
        // presenter and the config read on the next line.
        setupPresenter();
        readMainConfig();
        bindButterKnife();
        setupHelpTools();
        // Registers this activity for the builder's size and touch callbacks; onReady reruns the
        // test-photo load.
        vTooltipStyleBuilder.setOnSizeChangeListener(this);
        vTooltipStyleBuilder.setTouchControllerListener(this);
        applyGender();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dressed-button hint shows again each time the screen
        // returns to the front.
        showDressedTooltip();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate, so the gender is already set here. With no gender the
        // presenter loads nothing, and the chain of callbacks never starts.
        presenter.loadTestPhoto();
    }

    @Override
    public void showPreview(Bitmap bitmap) {
        vTooltipStyleBuilder.setPhotoPreviewBitmap(bitmap);
        // Styles are requested only after the preview photo has arrived, which is the last step of
        // the test-photo, avatar and preview chain.
        presenter.subscribeStyles();
    }

    @Override
    public void showLayer(ProductItem item, Bitmap bitmap, boolean changeFlag) {

        // A priceFrom of -1 skips the item: its bitmap is dropped and the builder is left
        // unchanged.
        if (item.getDetails().getPriceFrom() != -1) {
            vTooltipStyleBuilder.applyWear(item, bitmap, changeFlag);
        }
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        if (mainConfig != null) {
            // The avatar's size strategy is fixed to S before the bitmap is set. Without a main
            // config, the builder keeps its current avatar.
            SizeStrategy sizeStrategy = avatarRepository.builderFor(mainConfig.getStyle());
            sizeStrategy.setSize(Size.S);
            vTooltipStyleBuilder.setCurrentAvatar(sizeStrategy);
        }

        vTooltipStyleBuilder.setAvatarBitmap(bitmap);
        // Each avatar load triggers the default-photo load, which in turn leads to showPreview.
        presenter.loadDefaultPhoto();
    }

    @Override
    public void onWearTap() {
        openBucketDialog();
    }

    @Override
    public void onPhotoTap() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSwipe(int step) {

    }

    @Override
    public void onReady() {
        // Reloads the test photo, which restarts the avatar, preview and styles chain.
        presenter.loadTestPhoto();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void showError(Throwable error) {
        // Style-loading errors from the presenter end here and open the error screen.
        startErrorActivity(error, false);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        // Attaches only after the views are bound, so presenter callbacks find the builder ready.
        presenter.attach(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        // Detaching also clears the presenter's pending style subscription.
        presenter.detach();
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    void onDressedClick() {

    }

    private void readMainConfig() {
        if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") != null)
            mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
    }

    private void applyGender() {
        if (mainConfig != null) {
            presenter.setGender(mainConfig.getStyle());
        }
    }

    private void openBucketDialog() {
        TooltipBucketDialog bucketDialog = new TooltipBucketDialog();
        bucketDialog.setStyleBuilders(vTooltipStyleBuilder.getLayers());
        bucketDialog.show(getSupportFragmentManager(), TooltipBucketDialog.TAG);
    }

    /**
     * Each menu hint anchors on the ivMenuItem view inside the tapped row. The hints differ from
     * one another only in their text.
     */
    private void showBackgroundTooltip(View view) {
        TapTargetView.showFor(this, TooltipFactory.createSubheaderBuilder(view.findViewById(R.id.ivMenuItem), getString(R.string.tooltip_menu_background), this), TooltipFactory.createDialogListener());
    }

    private void showScreenshotTooltip(View view) {
        TapTargetView.showFor(this, TooltipFactory.createSubheaderBuilder(view.findViewById(R.id.ivMenuItem), getString(R.string.tooltip_menu_screenshot), this), TooltipFactory.createDialogListener());
    }

    private void showPaintTooltip(View view) {
        TapTargetView.showFor(this, TooltipFactory.createSubheaderBuilder(view.findViewById(R.id.ivMenuItem), getString(R.string.tooltip_menu_paint), this), TooltipFactory.createDialogListener());
    }

    private void showRedoTooltip(View view) {
        TapTargetView.showFor(this, TooltipFactory.createSubheaderBuilder(view.findViewById(R.id.ivMenuItem), getString(R.string.tooltip_menu_redo), this), TooltipFactory.createDialogListener());
    }

    private void showUndoTooltip(View view) {
        TapTargetView.showFor(this, TooltipFactory.createSubheaderBuilder(view.findViewById(R.id.ivMenuItem), getString(R.string.tooltip_menu_undo), this), TooltipFactory.createDialogListener());
    }

    private void openEditorVideo() {
        String lang = getString(R.string.lang);
        // Only a lang string of exactly "ru" picks the Russian video; any other value, such as
        // "en" or "uk", plays editor_en.
        int videoId = lang.equals("ru") ? R.raw.editor_ru : R.raw.editor_en;
        openVideo(videoId);
    }

    private void openVideo(int videoId) {
        Intent intent = new Intent(this, VideoActivity.class);
        // VideoActivity receives the raw resource id, not a file path, under this extra key.
        intent.putExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH", videoId);
        startActivityForResult(intent, 16);
    }

    private void showDressedTooltip() {
        // Outer-circle and target clicks close this hint and go on to the default-photo hint. Cancel only
        // closes it, which ends the chain.
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(btnTooltipDressed, getString(R.string.tooltip_button_dressed), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView tooltipView) {
                tooltipView.dismiss(true);
                showDefaultPhotoTooltip();
            }

            @Override
            public void onTargetCancel(TapTargetView tooltipView) {
                tooltipView.dismiss(true);
            }

            @Override
            public void onTargetClick(TapTargetView tooltipView) {
                super.onTargetClick(tooltipView);
                tooltipView.dismiss(true);
                showDefaultPhotoTooltip();
            }
        });
    }

    private void showDefaultPhotoTooltip() {
        // Last hint in the chain; its listener comes from TooltipFactory.
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(vPreviewPhoto, getString(R.string.tooltip_default_photo), this), TooltipFactory.createDialogListener());
    }

    private void setupHelpTools() {
        rvHelpTools.setLayoutManager(new LinearLayoutManager(this));
        // Each row click passes its action and its row view, and handleMenuAction uses that view
        // as the hint anchor.
        adapter = new TooltipAdapter(this, (action, view) -> {
            handleMenuAction(action, view);
        });
        rvHelpTools.setAdapter(adapter);
        rvHelpTools.setHasFixedSize(true);
        adapter.setItems(new MenuFactory(this).getMenuItems(MenuFactory.MenuScreen.HELP));
        adapter.setTintColor(getThemeIndex());
    }

    private void handleMenuAction(ToolbarAction action, View view) {
        // Actions not listed here are ignored. EDITOR is the only case that leaves the screen, by
        // starting the video.
        switch (action) {
            case SCREENSHOT:
                showScreenshotTooltip(view);
                break;
            case BACKGROUND:
                showBackgroundTooltip(view);
                break;
            case UNDO:
                showUndoTooltip(view);
                break;
            case REDO:
                showRedoTooltip(view);
                break;
            case PAINT:
                showPaintTooltip(view);
                break;
            case EDITOR:
                openEditorVideo();
                break;
        }
    }

    private void setupPresenter() {
        // The injector must be initialised before it is fetched and used to inject this activity.
        getAppComponent().initTooltipInjector();
        getAppComponent().getTooltipInjector().inject(this);
    }
}
