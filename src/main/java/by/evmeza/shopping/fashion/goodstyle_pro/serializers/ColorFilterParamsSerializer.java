/*
 * Gives Gson a custom way to write a PriceRange as a four-key JSON object whose keys are not the
 * getter names.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.serializers;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ColorFilterParamsSerializer implements JsonSerializer<PriceRange> {
    @Override
    public JsonElement serialize(PriceRange priceRange, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // The mapping is positional: min becomes brightness, max becomes color, offset becomes
        // saturation and step becomes contrast.
        jsonObject.addProperty("brightness", priceRange.getMin());
        jsonObject.addProperty("color", priceRange.getMax());
        jsonObject.addProperty("saturation", priceRange.getOffset());
        jsonObject.addProperty("contrast", priceRange.getStep());
        return jsonObject;
    }
}
