// Stand-in for the app's shop backend, which can't be had here: small HTTP helpers (errors, bodies,
// parameters, placeholder images).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** An HTTP error status with a message, sent back as {"error": message}. */
    static final class Error extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Error(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request body as a JSON object, else 400. */
    static JsonObject object(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to 400
        }
        throw new Error(400, "body must be a JSON object");
    }

    /** A flat object of scalars as strings (the app's HashMap<String, String>), else 400. */
    static Map<String, String> strings(JsonElement e, String what) {
        if (e == null || !e.isJsonObject()) throw new Error(400, what + " must be a JSON object");
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            if (kv.getValue().isJsonNull()) continue;
            if (!kv.getValue().isJsonPrimitive()) throw new Error(400, what + "." + kv.getKey() + " must be a string");
            m.put(kv.getKey(), kv.getValue().getAsString());
        }
        return m;
    }

    static String required(Map<String, String> m, String key) {
        String v = m.get(key);
        if (v == null || v.trim().isEmpty()) throw new Error(400, "missing " + key);
        return v.trim();
    }

    static int intOf(Map<String, String> m, String key, int absent) {
        String v = m.get(key);
        if (v == null || v.trim().isEmpty()) return absent;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Error(400, key + " must be an integer: " + v);
        }
    }

    static double numOf(Map<String, String> m, String key, double absent) {
        String v = m.get(key);
        if (v == null || v.trim().isEmpty()) return absent;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Error(400, key + " must be a number: " + v);
        }
    }

    /**
     * A 48x64 PNG: a block of one colour, taken from a hash of the path, on a transparent 4-pixel margin,
     * as cut-out garment pictures are (the app crops such margins).
     */
    static byte[] png(String path) throws IOException {
        return png(path, 48, 64, 4, 4, 44, 60);
    }

    /**
     * A garment as the model shows it: a transparent 40x100 frame like the body placeholders (res/drawable/test_*,
     * which the app fits to the canvas as it does the garment), with one block where a garment of that layer sits.
     */
    static byte[] garment(String path, int layer) throws IOException {
        switch (layer) {
            case 0: return png(path, 40, 100, 8, 92, 32, 100); // shoes, at the feet
            case 10: return png(path, 40, 100, 7, 52, 33, 91); // skirts and trousers, from the hips down
            case 15: return png(path, 40, 100, 7, 19, 33, 77); // dresses, shoulders to knees
            default: return png(path, 40, 100, 6, 19, 34, 57); // tops, on the torso
        }
    }

    /** A w x h PNG, transparent but for the block from (left, top) to (right, bottom), of the path's colour. */
    private static byte[] png(String path, int w, int h, int left, int top, int right, int bottom) throws IOException {
        int argb = 0xFF000000 | path.hashCode() * 0x9E3779B1 >>> 8;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = top; y < bottom; y++) for (int x = left; x < right; x++) img.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
