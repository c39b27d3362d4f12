/*
 * Supplies CatAndIllustratedViewModelFactory objects to a Dagger graph from three stored
 * Providers. The static create builds this holder, and get passes the stored Providers to the
 * static newInstance, so both paths build the factory the same way. Nothing is cached: each get
 * call returns a new factory object.
 */
package app.di.viewmodel;

import app.data.repository.CatRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatAndIllustratedViewModelFactoryProvider implements Factory<CatAndIllustratedViewModelFactory> {
  private final Provider<CatRepository> accountRepository;

  private final Provider<ThemeRepository> categoryRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  public CatAndIllustratedViewModelFactoryProvider(Provider<CatRepository> accountRepository,
      Provider<ThemeRepository> categoryRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.accountRepository = accountRepository;
    this.categoryRepository = categoryRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public CatAndIllustratedViewModelFactory get() {
    // The Providers themselves are passed on, so no CatRepository, ThemeRepository or
    // DispatcherProvider is fetched here; that waits until the factory needs them.
    return newInstance(accountRepository, categoryRepository, preferenceStore);
  }

  public static CatAndIllustratedViewModelFactoryProvider create(
      Provider<CatRepository> accountRepository,
      Provider<ThemeRepository> categoryRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new CatAndIllustratedViewModelFactoryProvider(accountRepository, categoryRepository, preferenceStore);
  }

  public static CatAndIllustratedViewModelFactory newInstance(
      Provider<CatRepository> accountRepository,
      Provider<ThemeRepository> categoryRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new CatAndIllustratedViewModelFactory(accountRepository, categoryRepository, preferenceStore);
  }
}
