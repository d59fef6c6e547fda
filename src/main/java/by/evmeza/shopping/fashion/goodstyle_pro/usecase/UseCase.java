/*
 * Base class for use cases. A caller stores parameters with setParams and then calls execute,
 * which checks them when isParamRequired says so and returns the stream built by the subclass's
 * buildObservable.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.usecase;

import by.evmeza.shopping.fashion.goodstyle_pro.sizing.NullChecks;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;

import io.reactivex.Observable;

public abstract class UseCase<Result, Params> {
    /**
     * Stays null until setParams runs, so a use case that requires a parameter must have setParams
     * called before execute.
     */
    private NonNullBox<Params> params;

    // Checks the parameter (when the use case needs one) and the built stream before handing it out.
    public Observable<Result> execute() {
        if (isParamRequired()) {
            NullChecks.requireNonNull(params.get(), "Param is null!");
        }

        final Observable<Result> observable = buildObservable(params);
        NullChecks.requireNonNull(observable, "Observable is null!");
        return observable;
    }

    public abstract Observable<Result> buildObservable(NonNullBox<Params> params);

    public abstract boolean isParamRequired();

    public void setParams(Params params) {
        this.params = NonNullBox.of(params);
    }
}
