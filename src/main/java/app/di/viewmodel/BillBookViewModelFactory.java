/*
 * Hands BillBookViewModel instances to the Hilt view-model machinery. Dagger injects three
 * Providers through the constructor, and each later call to create resolves them and passes the
 * results to a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillBookViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillBookViewModelFactory implements ViewModelAssistedFactory<BillBookViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BillBookViewModelFactory(Provider<BillRepository> billRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BillBookViewModel create(SavedStateHandle handle) {
    // Each call builds a new view model and calls get once on each Provider. The arguments follow
    // the view model constructor's order: bill repository, bill book repository, then dispatcher.
    return new BillBookViewModel(billRepository.get(), billBookRepository.get(), dispatcherProvider.get());
  }
}
