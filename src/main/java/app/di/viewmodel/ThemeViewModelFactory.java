/*
 * Creates ThemeViewModel on request from four stored Providers, resolving them only when create
 * runs.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.repository.CatRepository;
import app.data.repository.ProductRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ThemeViewModelFactory implements ViewModelAssistedFactory<ThemeViewModel> {
  /**
   * The field names do not follow the types: categoryRepository holds ThemeRepository,
   * accountRepository holds CatRepository and themeRepository holds ProductRepository.
   */
  private final Provider<ThemeRepository> categoryRepository;

  private final Provider<CatRepository> accountRepository;

  private final Provider<ProductRepository> themeRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  @Inject
  public ThemeViewModelFactory(Provider<ThemeRepository> categoryRepository,
      Provider<CatRepository> accountRepository,
      Provider<ProductRepository> themeRepository, Provider<DispatcherProvider> preferenceStore) {
    this.categoryRepository = categoryRepository;
    this.accountRepository = accountRepository;
    this.themeRepository = themeRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public ThemeViewModel create(SavedStateHandle handle) {
    // Order is ThemeRepository, CatRepository, ProductRepository, DispatcherProvider; the handle
    // is not passed on, and each call resolves the four Providers again.
    return new ThemeViewModel(categoryRepository.get(), accountRepository.get(), themeRepository.get(), preferenceStore.get());
  }
}
