/*
 * Supplies CatSkinDropViewModel instances under the ViewModelAssistedFactory contract. The
 * injected constructor only keeps two Providers, and each create call resolves both and hands the
 * results to the view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel;

import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CatSkinDropViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class CatSkinDropViewModelFactory implements ViewModelAssistedFactory<CatSkinDropViewModel> {
  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public CatSkinDropViewModelFactory(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public CatSkinDropViewModel create(SavedStateHandle handle) {
    // Each call asks both Providers again, so whether two view models share a repository or
    // dispatcher depends on how those bindings are scoped.
    return new CatSkinDropViewModel(catRepository.get(), dispatcherProvider.get());
  }
}
