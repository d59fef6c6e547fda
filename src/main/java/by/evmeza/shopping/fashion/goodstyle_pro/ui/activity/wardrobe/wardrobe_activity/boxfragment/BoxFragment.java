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

/**
 * Shows one box's wear in a two-column grid next to a category list. The box is the Look passed to
 * newInstance.
 */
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
	private Look navigation;
	private View anchorView;
	private String categoryName;
	/**
	 * Starts at 0, which is also the first selected position in the category list. A value of -1
	 * means all wear in the box.
	 */
	private int categoryId = 0;
	private WardrobeCategoryAdapter categoryAdapter;
	private CVToolbar toolbar;
	/**
	 * Keeps the raw style id even when categoryId is remapped below. This is the value reported to
	 * the activity.
	 */
	private int selectedCategory = 0;

	private void presentBox(Gender gender) {
		presenter.loadCategories(gender);
	}

	private void showHelpTooltip() {
		showTooltip(anchorView, true);
	}

	private void setupRecyclerViews() {
		boxAdapter = new BoxAdapter(L1(), this);
		rw_BoxWear.setLayoutManager(new GridLayoutManager(L1(), 2));
		rw_BoxWear.setAdapter(boxAdapter);
		rw_BoxWear.setHasFixedSize(true);

		categoryAdapter = new WardrobeCategoryAdapter(
			L1(),
			this::onCategorySelected
		);
		categoryAdapter.setSelectedPosition(categoryId);
		rw_category_wear.setLayoutManager(new LinearLayoutManager(L1()));
		rw_category_wear.setAdapter(categoryAdapter);
	}

	private void setupToolbar() {
		FragmentActivity activity = s1();
		if (activity instanceof WardrobeActivity) {
			toolbar = ((WardrobeActivity) activity).getToolbar();
			toolbar.setListener(this::onToolbarButtonClick);
		}
	}

	/**
	 * Ids -97, -98 and -1 are kept as they are. Any other id is replaced by
	 * GarmentClassifier.getSizeCode(name, gender) when the Look's color maps to a gender. Only -1
	 * loads the whole box.
	 */
	private void onCategorySelected(StyleOption style) {
		selectedCategory = style.getId();
		// Cleared first so items of the previous category are not shown while the next load runs.
		boxAdapter.clear();
		categoryName = style.getStyle().getName();
		this.categoryId = style.getId();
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
			presenter.loadAllBox(navigation.getId());
		}

		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).setSelectedIndex(selectedCategory);
		}
	}

	private void onToolbarButtonClick(CVButton.ButtonType buttonType) {
		switch (buttonType) {
			case BACK:
				((WardrobeActivity) s1()).goBack();
				break;
			case HELP:
				showHelpTooltip();
				break;
		}
	}

	private void loadWearBox(long id) {
		presenter.loadBox(
			categoryId,
			id
		);
		categoryAdapter.setSelectedPosition(categoryId);
	}

	/**
	 * The Look is stored under the same key that readArguments reads.
	 */
	public static BoxFragment newInstance(Look look) {
		BoxFragment fragment = new BoxFragment();
		Bundle args = new Bundle();
		args.putSerializable(
			"biz.yourstyle.constants.BOX_NAVIGATION",
			look
		);
		fragment.D3(args);

		return fragment;
	}

	private void readArguments(Bundle bundle) {
		// With no arguments, navigation is left unset.
		if (bundle != null) {
			navigation = (Look) bundle.getSerializable("biz.yourstyle.constants.BOX_NAVIGATION");
		}
	}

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

	private void updateEmptyState(int size) {
		// Example: 0 items shows the empty placeholder; 3 items hide it.
		lnEmptyWearList.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Keeps the view as tooltip anchor and shows the add-wear tooltip on the first run.
	 */
	@Override
	public void onViewCreated(View view) {
		// Kept so the help button can anchor its tooltip on the same view.
		anchorView = view;
		// The flag is read and then cleared, so this tooltip appears once. This first-run tooltip
		// never opens the photo chooser.
		if (presenter.getFirstRunFlag(KEY_FIRST_WARDROBE_ADD_WEAR)) {
			showTooltip(
				view,
				false
			);
			presenter.setFirstRunFlag(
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
	public void S2() {
		super.S2();
	}

	@Override
	protected void initViews() {
		// Injection must precede attach, and arguments are read only after both.
		getAppComponent().prepare();
		getAppComponent().boxComponent()
			.inject(this);
		presenter.attach(this);
		readArguments(J1());
	}

	@Override
	public void U2() {
		super.U2();
		// The adapters must exist before presentBox, because showCategories writes to
		// categoryAdapter.
		setupRecyclerViews();
		setupToolbar();
		setToolbarTitle(navigation.getName());
		// Categories load only when the Look's color maps to a gender.
		if (Gender.fromValue(navigation.getColor()) != null) {
			presentBox(Gender.fromValue(navigation.getColor()));
		}
	}

	@Override
	public void onSaveWardrobe() {
		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).startWardrobe(
				navigation.getId(),
				categoryId,
				navigation.getName(),
				categoryName,
				Gender.fromValue(navigation.getColor())
			);
		}
	}

	@Override
	public void onError(Throwable error) {
		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).showError(error);
		}
	}

	@Override
	public void onWearClicked(TimedEntity entity) {
		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).confirmDeleteWear(
				entity,
				navigation,
				categoryId
			);
		}
	}

	@Override
	public void onWearRemoved(TimedEntity entity) {
		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).openPhotoViewer(entity);
		}
	}

	public void setSelectedWear(
		int styleId,
		long boxId
	) {
		// A style id of -1 loads all wear in the box, matching onCategorySelected.
		if (styleId == -1) {
			presenter.loadAllBox(boxId);
		} else
			presenter.loadBox(
				styleId,
				boxId
			);
	}

	@Override
	public void showCategories(Set<StyleOption> styleOptions) {
		// A Set has no order, so entries are sorted by style order ascending. Example: orders 3,
		// 1, 2 become 1, 2, 3.
		List<StyleOption> arrayList = new ArrayList<>(styleOptions);
		Collections.sort(
			arrayList,
			(StyleOption o1, StyleOption o2) -> o1.getStyle()
				.getOrder() - o2.getStyle()
				.getOrder()
		);
		categoryAdapter.setCategories(
			arrayList,
			false,
			Gender.fromValue(navigation.getColor()) == Gender.MALE || Gender.fromValue(navigation.getColor())
			== Gender.BOY
		);
		// The first sorted category becomes current. An empty set throws IndexOutOfBoundsException
		// here.
		categoryId = arrayList.get(0)
			.getStyle()
			.getId();
		categoryName = arrayList.get(0)
			.getStyle()
			.getName();
		loadWearBox(navigation.getId());
	}

	@Override
	public void showWearList(List<TimedEntity> items) {
		// The field is nulled by BoxFragment_ViewBinding.unbind.
		if (lnEmptyWearList != null) {
			lnEmptyWearList.setVisibility(View.GONE);
		}
		boxAdapter.setItems(
			items,
			true
		);
	}

	@Override
	public void onWearEdited(TimedEntity entity) {
		if (s1() instanceof WardrobeActivity) {
			((WardrobeActivity) s1()).openWearStyle(
				navigation,
				entity
			);
		}
	}

	@Override
	public void showBoxWears(LookBundle items) {
		// A null bundle leaves the list and the empty state unchanged.
		if (items != null) {
			updateEmptyState(items.getLooks()
				.size());
			boxAdapter.setItems(
				items.getLooks(),
				false
			);
		}
	}

	/**
	 * openPhotoChooser is true only from the help button. All three listener callbacks behave the
	 * same.
	 */
	private void showTooltip(
		View view,
		boolean openPhotoChooser
	) {
		c.b.a.d_2.w(
			s1(),
			TooltipFactory.createHeaderBuilder(
				view,
				e2(R.string.tooltip_wardrobe_box_fragment_first_add_wear),
				s1()
			),
			new c.b.a.d_2.m() {
				@Override
				public void a(c.b.a.d_2 ad) {
					ad.j(true);
					if (openPhotoChooser) {
						showAddWearDialog();
					}
				}

				@Override
				public void b(c.b.a.d_2 ad) {
					ad.j(true);
					if (openPhotoChooser) {
						showAddWearDialog();
					}
				}

				@Override
				public void c(c.b.a.d_2 ad) {
					super.c(ad);
					ad.j(true);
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
		dialog.create(s1());
		dialog.setupViews(mode);
		dialog.show();
		final Handler handler = new Handler();
		// The photo tooltip is posted 600 ms after show() on the current thread's looper.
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
	public void C2() {
		super.C2();
		// Pairs with presenter.attach in initViews.
		presenter.detach();
	}
}
