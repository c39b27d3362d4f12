/*
 * Exposes DialogViewModelFactory to a Dagger graph as a Factory. The static create wraps the
 * CollectRepository and DispatcherProvider Providers, and get turns them into a factory on demand
 * through newInstance. No dependency is resolved until that factory's own create runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CollectRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for DialogViewModelFactory. It stores the Providers without resolving them.
 */
public final class DialogViewModelFactoryProvider implements Factory<DialogViewModelFactory> {
  private final Provider<CollectRepository> repository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DialogViewModelFactoryProvider(Provider<CollectRepository> repository,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call yields a separate DialogViewModelFactory holding the same two Provider references.
   */
  @Override
  public DialogViewModelFactory get() {
    return newInstance(repository, dispatcherProvider);
  }

  public static DialogViewModelFactoryProvider create(Provider<CollectRepository> repository,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DialogViewModelFactoryProvider(repository, dispatcherProvider);
  }

  /**
   * Usable without this wrapper when a caller already holds both Providers.
   */
  public static DialogViewModelFactory newInstance(Provider<CollectRepository> repository,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DialogViewModelFactory(repository, dispatcherProvider);
  }
}
