/*
 * Creates a SplashViewModel from the account repository and the dispatchers.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.SplashViewModel;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds SplashViewModel. Both dependencies are fetched from their Providers only inside create.
 */
public final class SplashViewModelFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<AccountRepository> repository;

  private final Provider<DispatcherProvider> dispatchers;

  @Inject
  public SplashViewModelFactory(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dispatchers) {
    this.repository = repository;
    this.dispatchers = dispatchers;
  }

  /**
   * The SavedStateHandle is ignored. Each call resolves the repository and dispatchers again and
   * returns a new SplashViewModel, with sharing left to the bindings' scopes.
   */
  @NonNull
  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    return new SplashViewModel(repository.get(), dispatchers.get());
  }
}
