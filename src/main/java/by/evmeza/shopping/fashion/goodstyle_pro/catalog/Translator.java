/*
 * Translates catalog words, category names and colour names, by case-insensitive lookup in one of
 * two static dictionaries chosen by language code. A static initializer fills the source
 * dictionary with Russian-to-English pairs. translate picks a dictionary through getTranslations,
 * scans it linearly, and returns the input when nothing matches. All state is static and shared,
 * so reassigning the public language codes changes which calls find a dictionary.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Translator {
    /**
     * Public and mutable: getTranslations and translate read these on every call, so changing
     * either changes which dictionary a code selects. Codes are compared ignoring case, so "EN"
     * selects the source dictionary.
     */
    public static String sourceLanguage = "en";
    public static String targetLanguage = "de";
    private static HashMap<String, String> sourceTranslations = new HashMap<String, String>();
    /**
     * Nothing in this class adds entries here, so a translate call for the target language scans
     * an empty map and returns its input unchanged.
     */
    private static HashMap<String, String> targetTranslations = new HashMap<String, String>();

    static {
        // Several keys map to the same value, e.g. both "Майки" and "Майки и футболки" give
        // "T-shirts", so an English result does not identify one Russian key.
        sourceTranslations.put("Майки", "T-shirts");
        sourceTranslations.put("Топы", "Tops");
        sourceTranslations.put("Майки и футболки", "T-shirts");
        sourceTranslations.put("Рубашки", "Shirts");
        sourceTranslations.put("Шорты", "Shorts");
        sourceTranslations.put("Юбки", "Skirts");
        sourceTranslations.put("Джинсы", "Jeans");
        sourceTranslations.put("Жилетки", "Vests");
        sourceTranslations.put("Водолазки", "Polo neck jumpers");
        sourceTranslations.put("Брюки", "Pants");
        sourceTranslations.put("Брюки и штаны", "Pants");
        sourceTranslations.put("Леггинсы", "Leggings");
        sourceTranslations.put("Платья", "Dresses");
        sourceTranslations.put("Пиджаки", "Jackets");
        sourceTranslations.put("Джемперы", "Jumpers");
        sourceTranslations.put("Толстовки", "Sweatshirts");
        sourceTranslations.put("Верхняя одежда", "Coats");
        sourceTranslations.put("Обувь", "Shoes");
        sourceTranslations.put("Кардиганы", "Cardigans");
        sourceTranslations.put("Олимпийки", "Olympics");
        sourceTranslations.put("Свитера", "Sweaters");
        sourceTranslations.put("Свитеры", "Sweaters");
        sourceTranslations.put("Пуловеры", "Pullovers");
        sourceTranslations.put("Туники", "Tunics");
        sourceTranslations.put("Боди", "Body");
        sourceTranslations.put("Деловая одежда", "Office Look");
        sourceTranslations.put("Повседневная одежда", "Casual Style");
        sourceTranslations.put("Спортивная одежда", "Sportswear");
        sourceTranslations.put("Тематическая одежда", "Occasional clothing");
        sourceTranslations.put("Одежда для девочек", "Clothes for girls");
        sourceTranslations.put("Одежда для мальчиков", "Clothes for boys");

        sourceTranslations.put("бежевый", "beige");
        sourceTranslations.put("белый", "white");
        sourceTranslations.put("бирюзовый", "turquoise");
        sourceTranslations.put("бордовый", "burgundy");
        sourceTranslations.put("голубой", "blue");
        sourceTranslations.put("желтый", "yellow");
        sourceTranslations.put("зеленый", "green");
        sourceTranslations.put("золотой", "gold");
        sourceTranslations.put("коралловый", "coral");
        sourceTranslations.put("коричневый", "brown");
        sourceTranslations.put("красный", "red");
        sourceTranslations.put("мультиколор", "multicolor");
        sourceTranslations.put("оранжевый", "orange");
        sourceTranslations.put("прозрачный", "transparent");
        sourceTranslations.put("разноцветный", "multi-colored");
        sourceTranslations.put("розовый", "rose");
        sourceTranslations.put("серебряный", "silver");
        sourceTranslations.put("серый", "gray");
        sourceTranslations.put("синий", "dark blue");
        sourceTranslations.put("фиолетовый", "purple");
        sourceTranslations.put("хаки", "khaki");
        sourceTranslations.put("черный", "black");
    }

    /**
     * Returns a read-only view rather than the map itself, so callers cannot change the shared
     * dictionary. An unrecognised code yields a fresh empty map, so any lookup falls through to
     * the input.
     */
    private static Map<String, String> getTranslations(String language) {
        if (language.equalsIgnoreCase(sourceLanguage)) return Collections.unmodifiableMap(sourceTranslations);
        else if (language.equalsIgnoreCase(targetLanguage))
            return Collections.unmodifiableMap(targetTranslations);
        return new HashMap<String, String>();
    }

    // Case-insensitive lookup; returns the input unchanged when no translation is known.
    public static String translate(String to, String string) {
        // Unknown target codes return the input here; a null code throws NullPointerException on
        // the first comparison.
        if (!to.equalsIgnoreCase(sourceLanguage) && !to.equalsIgnoreCase(targetLanguage))
            return string;
        for (Map.Entry<String, String> translationDictionary : getTranslations(to).entrySet()) {
            String from = translationDictionary.getKey();
            String translate = translationDictionary.getValue();
            // Example: translate("EN", "ДЖИНСЫ") selects the source dictionary, matches key
            // "Джинсы" ignoring case, and returns "Jeans". The first match in HashMap iteration
            // order wins.
            if (string.equalsIgnoreCase(from))
                return translate;
        }
        return string;
    }
}
