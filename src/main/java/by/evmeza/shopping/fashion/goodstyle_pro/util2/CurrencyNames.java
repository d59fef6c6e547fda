/*
 * Returns the localized display name for a Currency from string resources. A null currency gives
 * an empty string, and any constant without its own case gets the BYN label.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Currency;

public class CurrencyNames {
    public static String currencyName(Currency currency, Context context) {
        if (currency != null) {
            switch (currency) {
                case USD:
                    return context.getResources().getString(R.string.currency_us);
                case BYN:
                    return context.getResources().getString(R.string.currency_by);
                case UAH:
                    return context.getResources().getString(R.string.currency_ua);
                case RUB:
                    return context.getResources().getString(R.string.currency_ru);
                // A newly added Currency constant shows the BYN name until it gets its own case
                // here.
                default:
                    return context.getResources().getString(R.string.currency_by);
            }
        }
        return "";
    }

}
