/*
 * Builds LoginViewModel instances for Hilt's ViewModel map, holding a Provider for each
 * constructor argument instead of the objects themselves.
 */
package app.share.dialog;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.user.LoginViewModel;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements
    ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<AccountRepository> repository;

  private final Provider<DispatcherProvider> dataStore;

  @Inject
  public LoginViewModel_AssistedFactory(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dataStore) {
    this.repository = repository;
    this.dataStore = dataStore;
  }

  @NonNull
  @Override
  public LoginViewModel create(SavedStateHandle arg0) {
    // Each call asks both providers again, so every LoginViewModel gets what they return at that
    // moment; the SavedStateHandle argument is ignored.
    return new LoginViewModel(repository.get(), dataStore.get());
  }
}
