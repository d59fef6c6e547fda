/*
 * Package-private factory methods, each returning a new loader, query or validator built from its
 * arguments, with no fields and nothing cached. They use the same five input types as
 * ProviderModule: RemoteDataSource, PresenterImpl, ShoeRepository, ProductRepositoryImpl and
 * UserRepository. Each method only forwards its parameters, in the order received, to one
 * constructor. The return type, not the method name, tells which object a method supplies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.KeyListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.AccountLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.NameValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;

public class ServiceModule {

  /**
   * This is the same constructor call, with the same argument order, as
   * ProviderModule.createContentReader.
   */
  FilteredSetLoader provideOrderPresenter(RemoteDataSource interactor, PresenterImpl presenter, ShoeRepository shoe) {
    return new FilteredSetLoader(interactor, presenter,shoe);
  }

  /**
   * ItemsByFilterLoader takes the product repository alone. FilteredItemLoader below also takes
   * the shoe repository.
   */
  ItemsByFilterLoader provideItemsByFilterLoader(ProductRepositoryImpl repository) {
    return new ItemsByFilterLoader(repository);
  }

  /**
   * This matches ProviderModule.createEntityLoader.
   */
  EntityLoader provideCartItemPresenter(ProductRepositoryImpl repository) {
    return new EntityLoader(repository);
  }


  /**
   * Takes the same two inputs, in the same order, that ObjectMapper.newQueryRunner receives in
   * CartProviderFactory.
   */
  FilteredItemLoader provideFilteredItemLoader(ProductRepositoryImpl repository, ShoeRepository shoe) {
    return new FilteredItemLoader(repository, shoe);
  }

  /**
   * GetRecordUseCase, NameValidator, AccountLoader and FlagLoader here each take only a
   * PresenterImpl.
   */
  GetRecordUseCase provideCategoryPresenter(PresenterImpl productInteractor) {
    return new GetRecordUseCase(productInteractor);
  }

  NameValidator provideProductPresenter(PresenterImpl productInteractor) {
    return new NameValidator(productInteractor);
  }

  /**
   * SetLoader is the only result in this class built from the shoe repository alone.
   */
  SetLoader provideCheckoutPresenter(ShoeRepository orderInteractor) {
    return new SetLoader(orderInteractor);
  }

  AccountLoader provideProfilePresenter(PresenterImpl userInteractor) {
    return new AccountLoader(userInteractor);
  }

  /**
   * NamedSetLoader takes the remote source and the presenter but, unlike FilteredSetLoader above,
   * no shoe repository.
   */
  NamedSetLoader provideHomePresenter(RemoteDataSource interactor, PresenterImpl transactionContext) {
    return new NamedSetLoader(interactor, transactionContext);
  }

  FlagLoader provideFavoritesPresenter(PresenterImpl product) {
    return new FlagLoader(product);
  }

  /**
   * KeyListLoader is built from the product repository alone, like EntityLoader and
   * ItemsByFilterLoader.
   */
  KeyListLoader provideFavoritesRepository(ProductRepositoryImpl wishListRepository) {
    return new KeyListLoader(wishListRepository);
  }

  /**
   * Takes the same inputs, user repository then PresenterImpl, that ObjectMapper.newRouter receives
   * in WishlistProviderFactory.
   */
  ProductSetQuery provideLoginPresenter(UserRepository authInteractor, PresenterImpl user) {
    return new ProductSetQuery(authInteractor, user);
  }
}
