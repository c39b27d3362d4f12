/*
 * Turns a SavedStateHandle request into a BillAllDetailViewModel built from a BillRepository and a
 * DispatcherProvider; the handle is passed in but never read.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.bill.BillAllDetailViewModel;

import app.bill.repository.BillRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillAllDetailViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillAllDetailViewModelFactory implements ViewModelAssistedFactory<BillAllDetailViewModel> {
  /**
   * Held unresolved, so building this factory creates no repository or dispatcher.
   */
  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BillAllDetailViewModelFactory(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both Providers again, then passes the repository first and the dispatcher
   * second.
   */
  @NonNull
  @Override
  public BillAllDetailViewModel create(SavedStateHandle handle) {
    return new BillAllDetailViewModel(billRepository.get(), dispatcherProvider.get());
  }
}
