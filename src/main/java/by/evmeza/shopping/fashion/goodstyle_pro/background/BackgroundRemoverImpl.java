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
    public e.a.e_2<byte[]> readBytes(File file) {
        return client.uploadAvatar(file)
                .u(data -> e.a.e_2.A(data.a().c()));
    }
}
