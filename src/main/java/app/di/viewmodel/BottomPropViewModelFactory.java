/*
 * Supplies BottomPropViewModel to the Hilt view-model machinery. It uses two injected Providers,
 * one for products and one for the dispatcher, and each call to create resolves both into a new
 * view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.fragment.BottomPropViewModel;

import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BottomPropViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BottomPropViewModelFactory implements ViewModelAssistedFactory<BottomPropViewModel> {
  private final Provider<ProductRepository> productRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BottomPropViewModelFactory(Provider<ProductRepository> productRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BottomPropViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call. get runs on the product Provider before the dispatcher
    // Provider, matching the constructor's parameter order.
    return new BottomPropViewModel(productRepository.get(), dispatcherProvider.get());
  }
}
