/*
 * Dagger's factory for AchievementViewModelFactory: it keeps the two Providers it is given and
 * hands them on, still unresolved, to a new AchievementViewModelFactory on each get. The static
 * create wraps a pair of Providers in this class; the static newInstance skips this class and
 * builds the factory directly.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for AchievementViewModelFactory. It stores the Providers without resolving them.
 */
public final class AchievementViewModelFactoryProvider implements Factory<AchievementViewModelFactory> {
  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AchievementViewModelFactoryProvider(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call makes a new factory; nothing is cached here.
   */
  @Override
  public AchievementViewModelFactory get() {
    return newInstance(catRepository, dispatcherProvider);
  }

  public static AchievementViewModelFactoryProvider create(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new AchievementViewModelFactoryProvider(catRepository, dispatcherProvider);
  }

  /**
   * get goes through this method too, so a factory built either way receives the same two
   * Providers, repository first.
   */
  public static AchievementViewModelFactory newInstance(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new AchievementViewModelFactory(catRepository, dispatcherProvider);
  }
}
