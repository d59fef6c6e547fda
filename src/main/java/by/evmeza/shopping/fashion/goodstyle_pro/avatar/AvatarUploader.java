/*
 * Builds a one-part multipart upload from an image file and sends it through the
 * background-removal call of the remote API. The raw Retrofit response comes back as an
 * Observable. The API client and the error handler are created once per instance in the
 * constructor. Every upload stream passes through the handler's error transformer.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.avatar;

import by.evmeza.shopping.fashion.goodstyle_pro.background.RemoveBgApi;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import retrofit2.Response;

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
        this.scheduler = new ErrorHandler(new GsonBuilder().create());
    }

    public Observable<Response<ResponseBody>> uploadAvatar(File file) {

        MediaType.parse("text/plain");
        RequestBody removeBg = RequestBody.create(MediaType.parse("image/*"), file);

        // The part name also carries the file name of the multipart upload
        Map<String, RequestBody> params = new HashMap<>();
        // For a file named me.jpg the key becomes avatar"; filename="me.jpg" with a trailing
        // space, and the file body is stored under that key.
        params.put("avatar\"; filename=\"" + file.getName() + "\" ", removeBg);

        return api.removeBackground(params)
                .compose(scheduler.errorTransformer());
    }
}
