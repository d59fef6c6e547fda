// Stand-in for the similar-items service (https://api.shop.example/ and https://api-alt.shop.example/
// api/v2/similar-items/import-image), which can't be had here: it reads the uploaded photo, computes the
// photo's average colour and ranks the stand-in catalogue's wears of the asked sex by how near their colour
// is, answering with the nearest ones in the shape of the app's ProductListRemote list.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** POST multipart/form-data with the parts file (an image) and sex ("female" or "male"). */
final class SimilarItems {
    static final String PATH = "/api/v2/similar-items/import-image";
    /** How many of the nearest wears are answered. */
    static final int COUNT = 4;

    /** The service's own (English) names of the shop's categories, by the shop data's (Russian) names. */
    private static final Map<String, String> NAMES = Map.ofEntries(Map.entry("Майки и футболки", "T-shirts and tops"),
            Map.entry("Рубашки", "Blouses"), Map.entry("Юбки", "Skirts"), Map.entry("Джинсы", "Jeans"),
            Map.entry("Брюки", "Pants"), Map.entry("Платья", "Dresses"), Map.entry("Джемперы", "Jumpers"),
            Map.entry("Толстовки", "Hoodies"), Map.entry("Пиджаки", "Jackets"), Map.entry("Верхняя одежда", "Outerwear"),
            Map.entry("Обувь", "Shoes"));

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private SimilarItems() {
    }

    static JsonElement answer(Catalog catalog, String contentType, byte[] body) {
        Map<String, byte[]> parts = parts(contentType, body);
        byte[] image = parts.get("file");
        if (image == null) throw new Http.Error(400, "no file part");
        String sex = new String(parts.getOrDefault("sex", new byte[0]), StandardCharsets.UTF_8).trim();
        if (!sex.equals("female") && !sex.equals("male")) throw new Http.Error(400, "bad sex: " + sex);
        int[] photo = averageColour(image);
        List<Catalog.Wear> nearest = catalog.wears.stream().filter(w -> w.sex.equals(sex))
                .sorted(Comparator.comparingDouble(w -> distance(photo, rgb(catalog, w))))
                .limit(COUNT).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (Catalog.Wear w : nearest) items.add(item(catalog, w));
        JsonArray lists = new JsonArray();
        lists.add(Catalog.obj("items", items));
        return lists;
    }

    /** ProductRemote: one wear as the similar-items service describes it. */
    private static JsonElement item(Catalog catalog, Catalog.Wear w) {
        Catalog.Shop shop = catalog.shop(w.shop);
        String sku = shop.postfixDeepLink.substring(0, 2).toUpperCase(Locale.ROOT) + w.id;
        Catalog.Category category = catalog.categories.stream().filter(c -> c.id == w.cat).findFirst().orElseThrow();
        String vendor = catalog.vendors.stream().filter(v -> v.id == w.vendor).findFirst().orElseThrow().vendor;
        return Catalog.obj("id", sku, "ownerId", String.valueOf(w.id), "price", Catalog.price(w),
                "ownerCategory", NAMES.getOrDefault(category.name, category.name), "previewUrl", Catalog.BASE + "images/wears/" + sku + ".png",
                "url", shop.site + "/p/" + sku, "description", w.desc, "brand", vendor, "currency", shop.currency,
                "sex", w.sex);
    }

    private static int[] rgb(Catalog catalog, Catalog.Wear w) {
        String hex = catalog.colors.stream().filter(c -> c.id == w.color).findFirst().orElseThrow().hexRgb;
        int v = Integer.parseInt(hex.substring(1), 16);
        return new int[] {v >> 16 & 0xFF, v >> 8 & 0xFF, v & 0xFF};
    }

    private static double distance(int[] a, int[] b) {
        double d = 0;
        for (int i = 0; i < 3; i++) d += (a[i] - b[i]) * (double) (a[i] - b[i]);
        return d;
    }

    /** The mean colour of the image's pixels that are not transparent. */
    static int[] averageColour(byte[] data) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new Http.Error(400, "the file is not an image");
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int argb = img.getRGB(x, y);
                if ((argb >>> 24) == 0) continue;
                r += argb >> 16 & 0xFF;
                g += argb >> 8 & 0xFF;
                b += argb & 0xFF;
                n++;
            }
        }
        if (n == 0) throw new Http.Error(400, "the image is empty");
        return new int[] {(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> parts(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new Http.Error(400, "not multipart/form-data");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // the closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            String raw = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int headersEnd = raw.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                Matcher name = NAME.matcher(raw.substring(0, headersEnd));
                int from = start + headersEnd + 4, to = next - 2; // the part ends with CRLF before the delimiter
                if (name.find() && to >= from) {
                    byte[] content = new byte[to - from];
                    System.arraycopy(body, from, content, 0, content.length);
                    parts.put(name.group(1), content);
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
