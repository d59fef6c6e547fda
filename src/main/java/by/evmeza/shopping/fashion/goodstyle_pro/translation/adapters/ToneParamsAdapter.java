/*
 * Gson deserializer that reads four optional integer tone keys into a PriceRange: brightness to
 * min, color to max, saturation to offset and contrast to step.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ToneParamsAdapter implements JsonDeserializer<PriceRange> {
    @Override
    public PriceRange deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Absent keys keep the new PriceRange's defaults. A non-object element throws
        // IllegalStateException from getAsJsonObject, and a value getAsInt cannot convert throws.
        PriceRange toneParamsAdapter = new PriceRange();
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("brightness"))
            toneParamsAdapter.setMin(jsonObject.get("brightness").getAsInt());
        if (jsonObject.has("color"))
            toneParamsAdapter.setMax(jsonObject.get("color").getAsInt());
        if (jsonObject.has("saturation"))
            toneParamsAdapter.setOffset(jsonObject.get("saturation").getAsInt());
        if (jsonObject.has("contrast"))
            toneParamsAdapter.setStep(jsonObject.get("contrast").getAsInt());
        return toneParamsAdapter;
    }
}
