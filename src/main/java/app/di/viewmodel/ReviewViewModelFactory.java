/*
 * Creates a ReviewViewModel that needs the bill and cat repositories plus the dispatchers. The
 * three Providers are stored at construction and resolved only when create runs.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.home.ReviewViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ReviewViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ReviewViewModelFactory implements ViewModelAssistedFactory<ReviewViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatchers;

  @Inject
  public ReviewViewModelFactory(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatchers) {
    this.billRepository = billRepository;
    this.catRepository = catRepository;
    this.dispatchers = dispatchers;
  }

  /**
   * Resolves the Providers once per call in the order bill, cat, dispatchers, and passes them to
   * the ReviewViewModel constructor in that order. The SavedStateHandle is ignored.
   */
  @NonNull
  @Override
  public ReviewViewModel create(SavedStateHandle handle) {
    return new ReviewViewModel(billRepository.get(), catRepository.get(), dispatchers.get());
  }
}
