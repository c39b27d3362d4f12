/*
 * Creates WebViewModel on request from two stored Providers, resolving them only inside create.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.WebViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WebViewModelFactory implements ViewModelAssistedFactory<WebViewModel> {
  /**
   * Named webRepository but holds the AccountRepository Provider.
   */
  private final Provider<AccountRepository> webRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  @Inject
  public WebViewModelFactory(Provider<AccountRepository> webRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.webRepository = webRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public WebViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; each call fetches the AccountRepository and the
    // DispatcherProvider again, in that order.
    return new WebViewModel(webRepository.get(), preferenceStore.get());
  }
}
