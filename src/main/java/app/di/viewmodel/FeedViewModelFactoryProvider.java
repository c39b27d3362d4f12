/*
 * Exposes FeedViewModelFactory to a Dagger graph as a Factory. The static create stores the
 * CatRepository, ThemeRepository and DispatcherProvider Providers, and get forwards them to
 * newInstance to build a factory. newInstance can also be called directly with Providers already
 * in hand. No repository or dispatcher is resolved at this level.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.CatRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for FeedViewModelFactory. It stores the Providers without resolving them.
 */
public final class FeedViewModelFactoryProvider implements Factory<FeedViewModelFactory> {
  private final Provider<CatRepository> userCatRepository;

  private final Provider<ThemeRepository> userThemeRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public FeedViewModelFactoryProvider(Provider<CatRepository> userCatRepository, Provider<ThemeRepository> userThemeRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.userCatRepository = userCatRepository;
    this.userThemeRepository = userThemeRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a fresh factory per call; every factory built by this instance holds the same three
   * Provider references.
   */
  @Override
  public FeedViewModelFactory get() {
    return newInstance(userCatRepository, userThemeRepository, dispatcherProvider);
  }

  public static FeedViewModelFactoryProvider create(Provider<CatRepository> userCatRepository, Provider<ThemeRepository> userThemeRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new FeedViewModelFactoryProvider(userCatRepository, userThemeRepository, dispatcherProvider);
  }

  /**
   * Parameter order matches the FeedViewModelFactory constructor.
   */
  public static FeedViewModelFactory newInstance(Provider<CatRepository> userCatRepository, Provider<ThemeRepository> userThemeRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new FeedViewModelFactory(userCatRepository, userThemeRepository, dispatcherProvider);
  }
}
