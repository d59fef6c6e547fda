package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Интерфейс для сущностей, поддерживающих идентификацию по коду.
 */
public interface Coded {

    /**
     * Метод возвращает код, идентифицирующий сущность
     *
     * @return int код
     */
    public int getCode();

}
