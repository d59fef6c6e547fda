package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;

import e.a.e_2;

import i.s.f_2;

import java.util.List;

public interface ShopService {

    /**
     * Relative path, resolved against the base of whichever service creates this interface.
     */
    @f_2("shops/index.json")
    e_2<List<ShopRemote>> getShops();
}
