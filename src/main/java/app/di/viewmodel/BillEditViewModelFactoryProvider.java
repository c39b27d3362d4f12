/*
 * Lets Dagger produce BillEditViewModelFactory instances. The static create wraps eight Providers
 * in this Factory, and get forwards the same Provider objects, still unresolved, through
 * newInstance to a new BillEditViewModelFactory. That factory resolves them only when it builds a
 * view model. The eight arguments travel in one fixed order through create, this constructor,
 * newInstance and the factory constructor.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.CatRepository;
import app.bill.repository.ExchangeRateRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.LabelUseCase;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillEditViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillEditViewModelFactoryProvider implements Factory<BillEditViewModelFactory> {
  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<LabelUseCase> cateLabelRepository;

  private final Provider<FundAccountRepository> fundAccountRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> userCatRepository;

  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * All eight parameter types differ. A mismatched order between create, this constructor and
   * newInstance therefore fails to compile rather than silently swapping dependencies.
   */
  public BillEditViewModelFactoryProvider(Provider<BillCateRepository> billCateRepository, Provider<BillBookRepository> billBookRepository, Provider<LabelUseCase> cateLabelRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<CatRepository> userCatRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billCateRepository = billCateRepository;
    this.billBookRepository = billBookRepository;
    this.cateLabelRepository = cateLabelRepository;
    this.fundAccountRepository = fundAccountRepository;
    this.billRepository = billRepository;
    this.userCatRepository = userCatRepository;
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new BillEditViewModelFactory on every call and caches none. Every factory it returns
   * shares these same eight Provider objects.
   */
  @Override
  public BillEditViewModelFactory get() {
    return newInstance(billCateRepository, billBookRepository, cateLabelRepository, fundAccountRepository, billRepository, userCatRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Static entry point that only wraps the eight Providers; none of them is resolved here.
   */
  public static BillEditViewModelFactoryProvider create(Provider<BillCateRepository> billCateRepository, Provider<BillBookRepository> billBookRepository, Provider<LabelUseCase> cateLabelRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<CatRepository> userCatRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillEditViewModelFactoryProvider(billCateRepository, billBookRepository, cateLabelRepository, fundAccountRepository, billRepository, userCatRepository, rateRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance when the caller already holds the Providers. It hands
   * them straight to the injected constructor, in the same order as create.
   */
  public static BillEditViewModelFactory newInstance(Provider<BillCateRepository> billCateRepository, Provider<BillBookRepository> billBookRepository, Provider<LabelUseCase> cateLabelRepository, Provider<FundAccountRepository> fundAccountRepository, Provider<BillRepository> billRepository, Provider<CatRepository> userCatRepository, Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillEditViewModelFactory(billCateRepository, billBookRepository, cateLabelRepository, fundAccountRepository, billRepository, userCatRepository, rateRepository, dispatcherProvider);
  }
}
