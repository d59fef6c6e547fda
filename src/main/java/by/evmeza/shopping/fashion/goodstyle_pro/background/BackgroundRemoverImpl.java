/*
 * Turns a file into bytes by uploading it with the injected AvatarUploader and emitting the raw
 * body of the response.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.background;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FileBytesReader;

import java.io.File;

public class BackgroundRemoverImpl implements FileBytesReader {

    AvatarUploader client;

    Context context;

    BackgroundRemoverImpl(){

    }

    @Override
    public io.reactivex.Observable<byte[]> readBytes(File file) {
        // Each upload response is turned into one emission of its body's bytes.
        return client.uploadAvatar(file)
                .flatMap(data -> io.reactivex.Observable.just(data.body().bytes()));
    }
}
