/*
 * Turns a TimedEntity into a LookBundle by passing the entity from ItemParams to
 * FolderRepository.getCounterFor and returning that Observable unchanged. The params object is a
 * plain mutable holder with no checks, so whatever entity was last set, including null, reaches
 * the repository.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

public class ItemLoader extends UseCase<LookBundle, ItemLoader.ItemParams> {

    private FolderRepository repository;

    public ItemLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<LookBundle> buildObservable(NonNullBox<ItemParams> parameterBox) {
        // The LookBundle comes straight from the repository; nothing is mapped here.
        return repository.getCounterFor(parameterBox.get().getEntity());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class ItemParams {

        private TimedEntity entity;

        public ItemParams() {
        }

        public TimedEntity getEntity() {
            return entity;
        }

        public void setEntity(TimedEntity entity) {
            this.entity = entity;
        }
    }
}
