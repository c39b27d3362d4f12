/*
 * Supplies BillEditViewModel to the Hilt view-model machinery. Dagger injects eight Providers,
 * covering bill categories, bill books, labels, fund accounts, bills, cats, exchange rates and the
 * dispatcher. Each call to create resolves all eight and passes them to a new view model in one
 * fixed order.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.bill.BillEditViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.CatRepository;
import app.bill.repository.ExchangeRateRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.LabelUseCase;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BillEditViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BillEditViewModelFactory implements ViewModelAssistedFactory<BillEditViewModel> {
  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<LabelUseCase> cateLabelRepository;

  private final Provider<FundAccountRepository> fundAccountRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> userCatRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Dagger calls this with one Provider per dependency. The constructor only stores them, so
   * building the factory resolves nothing.
   */
  @Inject
  public BillEditViewModelFactory(Provider<BillCateRepository> billCateRepository, Provider<BillBookRepository> billBookRepository, Provider<LabelUseCase> cateLabelRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<CatRepository> userCatRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billCateRepository = billCateRepository;
    this.billBookRepository = billBookRepository;
    this.cateLabelRepository = cateLabelRepository;
    this.fundAccountRepository = fundAccountRepository;
    this.billRepository = billRepository;
    this.userCatRepository = userCatRepository;
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BillEditViewModel create(SavedStateHandle handle) {
    // Calls get once on each Provider, from left to right, and builds a new view model on each
    // call. The order of the eight arguments must match the BillEditViewModel constructor. If any
    // Provider's get throws, creation stops before the view model exists.
    return new BillEditViewModel(billCateRepository.get(), billBookRepository.get(), cateLabelRepository.get(), fundAccountRepository.get(), billRepository.get(), userCatRepository.get(), rateRepository.get(), dispatcherProvider.get());
  }
}
