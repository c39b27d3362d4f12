/*
 * Exposes HomeViewModelFactory to a Dagger graph as a Factory over eight Providers:
 * BillRepository, CatRepository, GameRepository, ThemeRepository, AccountRepository,
 * BillCateRepository, BillBookRepository and DispatcherProvider. The static create keeps them in
 * this wrapper, get hands them to newInstance, and newInstance calls the factory's injected
 * constructor with the same references. At no step here is a Provider's get called. None of the
 * eight dependencies is created or looked up until the built factory creates a view model.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.CatRepository;
import app.data.repository.GameRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for HomeViewModelFactory. It stores the Providers without resolving them.
 */
public final class HomeViewModelFactoryProvider implements Factory<HomeViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<GameRepository> gameRepository;

  private final Provider<ThemeRepository> themeRepository;

  private final Provider<AccountRepository> accountRepository;

  /**
   * Provider of BillCateRepository, sixth in every argument list of this class.
   */
  private final Provider<BillCateRepository> cateRepository;

  private final Provider<BillBookRepository> billBookRepository;

  /**
   * Provider of DispatcherProvider, last in every argument list.
   */
  private final Provider<DispatcherProvider> dispatchers;

  public HomeViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<GameRepository> gameRepository, Provider<ThemeRepository> themeRepository, Provider<AccountRepository> accountRepository, Provider<BillCateRepository> cateRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatchers) {
    this.billRepository = billRepository;
    this.catRepository = catRepository;
    this.gameRepository = gameRepository;
    this.themeRepository = themeRepository;
    this.accountRepository = accountRepository;
    this.cateRepository = cateRepository;
    this.billBookRepository = billBookRepository;
    this.dispatchers = dispatchers;
  }

  /**
   * Each call returns a distinct HomeViewModelFactory, and all of them share the Provider
   * references held by this wrapper.
   */
  @Override
  public HomeViewModelFactory get() {
    return newInstance(billRepository, catRepository, gameRepository, themeRepository, accountRepository, cateRepository, billBookRepository, dispatchers);
  }

  /**
   * Parameter order must stay in step with the constructor and newInstance, which use the same
   * positions.
   */
  public static HomeViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<GameRepository> gameRepository, Provider<ThemeRepository> themeRepository, Provider<AccountRepository> accountRepository, Provider<BillCateRepository> cateRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatchers) {
    return new HomeViewModelFactoryProvider(billRepository, catRepository, gameRepository, themeRepository, accountRepository, cateRepository, billBookRepository, dispatchers);
  }

  /**
   * A direct route to the factory constructor for callers that already hold the eight Providers.
   */
  public static HomeViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<GameRepository> gameRepository, Provider<ThemeRepository> themeRepository, Provider<AccountRepository> accountRepository, Provider<BillCateRepository> cateRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatchers) {
    return new HomeViewModelFactory(billRepository, catRepository, gameRepository, themeRepository, accountRepository, cateRepository, billBookRepository, dispatchers);
  }
}
