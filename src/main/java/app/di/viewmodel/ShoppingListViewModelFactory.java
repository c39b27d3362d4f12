/*
 * Creates a ShoppingListViewModel from the shopping sync repository and the dispatchers, keeping
 * both as Providers until create is called.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel;

import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ShoppingListViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ShoppingListViewModelFactory implements ViewModelAssistedFactory<ShoppingListViewModel> {
  /**
   * Provider of the ShoppingSyncRepository, resolved only in create.
   */
  private final Provider<ShoppingSyncRepository> repository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public ShoppingListViewModelFactory(Provider<ShoppingSyncRepository> repository, Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the repository, then the dispatchers, on every call and builds a new
   * ShoppingListViewModel. The SavedStateHandle is not passed on.
   */
  @NonNull
  @Override
  public ShoppingListViewModel create(SavedStateHandle handle) {
    return new ShoppingListViewModel(repository.get(), dispatcherProvider.get());
  }
}
