/*
 * Creates SaveMoneyViewModel on request by resolving four stored Providers and passing their
 * values to the ViewModel constructor.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.bill.repository.BillRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.SaveMoneyRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SaveMoneyViewModelFactory implements ViewModelAssistedFactory<SaveMoneyViewModel> {
  private final Provider<SaveMoneyRepository> saveMoneyRepository;

  /**
   * Named currencyRepository but holds the FundAccountRepository Provider.
   */
  private final Provider<FundAccountRepository> currencyRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * Only Providers are stored, so building this factory fetches none of the repositories.
   */
  @Inject
  public SaveMoneyViewModelFactory(Provider<SaveMoneyRepository> saveMoneyRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<BillRepository> billRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.saveMoneyRepository = saveMoneyRepository;
    this.currencyRepository = currencyRepository;
    this.billRepository = billRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public SaveMoneyViewModel create(SavedStateHandle handle) {
    // Order is SaveMoneyRepository, FundAccountRepository, BillRepository, DispatcherProvider. The
    // SavedStateHandle is not used, and every call calls get on each Provider again, so the
    // ViewModel receives whatever instances the Providers yield at that moment.
    return new SaveMoneyViewModel(saveMoneyRepository.get(), currencyRepository.get(), billRepository.get(), preferenceStore.get());
  }
}
