/*
 * Implements FolderRepository over the app's database. Folders are Outfit rows, and a folder's
 * references are Product, Stock and Group rows, which the mapper classes convert to and from
 * domain models. Most methods run their DAO calls at once on the calling thread and wrap the
 * result with Observable.just, mapping either immediately or on subscription. Saving and deleting
 * dispatch on the runtime type of a TimedEntity, and several deletes are followed by a read that
 * emits the updated state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.AppDatabase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.EventDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.GroupInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.mapper.GroupMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation.mapper.LookMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.mapper.OutfitMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product.CartMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product.ProductMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.mapper.StockMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProductRepositoryImpl implements FolderRepository {

	private WardrobeLookDao productDao;
	private EventDao itemDao;
	private PhotoDao stockDao;
	private ReadyLookDao bundleDao;
	private ItemFullKitDao tagDao;

	/**
	 * Each DAO comes from the AppDatabase instance for this context and is kept for the
	 * repository's lifetime.
	 */
	public ProductRepositoryImpl(Context context) {
		this.productDao = AppDatabase.getInstance(context).getWardrobeLookDao();
		this.itemDao = AppDatabase.getInstance(context).getEventDao();
		this.stockDao = AppDatabase.getInstance(context).getPhotoDao();
		this.bundleDao = AppDatabase.getInstance(context).getReadyLookDao();
		this.tagDao = AppDatabase.getInstance(context).getItemFullKitDao();
	}


	/**
	 * The DAO query runs now, on the caller's thread, because Observable.just takes a ready value.
	 * Only the mapping waits for subscription.
	 */
	private Observable<List<DetailedLook>> loadProducts(long boxId, int category) {
		ProductMapper typeMapper = new ProductMapper();
		List<DetailedLook> list = new ArrayList<>();
		return Observable.just(itemDao.getByBoxAndCategory(boxId, category)).map(new ProductListAppender(list, typeMapper));
	}

	private Observable<List<ListedEntity>> loadSummaries(long boxId, int category) {
		GroupMapper catMapper = new GroupMapper();
		// As in loadProducts, the query runs now; only the Group-to-ListedEntity mapping is
		// deferred.
		return Observable.just(bundleDao.getByBoxAndCategory(boxId, category))
				.map(list -> {
					List<ListedEntity> items = new ArrayList<>();
					for (Group group : list) {
						ListedEntity categoryModel = catMapper.toModel(group);
						items.add(categoryModel);
					}
					return items;
				});
	}

	private Observable<List<TimedEntity>> emptyList() {
		// Returns a new mutable ArrayList on each call; listReferences uses it as the accumulator
		// that ListMergeCombiner adds into.
		return Observable.just(new ArrayList<>());
	}

	private Observable<List<ScheduledLook>> loadBundles(long boxId, int category) {
		StockMapper bundleMapper = new StockMapper();
		List<ScheduledLook> list = new ArrayList<>();
		// A fresh list per call keeps ItemListAppender's accumulation from carrying over between
		// requests.
		return Observable.just(stockDao.getByBoxAndCategory(boxId, category)).map(new ItemListAppender(list, bundleMapper));
	}

	@Override
	public Observable<Look> updateFolder(Look look) {
		OutfitMapper boxMapper = new OutfitMapper();
		Outfit box = boxMapper.toEntity(look);
		// The Outfit is built from look and deleted first. Then the row for look's id is read and
		// emitted as a Look.
		productDao.delete(box);
		return Observable.just(productDao.getById(look.getId())).map(boxMapper::toModel);
	}

	@Override
	public Observable<List<Look>> listFolders() {
		OutfitMapper boxMapper = new OutfitMapper();
		// The query runs immediately; the Outfit-to-Look conversion runs when subscribed.
		return Observable.just(productDao.getAll()).map(list -> {
			List<Look> items = new ArrayList<>();
			for (Outfit box : list) {
				Look folderModel = boxMapper.toModel(box);
				items.add(folderModel);
			}
			return items;
		});
	}

	@Override
	public Observable<List<DetailedLook>> listNotes(long boxId) {
		ProductMapper productMapper = new ProductMapper();
		List<Product> products = itemDao.getByBox(boxId);
		// Unlike listFolders, mapping is done here before the Observable is created, so
		// subscribers get an already built list.
		List<DetailedLook> items = new ArrayList<>(products.size());
		for (Product pr : products) {
			DetailedLook itemModel = productMapper.toDomain(pr);
			items.add(itemModel);
		}
		return Observable.just(items);
	}

	@Override
	public Observable<List<TimedEntity>> listReferences(long boxId, int categoryType) {
		// zip waits for one list from each source and passes all four to ListMergeCombiner. Each
		// source emits exactly once, so this emits one merged list. All three DAO queries have
		// already run by the time zip is called.
		return Observable.zip(
				emptyList(),
				loadProducts(boxId, categoryType),
				loadSummaries(boxId, categoryType),
				loadBundles(boxId, categoryType),
				ListMergeCombiner.INSTANCE
		);
	}

	@Override
	public Observable<TimedEntity> saveReference(TimedEntity product) {
		ProductMapper productMapper = new ProductMapper();
		StockMapper bundleMapper = new StockMapper();
		// The instanceof checks run in this order and the first match wins. For products and
		// stock, the id returned by insert is used to read the stored row back, so the emitted
		// model carries the id the database assigned.
		if (product instanceof DetailedLook) {
			Product item = productMapper.toEntity((DetailedLook) product);
			DetailedLook result = productMapper.toDomain(itemDao.getById(itemDao.insert(item)));
			return Observable.just(result);

		} else if (product instanceof ScheduledLook) {
			Stock bundle = bundleMapper.toEntity((ScheduledLook) product);
			ScheduledLook result = bundleMapper.toModel(stockDao.getById(stockDao.insert(bundle)));
			return Observable.just(result);
		} else if (product instanceof ListedEntity) {
			return insertWithLinks((ListedEntity) product);
		}
		// Any other type is not saved; a TimedEntity built from the builder's defaults is emitted
		// instead.
		return Observable.just(new TimedEntity.Builder().build());
	}

	private Observable<TimedEntity> insertWithLinks(ListedEntity note) {
		GroupInfo category = new GroupInfo();
		GroupMapper categoryMapper = new GroupMapper();
		category.setParentId(note.getEndTime());
		category.setTitle(note.getLabel());
		category.setPosition(note.getRank());
		// The group row is inserted first because its generated id is the link key for every
		// ItemFullKit row.
		long categoryId = bundleDao.insert(category);
		List<ItemFullKit> tags = new ArrayList<>();
		// One link row per related id pairs this group with that item. insertAll receives an empty
		// list when there are none.
		for (Long modelId : note.getRelatedIds()) {
			ItemFullKit tag = new ItemFullKit();
			tag.setKitLooksId(categoryId);
			tag.setKitWearId(modelId);
			tags.add(tag);
		}
		tagDao.insertAll(tags);
		// The group is reread by its new id so the emitted model reflects the stored row.
		return Observable.just(categoryMapper.toModel(bundleDao.getById(categoryId)));
	}

	@Override
	public Observable<List<TimedEntity>> getReferencesByIds(List<Long> itemIdS) {
		ProductMapper productMapper = new ProductMapper();
		List<TimedEntity> items = new ArrayList<>();
		// One query per id, in list order; unboxing a null element of itemIdS throws before its
		// query.
		for (long id : itemIdS) {
			Product product = itemDao.getById(id);
			TimedEntity productModel = productMapper.toDomain(product);
			items.add(productModel);
		}
		return Observable.just(items);
	}

	@Override
	public Observable<List<Look>> findFolders(Gender gender) {
		OutfitMapper boxMapper = new OutfitMapper();
		// The gender's value is the lookup key passed to getByPath.
		return Observable.just(productDao.getByPath(gender.getValue())).map(list -> {
			List<Look> items = new ArrayList<>();
			for (Outfit box : list) {
				Look folderModel = boxMapper.toModel(box);
				items.add(folderModel);
			}
			return items;
		});
	}

	@Override
	public Observable<LookBundle> getCounter(long boxId) {
		LookMapper boxMapper = new LookMapper();
		return Observable.just(productDao.getBoxItem(boxId)).map(boxMapper::toModel);
	}

	@Override
	public Observable<Look> getFolder(long boxId) {
		OutfitMapper boxMapper = new OutfitMapper();
		return Observable.just(productDao.getById(boxId)).map(boxMapper::toModel);
	}

	@Override
	public Observable<List<TimedEntity>> listReferencesPage(long categoryId, int status) {
		ProductMapper productMapper = new ProductMapper();
		GroupMapper bundleMapper = new GroupMapper();
		// Both queries take the same two arguments. Products come first in the result, followed by
		// groups.
		List<Product> products = itemDao.getByBoxAndStatus(categoryId, status);
		List<Group> bundles = bundleDao.getByBoxAndCategory(categoryId, status);
		List<TimedEntity> result = new ArrayList<>();
		for (Product product : products) {
			TimedEntity model = productMapper.toDomain(product);
			result.add(model);
		}
		for (Group bundle : bundles) {
			TimedEntity model = bundleMapper.toModel(bundle);
			result.add(model);
		}
		return Observable.just(result);
	}

	@Override
	public Observable<Long> insertFolder(Look model, Set<ProductItem> selected) {
		OutfitMapper boxMapper = new OutfitMapper();
		CartMapper cartMapper = new CartMapper();
		// The folder insert runs immediately. After subscription, its returned id goes to
		// saveSelections, which saves the selected items under that id and emits it.
		return Observable.just(productDao.insert(boxMapper.toEntity(model))).flatMap(boxId -> saveSelections(cartMapper, selected, boxId));
	}

	@Override
	public Observable<List<DetailedLook>> listLabels(long boxId) {
		ProductMapper productMapper = new ProductMapper();
		List<Product> products = itemDao.getByBoxAndFlag(boxId, true);
		List<DetailedLook> items = new ArrayList<>();
		for (Product bundle : products) {
			DetailedLook model = productMapper.toDomain(bundle);
			items.add(model);
		}
		return Observable.just(items);
	}

	/**
	 * Each saveReference writes during the call itself, so the Observables it returns can be ignored.
	 * The folder id is passed on unchanged.
	 */
	private ObservableSource saveSelections(CartMapper cartMapper, Set<ProductItem> selected, Long boxId) {
		// The folder id becomes each item's parent id, which CartMapper carries as the base end
		// time.
		Set<DetailedLook> savedProducts = cartMapper.toDomainSet(selected, boxId);
		for (DetailedLook model: savedProducts) {
			saveReference(model);
		}
		return Observable.just(boxId);
	}

	@Override
	public Observable<LookBundle> getCounterFor(TimedEntity product) {
		if (product instanceof DetailedLook) {
			itemDao.deleteById(product.getStartTime());
		} else if (product instanceof ScheduledLook) {
			stockDao.deleteById(product.getStartTime());
		} else if (product instanceof ListedEntity) {
			bundleDao.deleteById(((ListedEntity) product).getTimestamp());
		}
		// The end time serves as the folder id whose counter is emitted after the delete.
		return getCounter(product.getEndTime());
	}

	@Override
	public Observable<List<Look>> listFoldersOf(long boxId) {
		// Deleting before listing keeps the removed folder out of the emitted list.
		productDao.deleteById(boxId);
		return listFolders();
	}

}
