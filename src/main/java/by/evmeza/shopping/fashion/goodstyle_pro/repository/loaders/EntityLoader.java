/*
 * Hands one TimedEntity to FolderRepository.saveReference and returns that Observable as this use
 * case's result. Callers fill an EntityParams with setEntity and pass it wrapped in a NonNullBox
 * to buildObservable. The loader keeps no state besides the repository.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

public class EntityLoader extends UseCase<TimedEntity, EntityLoader.EntityParams> {

    private FolderRepository repository;

    public EntityLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<TimedEntity> buildObservable(NonNullBox<EntityParams> parameterBox) {
        // The entity is passed exactly as stored, so if setEntity was never called the repository
        // receives null.
        return repository.saveReference(parameterBox.get().getEntity());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class EntityParams {

        private TimedEntity entity;

        public EntityParams() {
        }

        public TimedEntity getEntity() {
            return entity;
        }

        public void setEntity(TimedEntity entity) {
            this.entity = entity;
        }
    }
}
