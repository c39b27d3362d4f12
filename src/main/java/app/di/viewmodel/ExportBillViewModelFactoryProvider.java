/*
 * Supplies ExportBillViewModelFactory objects to a Dagger graph from three stored Providers. The
 * static create builds this holder, and get calls the static newInstance, which builds a fresh
 * factory on every call with no caching.
 */
package app.di.viewmodel;

import app.bill.repository.BillRepository;
import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportBillViewModelFactoryProvider implements Factory<ExportBillViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  public ExportBillViewModelFactoryProvider(Provider<BillRepository> billRepository,
      Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> preferenceStore) {
    this.billRepository = billRepository;
    this.rateRepository = rateRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public ExportBillViewModelFactory get() {
    // Passes the Providers, not their values, so the repositories and the DispatcherProvider are
    // resolved only later, when the factory's create runs.
    return newInstance(billRepository, rateRepository, preferenceStore);
  }

  public static ExportBillViewModelFactoryProvider create(Provider<BillRepository> billRepository,
      Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> preferenceStore) {
    // create only wraps the Providers; nothing is resolved or checked here.
    return new ExportBillViewModelFactoryProvider(billRepository, rateRepository, preferenceStore);
  }

  /**
   * The order is BillRepository, ExchangeRateRepository, then DispatcherProvider, matching the factory constructor.
   */
  public static ExportBillViewModelFactory newInstance(Provider<BillRepository> billRepository,
      Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> preferenceStore) {
    return new ExportBillViewModelFactory(billRepository, rateRepository, preferenceStore);
  }
}
