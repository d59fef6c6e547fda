package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import io.reactivex.Observable;

import java.io.File;

/**
 * Returns a File's contents as a byte array, wrapped in Observable.
 */
public interface FileBytesReader {

    Observable<byte[]> readBytes(File file);
}
