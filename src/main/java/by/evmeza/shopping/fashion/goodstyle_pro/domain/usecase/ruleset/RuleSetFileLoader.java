package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FileScanRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Set;

/**
 * This class scans a file with the current page's header
 */

public class RuleSetFileLoader extends UseCase<Set<ProductItem>, RuleSetFileLoader.RuleSetParams> {

    // the file scanner
    private final FileScanRepository store;

    // the page source
    private final AppRepository service;

    /**
     * Result creator
     * @param service the page source
     * @param store the file scanner
     */

    public RuleSetFileLoader(FileScanRepository store, AppRepository service) {
        this.store = store;
        this.service = service;
    }

    /**
     * Scans the file of the parameters
     * @param params the input data
     * @param filter the current header
     * @return the scan result
     */

    private ObservableSource fetchRulesFor(NonNullBox<RuleSetParams> params, FilterHeader filter) {

        // get a result
        return store.scanFiles(params.get().getFile(), params.get().getRuleType(), filter);
    }

    /**
     * Each header from service.getPage is passed, with the same params, to fetchRulesFor through
     * u, so the scan always uses the current page header rather than one stored in this class.
     */
    @Override
    public Observable<Set<ProductItem>> buildObservable(final NonNullBox<RuleSetParams> params) {

        // get data
        return service.getPage()
                .flatMap(filter -> fetchRulesFor(params, filter));
    }

    @Override
    public boolean isParamRequired() {
        // Returns true because buildObservable reads params.get() for both the file and the rule
        // type.
        return true;
    }

    /**
     * Class for file scan parameters
     */
    public static class RuleSetParams {

        // the file
        private File file;

        // the rule type
        private Gender ruleType;

        /**
         * Returns the file
         * @return the file
         */

        public File getFile() {
            // Null until setFile is called, and passed to scanFiles as is.
            return file;
        }

        /**
         * Returns the rule type
         * @return the rule type
         */

        public Gender getRuleType() {
            // Null until setRuleType is called; no default type is chosen here.
            return ruleType;
        }

        /**
         * Sets the file
         * @param file the file
         */

        public void setFile(File file) {
            this.file = file;
        }

        /**
         * Sets the rule type
         * @param ruleType the rule type
         */

        public void setRuleType(Gender ruleType) {
            this.ruleType = ruleType;
        }

    }

}
