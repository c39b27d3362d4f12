/*
 * Creates a ShopProductViewModel backed by the product repository and the dispatchers, resolving
 * both Providers only when create is called.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel;

import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ShopProductViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ShopProductViewModelFactory implements ViewModelAssistedFactory<ShopProductViewModel> {
  /**
   * Held as a Provider so the repository is not built when this factory is.
   */
  private final Provider<ProductRepository> productRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public ShopProductViewModelFactory(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call gets the product repository, then the dispatchers, and builds a new
   * ShopProductViewModel. The SavedStateHandle it receives is not passed on.
   */
  @NonNull
  @Override
  public ShopProductViewModel create(SavedStateHandle handle) {
    return new ShopProductViewModel(productRepository.get(), dispatcherProvider.get());
  }
}
