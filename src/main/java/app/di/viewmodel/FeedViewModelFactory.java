/*
 * Supplies FeedViewModel instances under the ViewModelAssistedFactory contract from three
 * Providers: a CatRepository, a ThemeRepository and a DispatcherProvider. The constructor only
 * stores them, and create resolves all three for each new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.home.FeedViewModel;

import app.data.repository.CatRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds FeedViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class FeedViewModelFactory implements ViewModelAssistedFactory<FeedViewModel> {
  private final Provider<CatRepository> userCatRepository;

  private final Provider<ThemeRepository> userThemeRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public FeedViewModelFactory(Provider<CatRepository> userCatRepository, Provider<ThemeRepository> userThemeRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.userCatRepository = userCatRepository;
    this.userThemeRepository = userThemeRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public FeedViewModel create(SavedStateHandle handle) {
    // Arguments go in constructor order: cat repository, theme repository, dispatcher. Each
    // Provider is asked again per call, so whether view models share these objects depends on the
    // bindings' scope.
    return new FeedViewModel(userCatRepository.get(), userThemeRepository.get(), dispatcherProvider.get());
  }
}
