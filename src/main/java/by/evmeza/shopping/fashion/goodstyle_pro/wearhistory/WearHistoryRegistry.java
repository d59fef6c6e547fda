/*
 * Keeps eight separate wear histories: one normal and one alternate for each Gender value MALE,
 * FEMALE, BOY and GIRL. Each history is created once per registry. historyFor hands out the same
 * instance on every call, so repeated calls share that history's steps and cursor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

public class WearHistoryRegistry {
    private WearHistory maleHistory = new WearHistory();
    private WearHistory femaleHistory = new WearHistory();
    private WearHistory boyHistory = new WearHistory();
    private WearHistory girlHistory = new WearHistory();

    private WearHistory maleAltHistory = new WearHistory();
    private WearHistory femaleAltHistory = new WearHistory();
    private WearHistory boyAltHistory = new WearHistory();
    private WearHistory girlAltHistory = new WearHistory();

    /**
     * Checks each gender and flag pair in turn; for example, BOY with alternate true returns
     * boyAltHistory.
     */
    public WearHistory historyFor(Gender gender, boolean alternate) {
        if (gender == Gender.MALE && !alternate)
            return maleHistory;
        if (gender == Gender.FEMALE && !alternate)
            return femaleHistory;
        if (gender == Gender.BOY && !alternate)
            return boyHistory;
        if (gender == Gender.GIRL && !alternate)
            return girlHistory;
        if (gender == Gender.MALE && alternate)
            return maleAltHistory;
        if (gender == Gender.FEMALE && alternate)
            return femaleAltHistory;
        if (gender == Gender.BOY && alternate)
            return boyAltHistory;
        if (gender == Gender.GIRL && alternate)
            return girlAltHistory;
        // Any other gender, including null, gets no history, so callers must handle a null result.
        return null;
    }
}
