/*
 * Lets Dagger produce BottomPropViewModelFactory instances. The static create wraps the two
 * Providers in this Factory, and get forwards them, unresolved, through newInstance into a new
 * BottomPropViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BottomPropViewModelFactory. It stores the Providers without resolving them.
 */
public final class BottomPropViewModelFactoryProvider implements Factory<BottomPropViewModelFactory> {
  private final Provider<ProductRepository> productRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BottomPropViewModelFactoryProvider(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached: every call builds a separate factory, and all of them share the same two
   * Providers.
   */
  @Override
  public BottomPropViewModelFactory get() {
    return newInstance(productRepository, dispatcherProvider);
  }

  public static BottomPropViewModelFactoryProvider create(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BottomPropViewModelFactoryProvider(productRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. It passes the Providers straight to the injected
   * constructor, with the product repository first and the dispatcher second.
   */
  public static BottomPropViewModelFactory newInstance(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BottomPropViewModelFactory(productRepository, dispatcherProvider);
  }
}
