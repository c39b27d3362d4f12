/*
 * Supplies BudgetViewModel to the Hilt view-model machinery. Dagger injects five Providers, for
 * the budget use case, exchange rates, bills, bill categories and the dispatcher. Each call to
 * create resolves them into a new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.budget.BudgetViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.BudgetUseCase;
import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BudgetViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class BudgetViewModelFactory implements ViewModelAssistedFactory<BudgetViewModel> {
  private final Provider<BudgetUseCase> budgetRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> cateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor only stores the five Providers, so building this factory resolves none of
   * them.
   */
  @Inject
  public BudgetViewModelFactory(Provider<BudgetUseCase> budgetRepository, Provider<ExchangeRateRepository> rateRepository, Provider<BillRepository> billRepository, Provider<BillCateRepository> cateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.budgetRepository = budgetRepository;
    this.rateRepository = rateRepository;
    this.billRepository = billRepository;
    this.cateRepository = cateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public BudgetViewModel create(SavedStateHandle handle) {
    // Builds a new view model on each call, with one get per Provider evaluated left to right. The
    // order budget, rate, bill, category, dispatcher must match the BudgetViewModel constructor.
    // If a Provider throws, the call ends before the view model is built.
    return new BudgetViewModel(budgetRepository.get(), rateRepository.get(), billRepository.get(), cateRepository.get(), dispatcherProvider.get());
  }
}
