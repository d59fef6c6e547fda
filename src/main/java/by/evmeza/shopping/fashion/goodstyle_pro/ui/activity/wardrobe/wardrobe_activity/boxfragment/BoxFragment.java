/*
 * Shows the contents of one wardrobe entry, passed in as a Look: a vertical list of style
 * categories and a two-column grid of stored entities. initViews injects the fragment, attaches
 * the presenter and reads the Look from the arguments. onStart builds the adapters and toolbar and
 * asks the presenter for the options of the Look's gender; these come back through
 * showStyleOptions, which triggers the first load. Choosing a category maps its code and loads
 * either that category's items or the entry itself, with results returned through showLooks or
 * showLookBundle. Item actions, adding, deletion and errors go to the hosting WardrobeActivity
 * when there is one, and a presenter flag gates the first-run tooltip.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.getkeepsafe.taptargetview.TapTargetView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.adapter.WardrobeCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.adapter.BoxAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BoxFragment
	extends BaseFragment
	implements BoxView, BoxAdapter.BoxAdapterCallback {
	public static final String TAG = BoxFragment.class.getName();
	// the leading space is part of the stored key
	private static final String KEY_FIRST_WARDROBE_ADD_WEAR =
		" biz.yourstyle.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.KEY_FIRST_WARDROBE_ADD_WEAR";
	RequestFactory boxStore;
	BoxFragmentPresenter presenter;
	@BindView(R.id.rw_BoxWear)
	RecyclerView rw_BoxWear;
	@BindView(R.id.rw_category_wear)
	RecyclerView rw_category_wear;
	@BindView(R.id.lnEmptyWearList)
	LinearLayout lnEmptyWearList;
	private BoxAdapter boxAdapter;
	/**
	 * Set in readArguments; its color is read as a Gender value and its id is passed to every
	 * presenter load.
	 */
	private Look navigation;
	private View anchorView;
	private String categoryName;
	/**
	 * Id used for loading; after a category pick it may hold a gender-specific size code instead
	 * of the raw option code kept in selectedCategory.
	 */
	private int categoryId = 0;
	private WardrobeCategoryAdapter categoryAdapter;
	private CVToolbar toolbar;
	private int selectedCategory = 0;

	private void presentBox(Gender gender) {
		presenter.loadNamedSet(gender);
	}

	private void showHelpTooltip() {
		showTooltip(anchorView, true);
	}

	/**
	 * Creates new adapters on each call, and onStart calls it on every start, so earlier adapters
	 * and their contents are replaced.
	 */
	private void setupRecyclerViews() {
		boxAdapter = new BoxAdapter(getContext(), this);
		rw_BoxWear.setLayoutManager(new GridLayoutManager(getContext(), 2));
		rw_BoxWear.setAdapter(boxAdapter);
		rw_BoxWear.setHasFixedSize(true);

		categoryAdapter = new WardrobeCategoryAdapter(
			getContext(),
			this::onCategorySelected
		);
		categoryAdapter.setSelectedPosition(categoryId);
		rw_category_wear.setLayoutManager(new LinearLayoutManager(getContext()));
		rw_category_wear.setAdapter(categoryAdapter);
	}

	private void setupToolbar() {
		FragmentActivity activity = getActivity();
		if (activity instanceof WardrobeActivity) {
			toolbar = ((WardrobeActivity) activity).getToolbar();
			toolbar.setListener(this::onToolbarButtonClick);
		}
	}

	/**
	 * Example: with a non-null Gender, code 5 is replaced by GarmentClassifier.getSizeCode(title,
	 * gender) and loaded with loadBox; code -98 is loaded unchanged; code -1, or a mapping that
	 * returns -1, calls loadItemById with the navigation id instead.
	 */
	private void onCategorySelected(StyleOption style) {
		selectedCategory = style.getCode();
		// Old items are cleared before the new load so they are not shown under the newly picked
		// category.
		boxAdapter.clear();
		categoryName = style.getStyle().getTitle();
		this.categoryId = style.getCode();
		// the ids -97, -98 and -1 are not mapped to a gender-specific id
		if (categoryId != -97 &&
			categoryId != -98 && categoryId != -1) {
			if (Gender.fromValue(navigation.getColor()) != null) {
				this.categoryId = GarmentClassifier.getSizeCode(
					categoryName,
					Gender.fromValue(navigation.getColor())
				);
			}
		}
		if (this.categoryId != -1) {
			presenter.loadBox(
				categoryId,
				navigation.getId()
			);
		} else {
			presenter.loadItemById(navigation.getId());
		}

		// The activity gets the raw option code, not the possibly remapped categoryId.
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).setSelectedIndex(selectedCategory);
		}
	}

	private void onToolbarButtonClick(CVButton.ButtonType buttonType) {
		switch (buttonType) {
			case BACK:
				((WardrobeActivity) getActivity()).goBack();
				break;
			case HELP:
				showHelpTooltip();
				break;
		}
	}

	/**
	 * Loads with the current categoryId, then marks that id in the category list.
	 */
	private void loadWearBox(long id) {
		presenter.loadBox(
			categoryId,
			id
		);
		categoryAdapter.setSelectedPosition(categoryId);
	}

	public static BoxFragment newInstance(Look look) {
		BoxFragment fragment = new BoxFragment();
		Bundle args = new Bundle();
		// readArguments reads the Look back under this same key, so the two strings must stay
		// equal.
		args.putSerializable(
			"biz.yourstyle.constants.BOX_NAVIGATION",
			look
		);
		fragment.setArguments(args);

		return fragment;
	}

	private void readArguments(Bundle bundle) {
		// With a null bundle, navigation keeps its previous value.
		if (bundle != null) {
			navigation = (Look) bundle.getSerializable("biz.yourstyle.constants.BOX_NAVIGATION");
		}
	}

	/**
	 * Does nothing when setupToolbar found no WardrobeActivity host.
	 */
	private void setToolbarTitle(String title) {
		if (toolbar != null) {
			toolbar.setToolbarState(
				CVButton.ButtonType.BACK,
				title,
				false,
				null
			);
		}
	}

	/**
	 * A size of 0 shows the empty-list view; any other size hides it.
	 */
	private void updateEmptyState(int size) {
		lnEmptyWearList.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Keeps the view as tooltip anchor and shows the add-wear tooltip on the first run.
	 */
	@Override
	public void onPlusImageReady(View view) {
		anchorView = view;
		if (presenter.isFlagEnabled(KEY_FIRST_WARDROBE_ADD_WEAR)) {
			showTooltip(
				view,
				false
			);
			// Stored as false right after the first showing, so the add-wear tooltip appears once;
			// passing false above means closing it does not open the photo dialog.
			presenter.storeFlag(
				KEY_FIRST_WARDROBE_ADD_WEAR,
				false
			);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_box_wear;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initViews() {
		// Injection must run before presenter.attach, since presenter is null until the injector
		// sets it.
		getAppComponent().initWardrobeActivityInjector();
		getAppComponent().getWardrobeActivityInjector()
			.injectBoxFragment(this);
		presenter.attach(this);
		readArguments(getArguments());
	}

	@Override
	public void onStart() {
		super.onStart();
		// The adapters must exist before presentBox, because showStyleOptions writes to
		// categoryAdapter.
		setupRecyclerViews();
		setupToolbar();
		setToolbarTitle(navigation.getName());
		// With no Gender for the Look's color, no options are requested and both lists stay empty.
		if (Gender.fromValue(navigation.getColor()) != null) {
			presentBox(Gender.fromValue(navigation.getColor()));
		}
	}

	@Override
	public void onAddClicked() {
		// Passes the current, possibly remapped categoryId and category name along with the Look's
		// id, name and gender.
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).startWardrobe(
				navigation.getId(),
				categoryId,
				navigation.getName(),
				categoryName,
				Gender.fromValue(navigation.getColor())
			);
		}
	}

	@Override
	public void showError(Throwable error) {
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).showError(error);
		}
	}

	@Override
	public void onDeleteClicked(TimedEntity entity) {
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).confirmDeleteWear(
				entity,
				navigation,
				categoryId
			);
		}
	}

	@Override
	public void onLookItClicked(TimedEntity entity) {
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).openPhotoViewer(entity);
		}
	}

	public void setSelectedWear(
		int styleId,
		long boxId
	) {
		// Same rule as category selection: style id -1 loads the entry itself by boxId, and any
		// other id loads that category's items.
		if (styleId == -1) {
			presenter.loadItemById(boxId);
		} else
			presenter.loadBox(
				styleId,
				boxId
			);
	}

	@Override
	public void showStyleOptions(Set<StyleOption> styleOptions) {
		// The set is copied and sorted ascending by the style's getPriceTo, so values 3, 1, 2 come
		// out as 1, 2, 3; the first option after sorting becomes the initial category.
		List<StyleOption> arrayList = new ArrayList<>(styleOptions);
		Collections.sort(
			arrayList,
			(StyleOption o1, StyleOption o2) -> o1.getStyle()
				.getPriceTo() - o2.getStyle()
				.getPriceTo()
		);
		categoryAdapter.setCategories(
			arrayList,
			false,
			Gender.fromValue(navigation.getColor()) == Gender.MALE || Gender.fromValue(navigation.getColor())
			== Gender.BOY
		);
		// Needs a non-empty set, as get(0) throws on an empty list. The initial id is the style's
		// id rather than the option code, and no gender mapping is applied here.
		categoryId = arrayList.get(0)
			.getStyle()
			.getId();
		categoryName = arrayList.get(0)
			.getStyle()
			.getTitle();
		loadWearBox(navigation.getId());
	}

	@Override
	public void showLooks(List<TimedEntity> items) {
		// Null-checked because unbinding clears this view; unlike showLookBundle, this hides the
		// empty view even for an empty list.
		if (lnEmptyWearList != null) {
			lnEmptyWearList.setVisibility(View.GONE);
		}
		boxAdapter.setItems(
			items,
			true
		);
	}

	@Override
	public void onTryItClicked(TimedEntity entity) {
		if (getActivity() instanceof WardrobeActivity) {
			((WardrobeActivity) getActivity()).openWearStyle(
				navigation,
				entity
			);
		}
	}

	@Override
	public void showLookBundle(LookBundle items) {
		// A null bundle leaves the grid as it was.
		if (items != null) {
			updateEmptyState(items.getLooks()
				.size());
			boxAdapter.setItems(
				items.getLooks(),
				false
			);
		}
	}

	private void showTooltip(
		View view,
		boolean openPhotoChooser
	) {
		// Each way of closing the tooltip dismisses it and, when openPhotoChooser is true as on
		// the help-button path, opens the add-wear dialog.
		TapTargetView.showFor(
			getActivity(),
			TooltipFactory.createHeaderBuilder(
				view,
				getString(R.string.tooltip_wardrobe_box_fragment_first_add_wear),
				getActivity()
			),
			new TapTargetView.Listener() {
				@Override
				public void onOuterCircleClick(TapTargetView ad) {
					ad.dismiss(true);
					if (openPhotoChooser) {
						showAddWearDialog();
					}
				}

				@Override
				public void onTargetCancel(TapTargetView ad) {
					ad.dismiss(true);
					if (openPhotoChooser) {
						showAddWearDialog();
					}
				}

				@Override
				public void onTargetClick(TapTargetView ad) {
					super.onTargetClick(ad);
					ad.dismiss(true);
					if (openPhotoChooser) {
						showAddWearDialog();
					}
				}
			}
		);
	}

	private void showAddWearDialog() {
		final PhotoChooseDialog.ChooseMode mode = PhotoChooseDialog.ChooseMode.WITHCATALOG;
		final PhotoChooseDialog dialog = new PhotoChooseDialog();
		dialog.create(getActivity());
		dialog.setupViews(mode);
		dialog.show();
		// The dialog is created, set up and shown first; its photo tooltip is posted 600 ms later
		// on the calling thread's looper.
		final Handler handler = new Handler();
		handler.postDelayed(
			new Runnable() {
				@Override
				public void run() {
					dialog.showPhotoTooltip(true);
				}
			},
			600
		);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}
}
