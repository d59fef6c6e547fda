/*
 * Converts response wrappers and remote records into filter-layer models and back, mostly by
 * handing each element to a mapper created fresh inside the call. Links are unwrapped through
 * original.entries. A null link gives the immutable Collections.emptySet(), while a filled result
 * is a mutable HashSet or LinkedHashSet. Several methods first overwrite a name or category on the
 * incoming entities with Translator.translate, using a string read from context. So context must
 * be injected through MapperInjector first, and the caller's response objects are changed.
 * FilterHeader and ShopRemote convert field by field in both directions with one fixed pairing.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.Translator;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookCategory;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Vendor;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Color2;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookRef;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.WearRef;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.CategoryItem;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.StyleCategory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge.BadgeLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.baseline.BaselineLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection.CollectionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.flag.FlagHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder.FolderLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group.GroupLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.index.IndexLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option.OptionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.tag.TagLink;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.basket.mapper.BasketMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.brand.mapper.BrandMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.category.mapper.CategoryMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.count.mapper.CountMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.ErrorResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.mapper.ErrorMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.item.mapper.SheinItemMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.mapper.LinkInfoMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.mapper.ProductMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.payment.mapper.PaymentMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.mapping.ItemMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductListRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopsResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Variant;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ModelMapper {
    /**
     * Null until MapperInjector sets it. It is only used to read the appStyle string that is
     * passed to Translator.translate.
     */
    Context context;

    public ModelMapper() {
    }

    /**
     * Delegates the whole conversion to a new LinkInfoMapper.
     */
    public Labels convertRequest(LinkInfo the) {
        LinkInfoMapper mapper = new LinkInfoMapper();
        return mapper.convert(the);
    }

    /**
     * Builds a ShopsResponse whose shops list holds one toRecord result per header, in input
     * order. An empty input gives an empty list, not null.
     */
    public ShopsResponse toRecordBatch(List<FilterHeader> records) {
        ShopsResponse r = new ShopsResponse();
        List<ShopRemote> list = new ArrayList<>();
        for (FilterHeader the : records)
            list.add(toRecord(the));
        r.shops = list;
        return r;
    }

    /**
     * Requires r.shops to be non-null. Each shop goes through fromRecord, which drops gender
     * strings that Gender.fromValue does not recognise.
     */
    public List<FilterHeader> toRecords(ShopsResponse r) {
        List<FilterHeader> list = new ArrayList<>();
        for (ShopRemote the : r.shops)
            list.add(fromRecord(the));
        return list;
    }

    /**
     * Returns a HashSet, so Options that are equal by equals collapse into one and input order is
     * lost. A non-null link needs a non-null original and entries.
     */
    public Set<Option> toOptions(CollectionLink l) {
        if (l == null)
            return Collections.emptySet();
        BasketMapper mapper = new BasketMapper();
        Set<Option> list = new HashSet<>();
        for (Vendor h: l.original.entries)
            list.add(mapper.convert(h));
        return list;
    }

    /**
     * Each Color2 name is overwritten with its translation before mapping, so the passed response
     * objects are modified.
     */
    public Set<Variant> toVariants(FolderLink l) {
        if (l == null)
            return Collections.emptySet();
        PaymentMapper mapper = new PaymentMapper();
        Set<Variant> list = new HashSet<>();
        for (Color2 p: l.original.entries) {
            // Reads the string from context again for every entry, so context must be non-null
            // whenever entries exist.
            p.name = Translator.translate(
                context
                    .getString(by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds.appStyle),
                p.name
            );
            list.add(mapper.convert(p));
        }
        return list;
    }

    /**
     * Preserves order.
     */
    public List<FilterHeader> fromRecords(List<ShopRemote> records) {
        // Uses the same per-record conversion as toRecords, but takes the list directly instead of
        // a ShopsResponse. An empty list yields an empty list.
        List<FilterHeader> list = new ArrayList<>();
        for (ShopRemote the : records)
            list.add(fromRecord(the));
        return list;
    }

    /**
     * Preserves order.
     */
    public List<ProductItem> flattenSets(List<ProductListRemote> records) {
        // Concatenates every set's items before mapping, so the result follows set order and then
        // item order. For example, sets [a, b] and [c] give converted [a, b, c]. Every items list
        // must be non-null.
        List<ProductRemote> flat = new ArrayList<>();
        for (ProductListRemote h : records)
            flat.addAll(h.items);
        SheinItemMapper mapper = new SheinItemMapper();
        List<ProductItem> list = new ArrayList<>();
        for (ProductRemote t : flat)
            list.add(mapper.convert(t));
        return list;
    }

    /**
     * Delegates the error response to a fresh ErrorMapper.
     */
    public Label convertJob(ErrorResponse r) {
        ErrorMapper remoteMapper = new ErrorMapper();
        return remoteMapper.convert(r);
    }

    /**
     * Uses the same null handling as toOptions. Each LookCategory goes through ProductMapper into
     * a HashSet, so equal results merge.
     */
    public Set<ListedProduct> toListedProducts(BundleLink b) {
        if (b == null)
            return Collections.emptySet();
        ProductMapper remoteMapper = new ProductMapper();
        Set<ListedProduct> list = new HashSet<>();
        for (LookCategory p : b.original.entries)
            list.add(remoteMapper.convert(p));
        return list;
    }

    /**
     * Translates each StyleCategory name in place before conversion, so the mapped summaries carry
     * the translated name.
     */
    public Set<ProductSummary> toProductSummaries(TagLink t) {
        if (t == null)
            return Collections.emptySet();
        CategoryMapper m = new CategoryMapper();
        Set<ProductSummary> list = new HashSet<>();
        for (StyleCategory th : t.original.entries) {
            th.name = Translator.translate(
                context
                    .getString(by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds.appStyle),
                th.name
            );
            list.add(m.convert(th));
        }
        return list;
    }

    /**
     * Checks original as well as the link, returning false for either being missing rather than
     * reading through them.
     */
    public boolean isEnabled(BaselineLink s) {
        if (s == null || s.original == null)
            return false;
        return s.original.success;
    }

    /**
     * Equal counts merge in the HashSet. For example, three refs counting 2, 2 and 5 give {2, 5},
     * so the result size is not the number of refs.
     */
    public Set<Integer> toGroupCounts(GroupLink f) {
        if (f == null)
            return Collections.emptySet();
        CountMapper m = new CountMapper();
        Set<Integer> list = new HashSet<>();
        for (LookRef a : f.original.entries)
            list.add(m.countOf(a));
        return list;
    }

    /**
     * Copies each FilterHeader field to one ShopRemote field. fromRecord uses the exact same
     * pairing, so changing one pairing here must be mirrored there to keep round trips intact.
     */
    public ShopRemote toRecord(FilterHeader r) {
        ShopRemote result = new ShopRemote();
        result.name = r.getLabel();
        result.country = r.getSubtitle();
        result.position = r.getCount();
        result.postfixDeepLink = r.getBadge();
        result.postfixServer = r.getCaption();
        result.urlLogo = r.getFooter();
        result.urlDisableLogo = r.getIcon();
        result.saleUrl = r.getLink();

        // Stores each Gender as its string value. getItems must be non-null here, whereas
        // fromRecord tolerates null genders.
        List<String> items = new ArrayList<>();
        for (Gender g: r.getItems())
            items.add(g.getValue());
        result.genders = items;

        return result;
    }

    /**
     * Reverse of toRecord, with the same field pairing.
     */
    public FilterHeader fromRecord(ShopRemote r) {
        FilterHeader result = new FilterHeader();
        result.setLabel(r.name);
        result.setSubtitle(r.country);
        result.setCount(r.position);
        result.setBadge(r.postfixDeepLink);
        result.setCaption(r.postfixServer);
        result.setFooter(r.urlLogo);
        result.setIcon(r.urlDisableLogo);
        result.setLink(r.saleUrl);

        // Null genders gives an empty list. Strings for which Gender.fromValue returns null are
        // skipped, so three strings with one unrecognised give two Genders.
        List<Gender> items = new ArrayList<>();
        if (r.genders != null)
            for (String g: r.genders)
                if (Gender.fromValue(g) != null)
                    items.add(Gender.fromValue(g));
        result.setItems(items);

        return result;
    }

    /**
     * b and b.original must be non-null. The UserProfile payload goes to a fresh BrandMapper.
     */
    public ProductDetails convertBadge(BadgeLink b) {
        BrandMapper mapper = new BrandMapper();
        return mapper.convert(b.original.payload);
    }

    /**
     * CategoryItems with a null layerIndex are skipped entirely, neither translated nor mapped.
     * The rest have goodstyleCategory translated in place and go through ItemMapper.map into a
     * HashSet.
     */
    public Set<Product> toProducts(OptionLink l) {
        if (l == null)
            return Collections.emptySet();
        ItemMapper mapper = new ItemMapper();
        Set<Product> list = new HashSet<>();

        for (CategoryItem o : l.original.entries)
            if (o.layerIndex != null) {
                o.goodstyleCategory = Translator.translate(
                    context
                        .getString(by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds.appStyle),
                    o.goodstyleCategory
                );
                list.add(mapper.map(o));
            }

        return list;
    }

    /**
     * Boolean.parseBoolean is true only for "true" ignoring case, so a null status or any other
     * text yields false, as does a missing holder or flag.
     */
    public boolean parseFlag(FlagHolder h) {
        if (h == null
            || h.flag == null)
            return false;
        return Boolean.parseBoolean(h.flag.status);
    }

    /**
     * Collects wearId values directly, without any mapper. Duplicate ids collapse in the HashSet.
     */
    public Set<Integer> toWearIds(IndexLink i) {
        if (i == null
            || i.original == null)
            return Collections.emptySet();
        Set<Integer> list = new HashSet<>();
        for (WearRef a : i.original.entries)
            list.add(a.wearId);
        return list;
    }

    /**
     * Unlike the other set methods, this uses a LinkedHashSet, so items keep their response order
     * while duplicates are dropped. For example, entries mapping to A, B, A give [A, B].
     */
    public Set<ProductItem> toProductItems(StageLink l) {
        if (l == null
            || l.original == null)
            return Collections.emptySet();
        by.evmeza.shopping.fashion.goodstyle_pro.remote.item.mapper.ItemMapper mapper = new by.evmeza.shopping.fashion.goodstyle_pro.remote.item.mapper.ItemMapper();
        Set<ProductItem> list = new LinkedHashSet<>();

        for (by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Product s : l.original.entries) {
            // A null category is left as it is rather than translated, yet every entry is still
            // converted.
            if (s.goodstyleCategory != null)
                s.goodstyleCategory = Translator.translate(
                    context
                        .getString(by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds.appStyle),
                    s.goodstyleCategory
                );
            list.add(mapper.convert(s));
        }
        return list;
    }
}
