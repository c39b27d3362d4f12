/*
 * Lets Dagger produce BudgetViewModelFactory instances. The static create wraps five Providers in
 * this Factory, and get forwards the same Provider objects, still unresolved, through newInstance
 * into a new BudgetViewModelFactory. That factory resolves them only when it builds a view model.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.BudgetUseCase;
import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BudgetViewModelFactory. It stores the Providers without resolving them.
 */
public final class BudgetViewModelFactoryProvider implements Factory<BudgetViewModelFactory> {
  private final Provider<BudgetUseCase> budgetRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> cateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * All five parameter types differ. A mismatched order between create, this constructor and
   * newInstance therefore fails to compile rather than silently swapping dependencies.
   */
  public BudgetViewModelFactoryProvider(Provider<BudgetUseCase> budgetRepository, Provider<ExchangeRateRepository> rateRepository, Provider<BillRepository> billRepository, Provider<BillCateRepository> cateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.budgetRepository = budgetRepository;
    this.rateRepository = rateRepository;
    this.billRepository = billRepository;
    this.cateRepository = cateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new BudgetViewModelFactory on every call and caches none; every factory it returns
   * shares these five Provider objects.
   */
  @Override
  public BudgetViewModelFactory get() {
    return newInstance(budgetRepository, rateRepository, billRepository, cateRepository, dispatcherProvider);
  }

  /**
   * Static entry point that only wraps the five Providers; none of them is resolved here.
   */
  public static BudgetViewModelFactoryProvider create(Provider<BudgetUseCase> budgetRepository, Provider<ExchangeRateRepository> rateRepository, Provider<BillRepository> billRepository, Provider<BillCateRepository> cateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BudgetViewModelFactoryProvider(budgetRepository, rateRepository, billRepository, cateRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance when the caller already holds the Providers. It hands
   * them straight to the injected constructor, in the same order as create.
   */
  public static BudgetViewModelFactory newInstance(Provider<BudgetUseCase> budgetRepository, Provider<ExchangeRateRepository> rateRepository, Provider<BillRepository> billRepository, Provider<BillCateRepository> cateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BudgetViewModelFactory(budgetRepository, rateRepository, billRepository, cateRepository, dispatcherProvider);
  }
}
