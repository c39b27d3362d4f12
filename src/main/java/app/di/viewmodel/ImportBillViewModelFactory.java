/*
 * Supplies ImportBillViewModel instances under the ViewModelAssistedFactory contract from four
 * Providers: bills, bill categories, fund accounts and dispatchers. The injected constructor keeps
 * them unresolved, and create requests each one anew for every view model it builds.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.FundAccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ImportBillViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ImportBillViewModelFactory implements ViewModelAssistedFactory<ImportBillViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<FundAccountRepository> fundAccountRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public ImportBillViewModelFactory(Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.billCateRepository = billCateRepository;
    this.fundAccountRepository = fundAccountRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public ImportBillViewModel create(SavedStateHandle handle) {
    // Order is bill repository, category repository, fund account repository, dispatcher, matching
    // the view model constructor. The Providers are evaluated in that order, and a failing get
    // stops the later ones and the construction.
    return new ImportBillViewModel(billRepository.get(), billCateRepository.get(), fundAccountRepository.get(), dispatcherProvider.get());
  }
}
