/*
 * Lets Dagger produce BottomFoodViewModelFactory instances. The static create wraps the three
 * Providers in this Factory, and get passes the same Provider objects, still unresolved, through
 * newInstance into a new BottomFoodViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CatRepository;
import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BottomFoodViewModelFactory. It stores the Providers without resolving them.
 */
public final class BottomFoodViewModelFactoryProvider implements Factory<BottomFoodViewModelFactory> {
  private final Provider<ProductRepository> productRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BottomFoodViewModelFactoryProvider(Provider<ProductRepository> productRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory on every call and caches nothing, so two calls give two distinct
   * factories that share the same Providers.
   */
  @Override
  public BottomFoodViewModelFactory get() {
    return newInstance(productRepository, catRepository, dispatcherProvider);
  }

  /**
   * Static entry point that only stores the three Providers and resolves none of them.
   */
  public static BottomFoodViewModelFactoryProvider create(Provider<ProductRepository> productRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BottomFoodViewModelFactoryProvider(productRepository, catRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. The Providers go straight into the injected
   * constructor in the order product, cat, dispatcher.
   */
  public static BottomFoodViewModelFactory newInstance(Provider<ProductRepository> productRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BottomFoodViewModelFactory(productRepository, catRepository, dispatcherProvider);
  }
}
