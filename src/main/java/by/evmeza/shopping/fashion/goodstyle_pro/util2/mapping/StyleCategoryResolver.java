/*
 * Maps a clothing tag and a gender code to an integer category id by keyword matching, returning
 * defaultValue when nothing matches.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping;

public class StyleCategoryResolver
{
    /**
     * Only the exact codes "female" and "male" are recognised, and any other code returns
     * defaultValue. code must be non-null, and so must tag for those two codes, since equals and
     * contains are called on them.
     */
    public static int resolveCategory(String tag, String code, int defaultValue)
    {
        if (code.equals("female"))
        {
            // Checks run in order and the first match wins; each accepts a Russian or an English
            // keyword. Matching is case-sensitive, so "T-shirts" never reaches the "Shirts"
            // branch. Example: "Summer Jeans" with "female" passes the earlier checks and returns
            // 19.
            if (tag.contains("Майки") || tag.contains("T-shirts"))           return 22;
            else if (tag.contains("Рубашки") || tag.contains("Shirts"))      return 28;
            else if (tag.contains("Шорты") || tag.contains("Shorts"))        return 33;
            else if (tag.contains("Юбки") || tag.contains("Skirts"))         return 34;
            else if (tag.contains("Джинсы") || tag.contains("Jeans"))        return 19;
            else if (tag.contains("Брюки") || tag.contains("Pants"))         return 15;
            else if (tag.contains("Платья") || tag.contains("Dresses"))      return 26;
            else if (tag.contains("Пиджаки") || tag.contains("Jackets"))     return 25;
            else if (tag.contains("Джемперы") || tag.contains("Jumpers"))    return 18;
            else if (tag.contains("Толстовки") || tag.contains("Sweatshirts")) return 31;
            else if (tag.contains("Верхняя") || tag.contains("Coats"))       return 16;
            else if (tag.contains("Обувь") || tag.contains("Shoes"))         return 23;
        }
        else if (code.equals("male"))
        {
            // Male ids follow the same rules. The "Polo neck jumpers" check comes before
            // "Jumpers", so a tag containing both keywords gets 53.
            if (tag.contains("Майки") || tag.contains("T-shirts"))           return 59;
            else if (tag.contains("Рубашки") || tag.contains("Shirts"))      return 64;
            else if (tag.contains("Шорты") || tag.contains("Shorts"))        return 67;
            else if (tag.contains("Джинсы") || tag.contains("Jeans"))        return 55;
            else if (tag.contains("Брюки") || tag.contains("Pants"))         return 51;
            else if (tag.contains("Жилетки") || tag.contains("Vests"))       return 56;
            else if (tag.contains("Пиджаки") || tag.contains("Jackets"))     return 62;
            else if (tag.contains("Водолазки") || tag.contains("Polo neck jumpers")) return 53;
            else if (tag.contains("Джемперы") || tag.contains("Jumpers"))    return 54;
            else if (tag.contains("Толстовки") || tag.contains("Sweatshirts")) return 66;
            else if (tag.contains("Верхняя") || tag.contains("Coats"))        return 52;
            else if (tag.contains("Обувь") || tag.contains("Shoes"))         return 60;
        }
        // Reached for unrecognised codes and for tags that match no keyword.
        return defaultValue;
    }
}
