/*
 * Exposes ImportBillViewModelFactory to a Dagger graph as a Factory. The static create stores four
 * Providers, for BillRepository, BillCateRepository, FundAccountRepository and DispatcherProvider.
 * get passes them to newInstance, which invokes the factory's injected constructor. Only Provider
 * references travel this path, so nothing is resolved until the built factory's create runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.FundAccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ImportBillViewModelFactory. It stores the Providers without resolving them.
 */
public final class ImportBillViewModelFactoryProvider implements Factory<ImportBillViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<FundAccountRepository> fundAccountRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ImportBillViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.billCateRepository = billCateRepository;
    this.fundAccountRepository = fundAccountRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a fresh factory per call; all factories from one wrapper hold the same four Provider
   * references.
   */
  @Override
  public ImportBillViewModelFactory get() {
    return newInstance(billRepository, billCateRepository, fundAccountRepository, dispatcherProvider);
  }

  /**
   * Returns a wrapper, not a factory, so no ImportBillViewModelFactory exists until get is called.
   */
  public static ImportBillViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ImportBillViewModelFactoryProvider(billRepository, billCateRepository, fundAccountRepository, dispatcherProvider);
  }

  /**
   * Positional order mirrors the factory constructor.
   */
  public static ImportBillViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ImportBillViewModelFactory(billRepository, billCateRepository, fundAccountRepository, dispatcherProvider);
  }
}
