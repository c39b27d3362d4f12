/*
 * Supplies GoodsListViewModelFactory to a Dagger graph from four stored Providers. The static
 * create builds this holder; get forwards the stored Providers to the static newInstance, which
 * constructs a new factory each call, so two get calls give two distinct factories.
 */
package app.di.viewmodel;

import app.data.repository.BillCateRepository;
import app.bill.repository.BillRepository;
import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListViewModelFactoryProvider implements Factory<GoodsListViewModelFactory> {
  private final Provider<ShoppingSyncRepository> goodsListRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * Keep this parameter order in step with create, newInstance and the GoodsListViewModelFactory
   * constructor: ShoppingSyncRepository, BillCateRepository, BillRepository, DispatcherProvider.
   */
  public GoodsListViewModelFactoryProvider(Provider<ShoppingSyncRepository> goodsListRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillRepository> billRepository, Provider<DispatcherProvider> preferenceStore) {
    this.goodsListRepository = goodsListRepository;
    this.billRecordRepository = billRecordRepository;
    this.billRepository = billRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public GoodsListViewModelFactory get() {
    // The Providers go on unresolved; no repository is fetched until the factory's create runs.
    return newInstance(goodsListRepository, billRecordRepository, billRepository, preferenceStore);
  }

  /**
   * No argument is checked; a null Provider is stored as is and only fails when the factory's
   * create later calls get on it.
   */
  public static GoodsListViewModelFactoryProvider create(
      Provider<ShoppingSyncRepository> goodsListRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillRepository> billRepository, Provider<DispatcherProvider> preferenceStore) {
    return new GoodsListViewModelFactoryProvider(goodsListRepository, billRecordRepository, billRepository, preferenceStore);
  }

  public static GoodsListViewModelFactory newInstance(
      Provider<ShoppingSyncRepository> goodsListRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillRepository> billRepository, Provider<DispatcherProvider> preferenceStore) {
    return new GoodsListViewModelFactory(goodsListRepository, billRecordRepository, billRepository, preferenceStore);
  }
}
