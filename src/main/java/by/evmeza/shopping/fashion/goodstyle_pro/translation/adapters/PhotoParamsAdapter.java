/*
 * Gson deserializer for ItemInfo that copies simple keys directly and hands nested objects back to
 * the context. The Gson instance's deserializers, such as the face, layer and tone adapters if
 * registered, then build the Dimensions, Measurements and PriceRange parts. Every key is optional,
 * and absent ones leave the new ItemInfo's defaults.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PhotoParamsAdapter implements JsonDeserializer<ItemInfo> {
    @Override
    public ItemInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        ItemInfo photoParams = new ItemInfo();
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("path"))
            photoParams.setLabel(jsonObject.get("path").getAsString());
        if (jsonObject.has("isChanged"))
            photoParams.setActive(jsonObject.get("isChanged").getAsBoolean());
        // context.deserialize dispatches on the requested class, so this result depends on which
        // Dimensions deserializer the Gson instance holds. Without one, Gson falls back to
        // reflection over the JSON field names.
        if (jsonObject.has("faceParams"))
            photoParams.setDimensions((Dimensions) context.deserialize(jsonObject.get("faceParams"), Dimensions.class));
        if (jsonObject.has("photoLayerParams"))
            photoParams.setMeasurements((Measurements) context.deserialize(jsonObject.get("photoLayerParams"), Measurements.class));
        // Size.fromLabel converts the text label into the Size type.
        if (jsonObject.has("size"))
            photoParams.setSize(Size.fromLabel(jsonObject.get("size").getAsString()));
        // Note the crossover: bodyTone fills the secondary image and photoTone the primary image,
        // both as PriceRange values.
        if (jsonObject.has("bodyTone"))
            photoParams.setSecondaryImage((PriceRange) context.deserialize(jsonObject.get("bodyTone"), PriceRange.class));
        if (jsonObject.has("photoTone"))
            photoParams.setPrimaryImage((PriceRange) context.deserialize(jsonObject.get("photoTone"), PriceRange.class));
        return photoParams;
    }
}
