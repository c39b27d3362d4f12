/*
 * Supplies DownloadViewModel instances under the ViewModelAssistedFactory contract. It passes the
 * Application and a DispatcherProvider, both resolved from their Providers at each create call
 * rather than at injection.
 */
package app.di.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.fragment.DownloadViewModel;

import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds DownloadViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class DownloadViewModelFactory implements ViewModelAssistedFactory<DownloadViewModel> {
  private final Provider<Application> application;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public DownloadViewModelFactory(Provider<Application> application,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.application = application;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public DownloadViewModel create(SavedStateHandle handle) {
    // The Application comes first and the dispatcher second, matching the view model constructor.
    // Each call builds a separate view model.
    return new DownloadViewModel(application.get(), dispatcherProvider.get());
  }
}
