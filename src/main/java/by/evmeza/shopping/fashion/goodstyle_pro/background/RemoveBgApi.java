package by.evmeza.shopping.fashion.goodstyle_pro.background;

import g.b0;
import g.d0;

import i.m;

import java.util.Map;

public interface RemoveBgApi {

    /**
     * The path is relative, so it resolves against the client's base URL.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("removebg")
    e.a.e_2<m<d0>> removeBackground(@retrofit2.http.PartMap Map<String, b0> parts);
}
