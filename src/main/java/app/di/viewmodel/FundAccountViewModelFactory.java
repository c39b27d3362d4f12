/*
 * Supplies FundAccountViewModel instances under the ViewModelAssistedFactory contract from six
 * Providers: fund accounts, accounts, bills, the budget use case, bill books and dispatchers. The
 * injected constructor only stores them, and create resolves all six for each new view model. None
 * of them is requested until a view model is actually built.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.fund.FundAccountViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BudgetUseCase;
import app.data.repository.FundAccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds FundAccountViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class FundAccountViewModelFactory implements ViewModelAssistedFactory<FundAccountViewModel> {
  private final Provider<FundAccountRepository> fundAccountRepository;

  /**
   * Provider of AccountRepository, passed second to the view model.
   */
  private final Provider<AccountRepository> userRepository;

  private final Provider<BillRepository> billRepository;

  /**
   * Provider of BudgetUseCase, passed fourth.
   */
  private final Provider<BudgetUseCase> budgetRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public FundAccountViewModelFactory(Provider<FundAccountRepository> fundAccountRepository, Provider<AccountRepository> userRepository, Provider<BillRepository> billRepository, Provider<BudgetUseCase> budgetRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.fundAccountRepository = fundAccountRepository;
    this.userRepository = userRepository;
    this.billRepository = billRepository;
    this.budgetRepository = budgetRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public FundAccountViewModel create(SavedStateHandle handle) {
    // Argument order is fund account, account, bill, budget use case, bill book, dispatcher,
    // matching the view model constructor. If any Provider's get throws, no view model is
    // returned.
    return new FundAccountViewModel(fundAccountRepository.get(), userRepository.get(), billRepository.get(), budgetRepository.get(), billBookRepository.get(), dispatcherProvider.get());
  }
}
