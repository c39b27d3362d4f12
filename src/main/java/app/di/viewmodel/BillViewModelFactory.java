/*
 * Supplies BillViewModel to the Hilt view-model machinery. Dagger injects Providers for bill
 * books, bills and the dispatcher, and each call to create resolves them into a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.bill.BillViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillViewModelFactory implements ViewModelAssistedFactory<BillViewModel> {
  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BillViewModelFactory(Provider<BillBookRepository> billBookRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billBookRepository = billBookRepository;
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BillViewModel create(SavedStateHandle handle) {
    // Calls get once per Provider and builds a new view model on each call. Here the bill book
    // repository comes first, ahead of the bill repository, as the BillViewModel constructor takes
    // them.
    return new BillViewModel(billBookRepository.get(), billRepository.get(), dispatcherProvider.get());
  }
}
