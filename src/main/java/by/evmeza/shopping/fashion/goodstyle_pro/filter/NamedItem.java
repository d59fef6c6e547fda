package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Implemented by Option, Variant and Product, each of which returns its stored title from
 * getTitle.
 */
public interface NamedItem {

    /**
     * Метод возвращает код сущности
     *
     * @return int код
     */
    public int getCode();

    /**
     * Метод возвращает название сущности
     *
     * @return String  название
     */
    public String getTitle();
}
