/*
 * Gives Gson a custom way to write a Measurements object as a flat JSON object with nine
 * properties. The JSON keys do not echo the getter names, so each value lands under the key shown
 * beside it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.serializers;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AvatarParamsSerializer implements JsonSerializer<Measurements> {
    @Override
    public JsonElement serialize(Measurements measurements, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // The first four getters fill the keys in order: getBust becomes cX, getWaist becomes cY,
        // getHips becomes sX and getNeck becomes sY.
        jsonObject.addProperty("cX", measurements.getBust());
        jsonObject.addProperty("cY", measurements.getWaist());
        jsonObject.addProperty("sX", measurements.getHips());
        jsonObject.addProperty("sY", measurements.getNeck());
        // getChest is written as angle, and getShoulder, getSleeve, getInseam and getThigh then
        // fill avatarCx, avatarCy, avatarSx and avatarSy in that order.
        jsonObject.addProperty("angle", measurements.getChest());
        jsonObject.addProperty("avatarCx", measurements.getShoulder());
        jsonObject.addProperty("avatarCy", measurements.getSleeve());
        jsonObject.addProperty("avatarSx", measurements.getInseam());
        jsonObject.addProperty("avatarSy", measurements.getThigh());
        return jsonObject;
    }
}
