/*
 * Supplies ShoppingListViewModelFactory instances to Dagger. It keeps the sync-repository and
 * dispatcher Providers, and both get and the static newInstance wrap them, unresolved, in a new
 * factory. The static create builds this provider.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ShoppingListViewModelFactory. It stores the Providers without resolving them.
 */
public final class ShoppingListViewModelFactoryProvider implements Factory<ShoppingListViewModelFactory> {
  private final Provider<ShoppingSyncRepository> repository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShoppingListViewModelFactoryProvider(Provider<ShoppingSyncRepository> repository, Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No caching: each call gives a separate factory.
   */
  @Override
  public ShoppingListViewModelFactory get() {
    return newInstance(repository, dispatcherProvider);
  }

  /**
   * Static form of the constructor, with the same parameter order.
   */
  public static ShoppingListViewModelFactoryProvider create(Provider<ShoppingSyncRepository> repository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShoppingListViewModelFactoryProvider(repository, dispatcherProvider);
  }

  public static ShoppingListViewModelFactory newInstance(Provider<ShoppingSyncRepository> repository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShoppingListViewModelFactory(repository, dispatcherProvider);
  }
}
