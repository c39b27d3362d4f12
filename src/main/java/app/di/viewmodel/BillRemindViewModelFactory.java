/*
 * Supplies BillRemindViewModel to the Hilt view-model machinery. It uses two injected Providers,
 * one for the remind repository and one for the dispatcher, and each call to create resolves both
 * into a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.BillRemindViewModel;

import app.data.repository.RemindRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillRemindViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillRemindViewModelFactory implements ViewModelAssistedFactory<BillRemindViewModel> {
  private final Provider<RemindRepository> remindRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BillRemindViewModelFactory(Provider<RemindRepository> remindRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.remindRepository = remindRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BillRemindViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call. get runs on the remind Provider before the dispatcher
    // Provider, matching the constructor's parameter order.
    return new BillRemindViewModel(remindRepository.get(), dispatcherProvider.get());
  }
}
