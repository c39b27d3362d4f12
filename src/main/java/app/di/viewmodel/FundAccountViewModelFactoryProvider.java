/*
 * Exposes FundAccountViewModelFactory to a Dagger graph as a Factory over six Providers:
 * FundAccountRepository, AccountRepository, BillRepository, BudgetUseCase, BillBookRepository and
 * DispatcherProvider. The static create stores them in this wrapper, get forwards them to
 * newInstance, and newInstance calls the factory's injected constructor. Only Provider references
 * move through these steps, so none of the six dependencies is resolved here. They are first
 * requested when the built factory's create runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BudgetUseCase;
import app.data.repository.FundAccountRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for FundAccountViewModelFactory. It stores the Providers without resolving them.
 */
public final class FundAccountViewModelFactoryProvider implements Factory<FundAccountViewModelFactory> {
  private final Provider<FundAccountRepository> fundAccountRepository;

  /**
   * The field named userRepository carries the AccountRepository Provider and keeps the second
   * position in every argument list.
   */
  private final Provider<AccountRepository> userRepository;

  private final Provider<BillRepository> billRepository;

  /**
   * The field named budgetRepository carries the BudgetUseCase Provider, fourth in every argument
   * list.
   */
  private final Provider<BudgetUseCase> budgetRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public FundAccountViewModelFactoryProvider(Provider<FundAccountRepository> fundAccountRepository, Provider<AccountRepository> userRepository, Provider<BillRepository> billRepository, Provider<BudgetUseCase> budgetRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.fundAccountRepository = fundAccountRepository;
    this.userRepository = userRepository;
    this.billRepository = billRepository;
    this.budgetRepository = budgetRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory on each call rather than keeping one.
   */
  @Override
  public FundAccountViewModelFactory get() {
    return newInstance(fundAccountRepository, userRepository, billRepository, budgetRepository, billBookRepository, dispatcherProvider);
  }

  public static FundAccountViewModelFactoryProvider create(Provider<FundAccountRepository> fundAccountRepository, Provider<AccountRepository> userRepository, Provider<BillRepository> billRepository, Provider<BudgetUseCase> budgetRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new FundAccountViewModelFactoryProvider(fundAccountRepository, userRepository, billRepository, budgetRepository, billBookRepository, dispatcherProvider);
  }

  /**
   * Parameters are in the same order as the FundAccountViewModelFactory constructor, so the values
   * pass straight through.
   */
  public static FundAccountViewModelFactory newInstance(Provider<FundAccountRepository> fundAccountRepository, Provider<AccountRepository> userRepository, Provider<BillRepository> billRepository, Provider<BudgetUseCase> budgetRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new FundAccountViewModelFactory(fundAccountRepository, userRepository, billRepository, budgetRepository, billBookRepository, dispatcherProvider);
  }
}
