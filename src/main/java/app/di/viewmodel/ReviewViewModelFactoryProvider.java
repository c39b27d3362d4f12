/*
 * Supplies ReviewViewModelFactory to Dagger. This object keeps the three Providers, get hands them
 * to newInstance, and newInstance calls the @Inject constructor, so no repository is resolved on
 * this path.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ReviewViewModelFactory. It stores the Providers without resolving them.
 */
public final class ReviewViewModelFactoryProvider implements Factory<ReviewViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatchers;

  public ReviewViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatchers) {
    this.billRepository = billRepository;
    this.catRepository = catRepository;
    this.dispatchers = dispatchers;
  }

  /**
   * Builds a fresh factory each time it is called; all of them share the same Provider objects.
   */
  @Override
  public ReviewViewModelFactory get() {
    return newInstance(billRepository, catRepository, dispatchers);
  }

  /**
   * Static entry that builds this provider from the three Providers.
   */
  public static ReviewViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatchers) {
    return new ReviewViewModelFactoryProvider(billRepository, catRepository, dispatchers);
  }

  /**
   * Passes the Providers through unresolved to the ReviewViewModelFactory constructor.
   */
  public static ReviewViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatchers) {
    return new ReviewViewModelFactory(billRepository, catRepository, dispatchers);
  }
}
