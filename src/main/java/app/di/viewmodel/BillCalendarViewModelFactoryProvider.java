/*
 * Lets Dagger produce BillCalendarViewModelFactory instances. The static create wraps the three
 * Providers in this Factory, and get passes the same Provider objects, still unresolved, through
 * newInstance into a new BillCalendarViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.bill.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillCalendarViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillCalendarViewModelFactoryProvider implements Factory<BillCalendarViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillCalendarViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory on every call and caches nothing, so two calls give two distinct
   * factories that share the same Providers.
   */
  @Override
  public BillCalendarViewModelFactory get() {
    return newInstance(billRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Static entry point that only stores the three Providers and resolves none of them.
   */
  public static BillCalendarViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillCalendarViewModelFactoryProvider(billRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. The Providers go straight into the injected
   * constructor in the order bill, rate, dispatcher.
   */
  public static BillCalendarViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillCalendarViewModelFactory(billRepository, rateRepository, dispatcherProvider);
  }
}
