/*
 * Dagger's factory for AlbumViewModelFactory: it keeps the two Providers it is given and hands
 * them on, still unresolved, to a new AlbumViewModelFactory on each get. The static create wraps a
 * pair of Providers in this class; the static newInstance skips this class and builds the factory
 * directly.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.PostcardRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for AlbumViewModelFactory. It stores the Providers without resolving them.
 */
public final class AlbumViewModelFactoryProvider implements Factory<AlbumViewModelFactory> {
  private final Provider<PostcardRepository> postcardRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AlbumViewModelFactoryProvider(Provider<PostcardRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.postcardRepository = postcardRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call makes a new factory; nothing is cached here.
   */
  @Override
  public AlbumViewModelFactory get() {
    return newInstance(postcardRepository, dispatcherProvider);
  }

  public static AlbumViewModelFactoryProvider create(Provider<PostcardRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new AlbumViewModelFactoryProvider(postcardRepository, dispatcherProvider);
  }

  /**
   * get goes through this method too, so a factory built either way receives the same two
   * Providers, repository first.
   */
  public static AlbumViewModelFactory newInstance(Provider<PostcardRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new AlbumViewModelFactory(postcardRepository, dispatcherProvider);
  }
}
