package by.evmeza.shopping.fashion.goodstyle_pro.avatar;

import by.evmeza.shopping.fashion.goodstyle_pro.background.RemoveBgApi;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;

import c.c.b.g_2;

import e.a.e_2;

import g.b0;
import g.d0;
import g.v;

import i.m;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Avatar upload controller
 */
public class AvatarUploader {

    private final RemoveBgApi api;
    private ErrorHandler scheduler;

    public AvatarUploader() {
        this.api = ApiServices.provideFeedbackApi();
        this.scheduler = new ErrorHandler(new g_2().b());
    }

    /**
     * Sends the file as the one part of a multipart request, then passes the result through the
     * scheduler's error transformer.
     */
    public e_2<m<d0>> uploadAvatar(File file) {

        v.d("text/plain");
        b0 removeBg = b0.c(v.d("image/*"), file);

        // The part name also carries the file name of the multipart upload
        Map<String, b0> params = new HashMap<>();
        // The quotes close the part name early, so the filename attribute comes through; a file
        // name with a double quote would end that value too soon.
        params.put("avatar\"; filename=\"" + file.getName() + "\" ", removeBg);

        return api.removeBackground(params)
                .g(scheduler.errorTransformer());
    }
}
