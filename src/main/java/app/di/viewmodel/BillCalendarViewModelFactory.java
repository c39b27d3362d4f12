/*
 * Supplies BillCalendarViewModel to the Hilt view-model machinery. Dagger injects Providers for
 * the bill repository, the exchange-rate repository and the dispatcher, and each call to create
 * resolves them into a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.BillCalendarViewModel;

import app.bill.repository.BillRepository;
import app.bill.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillCalendarViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillCalendarViewModelFactory implements ViewModelAssistedFactory<BillCalendarViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public BillCalendarViewModelFactory(Provider<BillRepository> billRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BillCalendarViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call, calling get once per Provider. The order bill, rate,
    // dispatcher must match the BillCalendarViewModel constructor.
    return new BillCalendarViewModel(billRepository.get(), rateRepository.get(), dispatcherProvider.get());
  }
}
