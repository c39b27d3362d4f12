/*
 * Lets Dagger produce BillTableViewModelFactory instances. The static create wraps the three
 * Providers in this Factory, and get passes the same Provider objects, still unresolved, through
 * newInstance into a new BillTableViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.bill.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillTableViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillTableViewModelFactoryProvider implements Factory<BillTableViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillTableViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory on every call and caches nothing, so separate calls give distinct
   * factories that share these Providers.
   */
  @Override
  public BillTableViewModelFactory get() {
    return newInstance(billRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Static entry point that only stores the three Providers and resolves none of them.
   */
  public static BillTableViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillTableViewModelFactoryProvider(billRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. The Providers go straight into the injected
   * constructor in the order bill, rate, dispatcher.
   */
  public static BillTableViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillTableViewModelFactory(billRepository, rateRepository, dispatcherProvider);
  }
}
