/*
 * Supplies SaveMoneyViewModelFactory instances to Dagger from four Providers: the save-money,
 * fund-account and bill repositories and the dispatchers. The instance stores them once. Both get
 * and the static newInstance construct a new SaveMoneyViewModelFactory with them in that order,
 * and the static create builds the provider itself.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.SaveMoneyRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for SaveMoneyViewModelFactory. It stores the Providers without resolving them.
 */
public final class SaveMoneyViewModelFactoryProvider implements Factory<SaveMoneyViewModelFactory> {
  private final Provider<SaveMoneyRepository> saveMoneyRepository;

  private final Provider<FundAccountRepository> fundAccountRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SaveMoneyViewModelFactoryProvider(Provider<SaveMoneyRepository> saveMoneyRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.saveMoneyRepository = saveMoneyRepository;
    this.fundAccountRepository = fundAccountRepository;
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call returns a separate SaveMoneyViewModelFactory, so callers that need one shared
   * factory must hold on to the result.
   */
  @Override
  public SaveMoneyViewModelFactory get() {
    return newInstance(saveMoneyRepository, fundAccountRepository, billRepository, dispatcherProvider);
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static SaveMoneyViewModelFactoryProvider create(Provider<SaveMoneyRepository> saveMoneyRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new SaveMoneyViewModelFactoryProvider(saveMoneyRepository, fundAccountRepository, billRepository, dispatcherProvider);
  }

  /**
   * Hands the four Providers over as they are; what happens to them is up to the factory's own
   * constructor.
   */
  public static SaveMoneyViewModelFactory newInstance(Provider<SaveMoneyRepository> saveMoneyRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new SaveMoneyViewModelFactory(saveMoneyRepository, fundAccountRepository, billRepository, dispatcherProvider);
  }
}
