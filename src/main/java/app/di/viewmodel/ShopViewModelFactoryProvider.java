/*
 * Supplies ShopViewModelFactory instances to Dagger. This object keeps the game-repository and
 * dispatcher Providers, and get, like the static newInstance, wraps them in a new
 * ShopViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.GameRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ShopViewModelFactory. It stores the Providers without resolving them.
 */
public final class ShopViewModelFactoryProvider implements Factory<ShopViewModelFactory> {
  private final Provider<GameRepository> gameRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShopViewModelFactoryProvider(Provider<GameRepository> gameRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.gameRepository = gameRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a different factory on each call; nothing here is cached.
   */
  @Override
  public ShopViewModelFactory get() {
    return newInstance(gameRepository, dispatcherProvider);
  }

  /**
   * Static way to build this provider from the two Providers.
   */
  public static ShopViewModelFactoryProvider create(Provider<GameRepository> gameRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShopViewModelFactoryProvider(gameRepository, dispatcherProvider);
  }

  /**
   * No Provider is resolved here; they go straight to the constructor.
   */
  public static ShopViewModelFactory newInstance(Provider<GameRepository> gameRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShopViewModelFactory(gameRepository, dispatcherProvider);
  }
}
