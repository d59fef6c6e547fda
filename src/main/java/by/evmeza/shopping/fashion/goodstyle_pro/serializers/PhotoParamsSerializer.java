/*
 * Gives Gson a custom way to write an ItemInfo as one JSON object. Three scalar fields are set
 * directly, and four nested parts are handed back to the serialization context, so any serializer
 * registered for their types shapes the nested objects.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.serializers;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PhotoParamsSerializer implements JsonSerializer<ItemInfo> {
    @Override
    public JsonElement serialize(ItemInfo itemInfo, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("path", itemInfo.getLabel());
        // Only the label of the size is written, and getSize must not be null or this line throws.
        jsonObject.addProperty("size", itemInfo.getSize().getLabel());
        jsonObject.addProperty("isChanged", itemInfo.isActive());
        // Delegating to the context lets a registered serializer, such as AvatarParamsSerializer
        // for Measurements, format the part, while a null part becomes JSON null.
        jsonObject.add("photoTone", jsonSerializationContext.serialize(itemInfo.getPrimaryImage()));
        jsonObject.add("bodyTone", jsonSerializationContext.serialize(itemInfo.getSecondaryImage()));
        jsonObject.add("photoLayerParams", jsonSerializationContext.serialize(itemInfo.getMeasurements()));
        jsonObject.add("faceParams", jsonSerializationContext.serialize(itemInfo.getDimensions()));
        return jsonObject;
    }
}
