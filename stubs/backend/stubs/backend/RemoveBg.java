// Stand-in for the app's background-removal server (multipart POST {base}api/removebg, part "avatar"),
// which can't be had here: it takes the uploaded photo, makes its plain background transparent (the
// colour that fills the photo's border, flood-filled inwards from the border) and answers the PNG.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** POST only; no "avatar" part or no readable image: 400 with a text message. */
final class RemoveBg {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    /** How far (summed over R, G and B) a pixel may be from the border colour and still count as background. */
    private static final int TOLERANCE = 90;

    private RemoveBg() {
    }

    static void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "image/png";
        try {
            if (!ex.getRequestMethod().equals("POST")) throw new Http.Error(405, "POST only");
            byte[] photo = part(ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestBody().readAllBytes(), "avatar");
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
            if (image == null) throw new Http.Error(400, "avatar is no readable image");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(removeBackground(image), "png", png);
            out = png.toByteArray();
        } catch (Http.Error e) {
            code = e.code;
            type = "text/plain; charset=utf-8";
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The content of the multipart part with the given name. */
    static byte[] part(String contentType, byte[] body, String name) {
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Http.Error(400, "not a multipart body");
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            Matcher n = NAME.matcher(headers);
            if (n.find() && n.group(1).equals(name)) {
                int from = headersEnd + 4, to = next - 2; // the part ends with CRLF before the delimiter
                byte[] content = new byte[Math.max(to - from, 0)];
                System.arraycopy(body, from, content, 0, content.length);
                return content;
            }
            start = next;
        }
        throw new Http.Error(400, "missing part " + name);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The border colour is the most frequent one (at 4 bits a channel) among the border pixels; every
     * pixel joined to the border through pixels near that colour becomes transparent.
     */
    static BufferedImage removeBackground(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) out.setRGB(x, y, image.getRGB(x, y) | 0xFF000000);
        Map<Integer, long[]> buckets = new HashMap<>();
        long[] best = null;
        for (int i = 0; i < 2 * (w + h); i++) {
            int rgb = out.getRGB(border(i, w, h)[0], border(i, w, h)[1]);
            long[] s = buckets.computeIfAbsent((rgb >> 4) & 0x0F0F0F, k -> new long[4]);
            s[0]++;
            s[1] += (rgb >> 16) & 0xFF;
            s[2] += (rgb >> 8) & 0xFF;
            s[3] += rgb & 0xFF;
            if (best == null || s[0] > best[0]) best = s;
        }
        int r = (int) (best[1] / best[0]), g = (int) (best[2] / best[0]), bl = (int) (best[3] / best[0]);
        boolean[] seen = new boolean[w * h];
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        for (int i = 0; i < 2 * (w + h); i++) queue.add(border(i, w, h));
        while (!queue.isEmpty()) {
            int[] p = queue.poll();
            int x = p[0], y = p[1];
            if (x < 0 || y < 0 || x >= w || y >= h || seen[y * w + x]) continue;
            seen[y * w + x] = true;
            int rgb = out.getRGB(x, y);
            if (Math.abs(((rgb >> 16) & 0xFF) - r) + Math.abs(((rgb >> 8) & 0xFF) - g) + Math.abs((rgb & 0xFF) - bl) > TOLERANCE) continue;
            out.setRGB(x, y, 0);
            queue.add(new int[] {x + 1, y});
            queue.add(new int[] {x - 1, y});
            queue.add(new int[] {x, y + 1});
            queue.add(new int[] {x, y - 1});
        }
        return out;
    }

    /** The i-th pixel of the border walk: top row, bottom row, left column, right column. */
    private static int[] border(int i, int w, int h) {
        if (i < w) return new int[] {i, 0};
        if (i < 2 * w) return new int[] {i - w, h - 1};
        if (i < 2 * w + h) return new int[] {0, i - 2 * w};
        return new int[] {w - 1, i - 2 * w - h};
    }
}
