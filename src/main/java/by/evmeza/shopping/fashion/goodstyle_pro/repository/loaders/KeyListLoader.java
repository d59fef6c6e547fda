/*
 * Lists DetailedLook records for one id through FolderRepository.listNotes and returns the
 * repository's Observable as is.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class KeyListLoader extends UseCase<List<DetailedLook>, KeyListLoader.KeyParams> {

    private FolderRepository repository;

    public KeyListLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<DetailedLook>> buildObservable(NonNullBox<KeyParams> parameterBox) {
        // KeyParams has no getter, so its private id is read directly, which nesting inside this
        // class permits; if setId was never called, the id sent is 0.
        return repository.listNotes(parameterBox.get().id);
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class KeyParams {

        private long id;

        public KeyParams() {
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
