/*
 * Turns three injected Providers into the constructor arguments of ExportBillViewModel whenever a
 * ViewModel is requested through the ViewModelAssistedFactory contract.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.bill.repository.BillRepository;
import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ExportBillViewModel. The dependencies are fetched from their Providers only inside
 * create.
 */
public final class ExportBillViewModelFactory implements ViewModelAssistedFactory<ExportBillViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  @Inject
  public ExportBillViewModelFactory(Provider<BillRepository> billRepository,
      Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> preferenceStore) {
    this.billRepository = billRepository;
    this.rateRepository = rateRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public ExportBillViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on. Argument order is bill repository, exchange-rate
    // repository, then the DispatcherProvider, and each call calls get on all three again, so the
    // ViewModel receives whatever instances the Providers yield at that moment.
    return new ExportBillViewModel(billRepository.get(), rateRepository.get(), preferenceStore.get());
  }
}
