/*
 * Lets a Dagger graph obtain CatSkinDropViewModelFactory. The static create wraps the two
 * Providers in this object, get builds a factory from them on demand, and newInstance does the
 * same build directly for callers that already hold the Providers. Nothing is resolved here; the
 * repository and dispatcher are first requested when the built factory's create runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for CatSkinDropViewModelFactory. It stores the Providers without resolving them.
 */
public final class CatSkinDropViewModelFactoryProvider implements Factory<CatSkinDropViewModelFactory> {
  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CatSkinDropViewModelFactoryProvider(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory on every call; no instance is kept between calls.
   */
  @Override
  public CatSkinDropViewModelFactory get() {
    return newInstance(catRepository, dispatcherProvider);
  }

  public static CatSkinDropViewModelFactoryProvider create(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new CatSkinDropViewModelFactoryProvider(catRepository, dispatcherProvider);
  }

  public static CatSkinDropViewModelFactory newInstance(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new CatSkinDropViewModelFactory(catRepository, dispatcherProvider);
  }
}
