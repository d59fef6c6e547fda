/*
 * Mutable Size-to-string map: putValue overwrites an existing entry, and getValue returns null for
 * an absent key.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import java.io.Serializable;
import java.util.HashMap;

public class ValueMap implements Serializable {
    private HashMap<Size, String> values = new HashMap<>();

    public void putValue(Size type, String value){
        values.put(type,value);
    }

    public ValueMap replaceAll(HashMap<Size, String> valuesNew){
        // A null argument leaves the current entries untouched; otherwise all old entries are
        // dropped before the new ones are copied in.
        if (valuesNew != null && values != null){
            values.clear();
            values.putAll(valuesNew);
        }
        return this;
    }

    public String getValue(Size type){
        return values.get(type);
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<Size, String> getValues() {
        return values;
    }
}
