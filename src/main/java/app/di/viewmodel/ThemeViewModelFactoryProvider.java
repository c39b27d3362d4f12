/*
 * Supplies ThemeViewModelFactory to a Dagger graph from four stored Providers. The static create
 * wraps them in this holder; get passes them to the static newInstance, which builds a new factory
 * each call, so nothing is cached and nothing is resolved here.
 */
package app.di.viewmodel;

import app.data.repository.CatRepository;
import app.data.repository.ProductRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModelFactoryProvider implements Factory<ThemeViewModelFactory> {
  private final Provider<ThemeRepository> categoryRepository;

  private final Provider<CatRepository> accountRepository;

  private final Provider<ProductRepository> themeRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * Positions must match ThemeViewModelFactory: ThemeRepository, CatRepository, ProductRepository,
   * DispatcherProvider. The names categoryRepository, accountRepository and themeRepository do not
   * match those types, so go by type.
   */
  public ThemeViewModelFactoryProvider(Provider<ThemeRepository> categoryRepository,
      Provider<CatRepository> accountRepository,
      Provider<ProductRepository> themeRepository, Provider<DispatcherProvider> preferenceStore) {
    this.categoryRepository = categoryRepository;
    this.accountRepository = accountRepository;
    this.themeRepository = themeRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public ThemeViewModelFactory get() {
    // Only the Provider objects move on; the repositories are fetched when the factory's create
    // runs.
    return newInstance(categoryRepository, accountRepository, themeRepository, preferenceStore);
  }

  public static ThemeViewModelFactoryProvider create(Provider<ThemeRepository> categoryRepository,
      Provider<CatRepository> accountRepository,
      Provider<ProductRepository> themeRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new ThemeViewModelFactoryProvider(categoryRepository, accountRepository, themeRepository, preferenceStore);
  }

  public static ThemeViewModelFactory newInstance(Provider<ThemeRepository> categoryRepository,
      Provider<CatRepository> accountRepository,
      Provider<ProductRepository> themeRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new ThemeViewModelFactory(categoryRepository, accountRepository, themeRepository, preferenceStore);
  }
}
