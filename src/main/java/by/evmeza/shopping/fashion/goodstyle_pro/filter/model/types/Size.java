/*
 * Clothing sizes with lowercase labels and a lookup from label to size.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

import java.io.Serializable;

public enum Size implements Serializable{
        S("s"),
        M("m"),
        L("l"),
        XL("xl");

        private String label;

        Size(String label) {
            this.label=label;
        }

    /**
     * Starts from S and replaces it with the size whose label matches exactly; unknown, uppercase
     * or null labels return S, so fromLabel("m") gives M but fromLabel("M") gives S.
     */
    public static Size fromLabel(String label) {
            Size size = S;
            for (Size sizeEnum : Size.values()) {
                if (sizeEnum.getLabel().equals(label)) size = sizeEnum;
            }
            return size;
    }

    public String getLabel() {
            return label;
        }
    }
