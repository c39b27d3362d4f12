/*
 * Exposes PostcardViewModelFactory to a Dagger graph as a Factory. The static create keeps the
 * GameRepository, CollectRepository and DispatcherProvider Providers, get forwards them to
 * newInstance, and newInstance calls the factory's injected constructor. No dependency is resolved
 * along this path; the three objects are first requested when the built factory creates a view
 * model.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CollectRepository;
import app.data.repository.GameRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for PostcardViewModelFactory. It stores the Providers without resolving them.
 */
public final class PostcardViewModelFactoryProvider implements Factory<PostcardViewModelFactory> {
  private final Provider<GameRepository> gameRepository;

  private final Provider<CollectRepository> postcardRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PostcardViewModelFactoryProvider(Provider<GameRepository> gameRepository, Provider<CollectRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.gameRepository = gameRepository;
    this.postcardRepository = postcardRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory per call, each sharing this wrapper's Provider references.
   */
  @Override
  public PostcardViewModelFactory get() {
    return newInstance(gameRepository, postcardRepository, dispatcherProvider);
  }

  public static PostcardViewModelFactoryProvider create(Provider<GameRepository> gameRepository, Provider<CollectRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new PostcardViewModelFactoryProvider(gameRepository, postcardRepository, dispatcherProvider);
  }

  /**
   * Parameter order mirrors the PostcardViewModelFactory constructor.
   */
  public static PostcardViewModelFactory newInstance(Provider<GameRepository> gameRepository, Provider<CollectRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new PostcardViewModelFactory(gameRepository, postcardRepository, dispatcherProvider);
  }
}
