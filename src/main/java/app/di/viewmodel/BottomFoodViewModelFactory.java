/*
 * Supplies BottomFoodViewModel to the Hilt view-model machinery. Dagger injects Providers for
 * products, cats and the dispatcher, and each call to create resolves them into a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.fragment.BottomFoodViewModel;

import app.data.repository.CatRepository;
import app.data.repository.ProductRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BottomFoodViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BottomFoodViewModelFactory implements ViewModelAssistedFactory<BottomFoodViewModel> {
  private final Provider<ProductRepository> productRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BottomFoodViewModelFactory(Provider<ProductRepository> productRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.productRepository = productRepository;
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BottomFoodViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call, calling get once on each Provider from left to right.
    // The order product, cat, dispatcher must match the BottomFoodViewModel constructor.
    return new BottomFoodViewModel(productRepository.get(), catRepository.get(), dispatcherProvider.get());
  }
}
