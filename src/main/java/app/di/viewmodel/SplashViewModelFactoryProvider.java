/*
 * Supplies SplashViewModelFactory instances to Dagger. The stored account-repository and
 * dispatcher Providers go, unresolved, into a new factory each time get or the static newInstance
 * runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for SplashViewModelFactory. It stores the Providers without resolving them.
 */
public final class SplashViewModelFactoryProvider implements Factory<SplashViewModelFactory> {
  private final Provider<AccountRepository> repository;

  private final Provider<DispatcherProvider> dispatchers;

  public SplashViewModelFactoryProvider(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dispatchers) {
    this.repository = repository;
    this.dispatchers = dispatchers;
  }

  /**
   * Nothing is cached; two calls give two factories that share the same Providers.
   */
  @Override
  public SplashViewModelFactory get() {
    return newInstance(repository, dispatchers);
  }

  /**
   * Static way to build this provider, with the constructor's parameter order.
   */
  public static SplashViewModelFactoryProvider create(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dispatchers) {
    return new SplashViewModelFactoryProvider(repository, dispatchers);
  }

  public static SplashViewModelFactory newInstance(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dispatchers) {
    return new SplashViewModelFactory(repository, dispatchers);
  }
}
