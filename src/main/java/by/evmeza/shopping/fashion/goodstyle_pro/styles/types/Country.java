/*
 * Lists the supported countries with a name string and a flag drawable for each. It converts a
 * code string to a constant and carries a mutable selected flag.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum Country {
    BELARUS(R.string.country_belarus_iso, R.string.country_belarus_name, R.drawable.flag_by),
    RUSSIA(R.string.country_russia_iso, R.string.country_russia_name, R.drawable.flag_ru),
    USA(R.string.country_usa_iso, R.string.country_usa_name, R.drawable.flag_usa),
    UKRAINE(R.string.country_ukraine_iso, R.string.country_ukraine_name, R.drawable.flag_ua);

    private final int nameRes;
    private final int flagRes;
    /**
     * Enum constants are single shared instances, so setSelected on one changes the flag for every
     * caller holding that constant.
     */
    private boolean selected = false;

    Country(int isoRes, int nameRes, int flagRes) {
        this.nameRes = nameRes;
        this.flagRes = flagRes;
    }

    public static Country fromCode(String isoCode) {
        // Matches exactly and case-sensitively on "BY", "UA", "USA" or "RU". Any other string
        // gives null, and a null isoCode throws NullPointerException.
        switch (isoCode) {
            case "BY":
                return BELARUS;
            case "UA":
                return UKRAINE;
            case "USA":
                return USA;
            case "RU":
                return RUSSIA;
        }

        return null;
    }

    public int getFlagRes() {
        return flagRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
