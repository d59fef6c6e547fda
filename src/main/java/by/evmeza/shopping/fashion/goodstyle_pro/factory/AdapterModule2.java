package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;

public class AdapterModule2 {

    // Exposes the remote source through its domain interface.
    SearchRepository adaptData(RemoteDataSource remoteRepository) {
        // The argument itself is returned with no wrapper, so a null passes through unchanged.
        return remoteRepository;
    }

}
