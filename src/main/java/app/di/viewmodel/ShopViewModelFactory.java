/*
 * Creates a ShopViewModel backed by the game repository and the dispatchers. The two Providers are
 * kept from construction and resolved only in create.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.shop.ShopViewModel;

import app.data.repository.GameRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ShopViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ShopViewModelFactory implements ViewModelAssistedFactory<ShopViewModel> {
  private final Provider<GameRepository> gameRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public ShopViewModelFactory(Provider<GameRepository> gameRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.gameRepository = gameRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the game repository, then the dispatchers, on every call and ignores the
   * SavedStateHandle. Whether instances are shared depends on the bindings' scopes.
   */
  @NonNull
  @Override
  public ShopViewModel create(SavedStateHandle handle) {
    return new ShopViewModel(gameRepository.get(), dispatcherProvider.get());
  }
}
