/*
 * Supplies RateViewModelFactory instances to Dagger. Both get and the static newInstance build a
 * new RateViewModelFactory from the same two Providers, and the static create builds this provider
 * itself.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for RateViewModelFactory. It stores the Providers without resolving them.
 */
public final class RateViewModelFactoryProvider implements Factory<RateViewModelFactory> {
  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public RateViewModelFactoryProvider(Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory on every call. Nothing is cached here, and the Providers are passed on
   * unresolved.
   */
  @Override
  public RateViewModelFactory get() {
    return newInstance(rateRepository, dispatcherProvider);
  }

  public static RateViewModelFactoryProvider create(Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new RateViewModelFactoryProvider(rateRepository, dispatcherProvider);
  }

  public static RateViewModelFactory newInstance(Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new RateViewModelFactory(rateRepository, dispatcherProvider);
  }
}
