/*
 * Supplies RecycleBinViewModelFactory to a Dagger graph. It stores five Providers; the static
 * create builds this holder from them, and get hands the stored Providers to the static
 * newInstance, which makes a new factory on every call. No value is resolved in this class; the
 * repositories and the DispatcherProvider are fetched only when the resulting factory's create
 * runs.
 */
package app.di.viewmodel;

import app.data.repository.BillCateRepository;
import app.bill.repository.BillRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecycleBinViewModelFactoryProvider implements Factory<RecycleBinViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  /**
   * Named goodsRepository but typed for BillBookRepository; currencyRepository holds the
   * FundAccountRepository Provider.
   */
  private final Provider<BillBookRepository> goodsRepository;

  private final Provider<FundAccountRepository> currencyRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * The positions are BillRepository, BillCateRepository, BillBookRepository, FundAccountRepository,
   * DispatcherProvider. This differs from the timed-bill order.
   */
  public RecycleBinViewModelFactoryProvider(Provider<BillRepository> billRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.billRepository = billRepository;
    this.billRecordRepository = billRecordRepository;
    this.goodsRepository = goodsRepository;
    this.currencyRepository = currencyRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public RecycleBinViewModelFactory get() {
    // No caching: two get calls return two separate factories that share the same Provider
    // objects.
    return newInstance(billRepository, billRecordRepository, goodsRepository, currencyRepository, preferenceStore);
  }

  /**
   * create only wraps the five Providers; a null one is stored as is and fails later, when the
   * factory's create calls get on it.
   */
  public static RecycleBinViewModelFactoryProvider create(Provider<BillRepository> billRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new RecycleBinViewModelFactoryProvider(billRepository, billRecordRepository, goodsRepository, currencyRepository, preferenceStore);
  }

  /**
   * Forwards the Providers in the constructor's order. Swapping BillBookRepository and
   * FundAccountRepository will not compile, because their types differ.
   */
  public static RecycleBinViewModelFactory newInstance(Provider<BillRepository> billRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new RecycleBinViewModelFactory(billRepository, billRecordRepository, goodsRepository, currencyRepository, preferenceStore);
  }
}
