/*
 * Supplies ShoppingGoodsViewModelFactory instances to Dagger. The instance keeps four Providers:
 * the shopping sync, bill and bill-category repositories and the dispatchers. Its get passes them
 * to the static newInstance, which calls the factory's @Inject constructor, and the static create
 * builds this provider. No dependency is resolved on any of these paths.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ShoppingGoodsViewModelFactory. It stores the Providers without resolving them.
 */
public final class ShoppingGoodsViewModelFactoryProvider implements Factory<ShoppingGoodsViewModelFactory> {
  private final Provider<ShoppingSyncRepository> repository;

  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShoppingGoodsViewModelFactoryProvider(Provider<ShoppingSyncRepository> repository, Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.billRepository = billRepository;
    this.billCateRepository = billCateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory on every call; all of them share the same four Provider objects.
   */
  @Override
  public ShoppingGoodsViewModelFactory get() {
    return newInstance(repository, billRepository, billCateRepository, dispatcherProvider);
  }

  /**
   * Static counterpart of the constructor, taking the Providers in the same order.
   */
  public static ShoppingGoodsViewModelFactoryProvider create(Provider<ShoppingSyncRepository> repository, Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShoppingGoodsViewModelFactoryProvider(repository, billRepository, billCateRepository, dispatcherProvider);
  }

  /**
   * Keeps the argument order of the ShoppingGoodsViewModelFactory constructor: sync, bill,
   * bill-category, dispatchers.
   */
  public static ShoppingGoodsViewModelFactory newInstance(Provider<ShoppingSyncRepository> repository, Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShoppingGoodsViewModelFactory(repository, billRepository, billCateRepository, dispatcherProvider);
  }
}
