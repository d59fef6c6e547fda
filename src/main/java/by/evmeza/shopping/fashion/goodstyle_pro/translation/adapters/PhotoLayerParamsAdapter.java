/*
 * Gson deserializer that builds a Measurements from a JSON object of nine optional numeric keys,
 * storing each as a float in a differently named field: cX to bust, cY to waist, sX to hips, sY to
 * neck, angle to chest, avatarCx to shoulder, avatarCy to sleeve, avatarSx to inseam and avatarSy
 * to thigh.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PhotoLayerParamsAdapter implements JsonDeserializer<Measurements> {
    @Override
    public Measurements deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Measurements photoParams = new Measurements();
        // A non-object element makes getAsJsonObject throw IllegalStateException. A missing key
        // leaves its field as the new Measurements holds it.
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("cX"))
            photoParams.setBust(jsonObject.get("cX").getAsFloat());
        if (jsonObject.has("cY"))
            photoParams.setWaist(jsonObject.get("cY").getAsFloat());
        if (jsonObject.has("sX"))
            photoParams.setHips(jsonObject.get("sX").getAsFloat());
        if (jsonObject.has("sY"))
            photoParams.setNeck(jsonObject.get("sY").getAsFloat());
        if (jsonObject.has("angle"))
            photoParams.setChest(jsonObject.get("angle").getAsFloat());
        if (jsonObject.has("avatarCx"))
            photoParams.setShoulder(jsonObject.get("avatarCx").getAsFloat());
        if (jsonObject.has("avatarCy"))
            photoParams.setSleeve(jsonObject.get("avatarCy").getAsFloat());
        if (jsonObject.has("avatarSx"))
            photoParams.setInseam(jsonObject.get("avatarSx").getAsFloat());
        if (jsonObject.has("avatarSy"))
            photoParams.setThigh(jsonObject.get("avatarSy").getAsFloat());
        return photoParams;
    }
}
