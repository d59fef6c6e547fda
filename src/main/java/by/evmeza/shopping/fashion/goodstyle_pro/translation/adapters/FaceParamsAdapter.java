/*
 * Gson deserializer that builds a Dimensions from a JSON object of face keys, copying each key
 * that is present into a differently named field: faceCx to depth, faceCy to height, faceWight to
 * width, faceHeight to weight, faceColor to count and isFaceDetected to inStock.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class FaceParamsAdapter implements JsonDeserializer<Dimensions> {
    @Override
    public Dimensions deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Dimensions faceParams = new Dimensions();
        // A non-object element makes this throw IllegalStateException. A present key whose value
        // cannot convert makes its getAs call throw, while absent keys leave the fields as the new
        // Dimensions set them.
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("faceCx"))
            faceParams.setDepth(jsonObject.get("faceCx").getAsFloat());
        if (jsonObject.has("faceCy"))
            faceParams.setHeight(jsonObject.get("faceCy").getAsFloat());
        if (jsonObject.has("faceWight"))
            faceParams.setWidth(jsonObject.get("faceWight").getAsFloat());
        if (jsonObject.has("faceHeight"))
            faceParams.setWeight(jsonObject.get("faceHeight").getAsFloat());
        if (jsonObject.has("faceColor"))
            faceParams.setCount(jsonObject.get("faceColor").getAsInt());
        if (jsonObject.has("isFaceDetected"))
            faceParams.setInStock(jsonObject.get("isFaceDetected").getAsBoolean());
        return faceParams;
    }
}
