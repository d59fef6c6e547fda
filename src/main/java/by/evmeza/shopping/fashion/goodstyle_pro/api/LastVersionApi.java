package by.evmeza.shopping.fashion.goodstyle_pro.api;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;

import io.reactivex.Single;

import i.s.f_2;

public interface LastVersionApi {

    /**
     * Relative path, resolved against manageUrl because provideLastVersionApi builds with
     * buildManagerService.
     */
    @f_2("lastversion")
    Single<LinkInfo> fetchLastVersion();
}
