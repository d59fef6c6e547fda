package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import e.a.e_2;

import java.io.File;

/**
 * Returns a File's contents as a byte array, wrapped in e_2.
 */
public interface FileBytesReader {

    e_2<byte[]> readBytes(File file);
}
