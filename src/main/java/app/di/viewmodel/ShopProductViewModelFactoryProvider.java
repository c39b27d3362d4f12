/*
 * Supplies ShopProductViewModelFactory instances to Dagger. This object keeps the
 * product-repository and dispatcher Providers, get passes them to newInstance, and the static
 * create builds the provider itself.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ShopProductViewModelFactory. It stores the Providers without resolving them.
 */
public final class ShopProductViewModelFactoryProvider implements Factory<ShopProductViewModelFactory> {
  private final Provider<ProductRepository> productRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShopProductViewModelFactoryProvider(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory per call; the Providers are shared between the factories, not resolved.
   */
  @Override
  public ShopProductViewModelFactory get() {
    return newInstance(productRepository, dispatcherProvider);
  }

  public static ShopProductViewModelFactoryProvider create(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShopProductViewModelFactoryProvider(productRepository, dispatcherProvider);
  }

  public static ShopProductViewModelFactory newInstance(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShopProductViewModelFactory(productRepository, dispatcherProvider);
  }
}
