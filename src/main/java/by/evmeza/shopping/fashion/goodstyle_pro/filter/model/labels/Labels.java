/*
 * Mutable pair of two strings, first and second, each null until its setter is called; the getters
 * return whatever was last set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels;

public class Labels {
    private String second;
    private String first;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
