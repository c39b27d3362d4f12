/*
 * Supplies TimedBillViewModelFactory to a Dagger graph from five stored Providers. The static
 * create builds this holder; get forwards the stored Providers to the static newInstance, which
 * constructs a fresh factory each call. No Provider is resolved here; the use case, repositories
 * and DispatcherProvider are fetched only when the factory's create runs.
 */
package app.di.viewmodel;

import app.data.repository.BillCateRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.TimedBillUseCase;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedBillViewModelFactoryProvider implements Factory<TimedBillViewModelFactory> {
  private final Provider<TimedBillUseCase> timedBillRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  private final Provider<FundAccountRepository> currencyRepository;

  private final Provider<BillBookRepository> goodsRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * The names do not reflect the types. Positions must match TimedBillViewModelFactory:
   * TimedBillUseCase, BillCateRepository, FundAccountRepository, BillBookRepository,
   * DispatcherProvider.
   */
  public TimedBillViewModelFactoryProvider(Provider<TimedBillUseCase> timedBillRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.timedBillRepository = timedBillRepository;
    this.billRecordRepository = billRecordRepository;
    this.currencyRepository = currencyRepository;
    this.goodsRepository = goodsRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public TimedBillViewModelFactory get() {
    // Argument order matches the constructor; two get calls give two distinct factories that share
    // these Provider objects.
    return newInstance(timedBillRepository, billRecordRepository, currencyRepository, goodsRepository, preferenceStore);
  }

  /**
   * create stores the Providers without checking them; a null one fails only later, when the
   * factory's create calls get on it.
   */
  public static TimedBillViewModelFactoryProvider create(
      Provider<TimedBillUseCase> timedBillRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<BillBookRepository> goodsRepository, Provider<DispatcherProvider> preferenceStore) {
    return new TimedBillViewModelFactoryProvider(timedBillRepository, billRecordRepository, currencyRepository, goodsRepository, preferenceStore);
  }

  /**
   * get uses this too, and callers can also use it directly; either way the Providers are handed
   * over unresolved, in the order of TimedBillViewModelFactory's constructor.
   */
  public static TimedBillViewModelFactory newInstance(
      Provider<TimedBillUseCase> timedBillRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<BillBookRepository> goodsRepository, Provider<DispatcherProvider> preferenceStore) {
    return new TimedBillViewModelFactory(timedBillRepository, billRecordRepository, currencyRepository, goodsRepository, preferenceStore);
  }
}
