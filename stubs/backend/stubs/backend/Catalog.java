// Stand-in for the app's shop backend, which can't be had here: the shop data of shop-data.json and
// the queries the app's endpoints run on it, answered as JSON shaped like the app's Gson DTOs.
package stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Loaded from shop-data.json by Gson (snake_case keys); every answer is computed from this data. */
final class Catalog {
    static final String BASE = "https://shop-host.example/";
    static final int WEAR_PAGE = 10, LOOK_PAGE = 10;
    static final List<String> GENDERS = Arrays.asList("male", "female", "boy", "girl");
    static final List<String> SIZES = Arrays.asList("s", "m", "l", "xl");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class Version { String version, path; }
    static final class Shop {
        String name, country, postfixServer, postfixDeepLink, currency, site, dressMode;
        int position;
        List<String> genders;
        Map<String, List<Integer>> categories;
    }
    static final class Category { int id, layer; String name, sex; }
    static final class Vendor { int id; String vendor, vendorId; }
    static final class Color { int id; String name, hexRgb; }
    static final class LookCategory { int id; String name, gender; }
    static final class Look { int id, cat; String name; }
    static final class Wear { int id, cat, vendor, color; String shop, sex, price, old, name, desc; List<String> sizes; }

    Version lastVersion;
    List<Shop> shops;
    List<Category> categories;
    List<Vendor> vendors;
    List<Color> colors;
    List<LookCategory> lookCategories;
    List<Look> looks;
    List<Wear> wears;

    /** Reads -Dshop.backend.data, else shop-data.json on the classpath, else from the working directory. */
    static Catalog load() throws IOException {
        String prop = System.getProperty("shop.backend.data");
        InputStream in = prop != null ? Files.newInputStream(Paths.get(prop)) : Catalog.class.getResourceAsStream("/shop-data.json");
        for (String p : new String[]{"stubs/backend/shop-data.json", "shop-data.json"}) {
            if (in == null && Files.isRegularFile(Path.of(p))) in = Files.newInputStream(Path.of(p));
        }
        if (in == null) throw new IOException("shop-data.json not found: set -Dshop.backend.data=PATH");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(r, Catalog.class);
        }
    }

    /** A JSON object from key/value pairs; null values are left out when written. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String checkGender(String gender) {
        if (!GENDERS.contains(gender)) throw new Http.Error(400, "unknown gender: " + gender);
        return gender;
    }

    Shop shop(String postfix) {
        for (Shop s : shops) if (s.postfixServer.equals(postfix)) return s;
        throw new Http.Error(404, "unknown shop: '" + postfix + "'");
    }

    private <T> T find(List<T> list, java.util.function.Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    Wear wear(int id) { return find(wears, w -> w.id == id); }

    /** A wear's picture on the model (wearJson's picturesHandled: sku and size), and a starter item's (OutfitBuilder). */
    private static final Pattern WEAR_ON_MODEL = Pattern.compile(".*/wears/(?:handled/)?[A-Z]{2}(\\d+)_(?:s|m|l|xl)\\.png");
    private static final Pattern STARTER_ON_MODEL = Pattern.compile(".*/(?:default_wear/\\w*?(t_shirt|skirt|shorts)_\\w+\\.png|shoes/\\w+/shoes/[^/]+)");

    /** The layer of the garment an image on the model shows: a wear's by its category, a starter item's by its name; else null. */
    Integer layerOnModel(String path) {
        Matcher m = WEAR_ON_MODEL.matcher(path);
        if (m.matches()) {
            Wear w = wear(Integer.parseInt(m.group(1)));
            return w == null ? null : find(categories, c -> c.id == w.cat).layer;
        }
        m = STARTER_ON_MODEL.matcher(path);
        if (!m.matches()) return null;
        return m.group(1) == null ? 0 : m.group(1).equals("t_shirt") ? 20 : 10;
    }
    Look look(int id) { return find(looks, l -> l.id == id); }

    // ---- answers, each shaped like the DTO the app reads ----

    /** List of ShopRemote; logo and sale URLs are relative, the app prefixes its base URL. */
    JsonArray shopsJson() {
        JsonArray a = new JsonArray();
        shops.stream().sorted(Comparator.comparingInt(s -> s.position)).forEach(s -> a.add(obj(
                "name", s.name, "country", s.country, "postfix_server", s.postfixServer,
                "postfix_deep_link", s.postfixDeepLink, "url_logo", "images/shops/" + s.postfixDeepLink + ".png",
                "url_disable_logo", "images/shops/" + s.postfixDeepLink + "_disabled.png",
                "sale_url", "images/shops/" + s.postfixDeepLink + "_sale.png", "position", s.position, "genders", s.genders)));
        return a;
    }

    JsonObject versionJson() { return obj("version", lastVersion.version, "path", lastVersion.path); }

    /** CategoryItem entries of one shop and gender. */
    JsonArray categoriesJson(Shop shop, String gender) {
        JsonArray a = new JsonArray();
        for (int id : shop.categories.getOrDefault(checkGender(gender), Collections.emptyList())) {
            Category c = find(categories, x -> x.id == id);
            a.add(obj("id", c.id, "goodstyle_category", c.name, "image_url", BASE + "images/categories/" + c.id + ".png",
                    "sexcategory", c.sex, "layer_index", c.layer));
        }
        return a;
    }

    /** FolderEntry (= api.model.entity.Color2) entries. */
    JsonArray colorsJson() {
        JsonArray a = new JsonArray();
        colors.forEach(c -> a.add(obj("id", c.id, "name", c.name, "hex_rgb", c.hexRgb)));
        return a;
    }

    /** CollectionEntry (= api.model.entity.Vendor) entries. */
    JsonArray vendorsJson() {
        JsonArray a = new JsonArray();
        vendors.forEach(v -> a.add(obj("id", v.id, "vendor", v.vendor, "vendor_id", v.vendorId)));
        return a;
    }

    /** TagEntry (= api.model.entity.StyleCategory) entries of one gender. */
    JsonArray lookCategoriesJson(String gender) {
        checkGender(gender);
        JsonArray a = new JsonArray();
        lookCategories.stream().filter(c -> c.gender.equals(gender)).forEach(c -> a.add(obj(
                "id", c.id, "name", c.name, "image_url", BASE + "images/look_categories/" + c.id + ".png",
                "image_url_selected", BASE + "images/look_categories/" + c.id + "_selected.png", "gender", c.gender)));
        return a;
    }

    /** BundleEntry (= api.model.entity.LookCategory): one look. */
    static JsonObject lookJson(Look l) {
        return obj("id", l.id, "name", l.name, "image_url", BASE + "images/looks/" + l.id + ".png", "look_category_id", l.cat);
    }

    /** Looks of a category (0 or less: all), page 1-based (0 or less reads as 1). */
    JsonArray looksJson(int category, int page) {
        List<Look> hits = looks.stream().filter(l -> category <= 0 || l.cat == category).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        page(hits, Math.max(page, 1) - 1, LOOK_PAGE).forEach(l -> a.add(lookJson(l)));
        return a;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * The filters of wear{shop}/index and /search_by_filters: gender, category_id, vendor_id,
     * color_id (each 0 or less: all), price_from, price_to, sort_price (asc|desc), size (s|m|l|xl, "x":
     * any; only honoured when withSize) and a 0-based page.
     */
    List<Wear> filterWears(Shop shop, Map<String, String> f, boolean withSize) {
        String gender = f.get("gender") == null ? null : checkGender(f.get("gender"));
        int cat = Http.intOf(f, "category_id", 0), vendor = Http.intOf(f, "vendor_id", 0), color = Http.intOf(f, "color_id", 0);
        double from = Http.numOf(f, "price_from", 0), to = Http.numOf(f, "price_to", 0);
        String size = withSize && f.get("size") != null ? f.get("size").toLowerCase(Locale.ROOT) : "x";
        if (!size.equals("x") && !size.isEmpty() && !SIZES.contains(size)) throw new Http.Error(400, "bad size: " + size);
        String sort = f.getOrDefault("sort_price", "");
        if (!sort.isEmpty() && !sort.equals("asc") && !sort.equals("desc")) throw new Http.Error(400, "bad sort_price: " + sort);
        Stream<Wear> s = wears.stream().filter(w -> w.shop.equals(shop.postfixServer)
                && (gender == null || w.sex.equals(gender)) && (cat <= 0 || w.cat == cat)
                && (vendor <= 0 || w.vendor == vendor) && (color <= 0 || w.color == color)
                && (from <= 0 || price(w) >= from) && (to <= 0 || price(w) <= to)
                && (size.equals("x") || size.isEmpty() || w.sizes.contains(size)));
        if (!sort.isEmpty()) {
            Comparator<Wear> byPrice = Comparator.comparingDouble(Catalog::price);
            s = s.sorted(sort.equals("asc") ? byPrice : byPrice.reversed());
        }
        return page(s.collect(Collectors.toList()), Http.intOf(f, "page", 0), WEAR_PAGE);
    }

    /** wear{shop}/search_by_text: every word of text in name, description, category or vendor. */
    List<Wear> searchWears(Shop shop, String text, Map<String, String> f) {
        int sex = Http.intOf(f, "sex", 0), adult = Http.intOf(f, "is_adult", -1);
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return wears.stream().filter(w -> {
            if (!w.shop.equals(shop.postfixServer)) return false;
            boolean male = w.sex.equals("male") || w.sex.equals("boy"), grown = w.sex.equals("male") || w.sex.equals("female");
            if ((sex == 1 && !male) || (sex == 2 && male) || (adult == 1 && !grown) || (adult == 0 && grown)) return false;
            String hay = (w.name + " " + w.desc + " " + find(categories, c -> c.id == w.cat).name + " "
                    + find(vendors, v -> v.id == w.vendor).vendor).toLowerCase(Locale.ROOT);
            return Arrays.stream(words).allMatch(hay::contains);
        }).collect(Collectors.toList());
    }

    static double price(Wear w) { return Double.parseDouble(w.price); }

    /** StageEntry (= api.model.entity.Product): one wear. */
    JsonObject wearJson(Wear w) {
        Shop s = shop(w.shop);
        String sku = s.postfixDeepLink.substring(0, 2).toUpperCase(Locale.ROOT) + w.id;
        boolean storage = "1".equals(s.dressMode); // mode 1: the app prefixes https://media.example/manager/storage
        List<JsonObject> handled = new ArrayList<>();
        List<String> sizes = w.sex.equals("male") || w.sex.equals("female") ? w.sizes : List.of("s");
        for (String size : sizes) handled.add(obj("image", (storage ? "/wears/" : "images/wears/handled/") + sku + "_" + size + ".png", "size", size));
        Category c = find(categories, x -> x.id == w.cat);
        return obj("name", w.name, "lamoda_id", sku, "goodstyle_category", c.name,
                "image_url", BASE + "images/wears/" + sku + ".png", "wear_id", w.id, "url", s.site + "/p/" + sku,
                "description", w.desc, "vendor", find(vendors, v -> v.id == w.vendor).vendor,
                "price", w.price, "old_price", w.old == null ? "" : w.old, "currency_id", s.currency,
                "layer_index", c.layer, "sexcategory", w.sex, "modified_time", 1700000000L + w.id * 3600L, "length", 1,
                "dress_mode", s.dressMode == null ? "2" : s.dressMode, "picturesHandled", handled,
                "pictures", List.of(obj("image", BASE + "images/wears/" + sku + "_1.png"), obj("image", BASE + "images/wears/" + sku + "_2.png")));
    }

    JsonArray wearsJson(List<Wear> list) {
        JsonArray a = new JsonArray();
        list.forEach(w -> a.add(wearJson(w)));
        return a;
    }
}
