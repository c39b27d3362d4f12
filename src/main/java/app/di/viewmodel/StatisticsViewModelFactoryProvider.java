/*
 * Supplies StatisticsViewModelFactory instances to Dagger. This object keeps the bill-repository
 * and dispatcher Providers, get hands them to the static newInstance, and the static create builds
 * this provider.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for StatisticsViewModelFactory. It stores the Providers without resolving them.
 */
public final class StatisticsViewModelFactoryProvider implements Factory<StatisticsViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public StatisticsViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory per call; the Providers themselves are never resolved here.
   */
  @Override
  public StatisticsViewModelFactory get() {
    return newInstance(billRepository, dispatcherProvider);
  }

  public static StatisticsViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new StatisticsViewModelFactoryProvider(billRepository, dispatcherProvider);
  }

  public static StatisticsViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new StatisticsViewModelFactory(billRepository, dispatcherProvider);
  }
}
