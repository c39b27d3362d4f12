/*
 * Supplies DialogViewModel instances under the ViewModelAssistedFactory contract. The injected
 * constructor keeps a CollectRepository Provider and a DispatcherProvider Provider, and create
 * resolves both on each call.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel;

import app.data.repository.CollectRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds DialogViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class DialogViewModelFactory implements ViewModelAssistedFactory<DialogViewModel> {
  private final Provider<CollectRepository> repository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public DialogViewModelFactory(Provider<CollectRepository> repository,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public DialogViewModel create(SavedStateHandle handle) {
    // Arguments follow the view model constructor order, repository then dispatcher. Each call
    // returns a new view model, while sharing of the resolved dependencies rests on their binding
    // scope.
    return new DialogViewModel(repository.get(), dispatcherProvider.get());
  }
}
