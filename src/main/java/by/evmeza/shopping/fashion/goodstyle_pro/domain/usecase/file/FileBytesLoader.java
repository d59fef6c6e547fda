package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.file;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FileBytesReader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.io.File;

/**
 * This class fetches file bytes
 */

public class FileBytesLoader extends UseCase<byte[], FileBytesLoader.FileParams> {

    // the reader
    private final FileBytesReader store;

    /**
     * Result creator
     * @param store the bytes extractor
     */

    public FileBytesLoader(FileBytesReader store) {
        this.store = store;
    }

    /**
     * The bytes are whatever readBytes emits for the file; nothing here changes them.
     */
    @Override
    public Observable<byte[]> buildObservable(NonNullBox<FileParams> params) {

        // get data
        return store.readBytes(params.get().getFile());
    }

    @Override
    public boolean isParamRequired() {
        // True, since the file comes only from params.
        return true;
    }

    /**
     * Class for file parameters
     */
    public static class FileParams {

        // the file
        private File file;

        /**
         * Returns the file
         * @return the file
         */

        public File getFile() {
            // Null until setFile is called, and readBytes then gets null.
            return file;
        }

        /**
         * Sets the file
         * @param file the file
         */

        public void setFile(File file) {
            this.file = file;
        }

    }

}
