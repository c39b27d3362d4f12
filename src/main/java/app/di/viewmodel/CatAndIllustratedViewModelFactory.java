/*
 * Supplies CatAndIllustratedViewModel to the Hilt view-model machinery. Dagger injects Providers
 * for cats, themes and the dispatcher, and each call to create resolves them into a new view
 * model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel;

import app.data.repository.CatRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CatAndIllustratedViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class CatAndIllustratedViewModelFactory implements ViewModelAssistedFactory<CatAndIllustratedViewModel> {
  private final Provider<CatRepository> catRepository;

  private final Provider<ThemeRepository> themeRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor only stores the Providers, so building this factory resolves none of them.
   */
  @Inject
  public CatAndIllustratedViewModelFactory(Provider<CatRepository> catRepository, Provider<ThemeRepository> themeRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.catRepository = catRepository;
    this.themeRepository = themeRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public CatAndIllustratedViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call, calling get once on each Provider from left to right.
    // The order cat, theme, dispatcher must match the CatAndIllustratedViewModel constructor.
    return new CatAndIllustratedViewModel(catRepository.get(), themeRepository.get(), dispatcherProvider.get());
  }
}
