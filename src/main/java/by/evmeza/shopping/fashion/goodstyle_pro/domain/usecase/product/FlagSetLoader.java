/*
 * Passes a boolean from FlagSetParams to the cache's setEnabled and emits that call's result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Модель установки параметра
 */

public class FlagSetLoader extends UseCase<Boolean, FlagSetLoader.FlagSetParams> {

    private AppRepository cache;


    public FlagSetLoader(AppRepository cache) {
        this.cache = cache;
    }

    @Override
    public Observable<Boolean> buildObservable(NonNullBox<FlagSetParams> p) {
        return cache.setEnabled(p.get().flag);
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class FlagSetParams {
        /**
         * Boxed Boolean that stays null until setFlag is called; buildObservable passes it to
         * setEnabled without a check.
         */
        private Boolean flag;

        public void setFlag(Boolean flag) {
            this.flag = flag;
        }
    }
}
