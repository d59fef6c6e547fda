/*
 * Gives Gson a custom way to write a Dimensions object as six face-related JSON properties. Five
 * of them take numeric getters, and the last is a boolean.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.serializers;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FaceParamsSerializer implements JsonSerializer<Dimensions> {
    @Override
    public JsonElement serialize(Dimensions dimensions, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // depth goes to faceCx, height to faceCy, width to faceWight and weight to faceHeight, and
        // the spelling of faceWight is part of the output.
        jsonObject.addProperty("faceCx", dimensions.getDepth());
        jsonObject.addProperty("faceCy", dimensions.getHeight());
        jsonObject.addProperty("faceWight", dimensions.getWidth());
        jsonObject.addProperty("faceHeight", dimensions.getWeight());
        // getCount is written as faceColor, and isInStock supplies the isFaceDetected flag.
        jsonObject.addProperty("faceColor", dimensions.getCount());
        jsonObject.addProperty("isFaceDetected", dimensions.isInStock());
        return jsonObject;
    }
}
