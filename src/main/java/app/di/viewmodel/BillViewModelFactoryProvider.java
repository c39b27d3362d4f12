/*
 * Lets Dagger produce BillViewModelFactory instances. The static create wraps the three Providers
 * in this Factory, and get passes the same Provider objects, still unresolved, through newInstance
 * into a new BillViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillViewModelFactoryProvider implements Factory<BillViewModelFactory> {
  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillViewModelFactoryProvider(Provider<BillBookRepository> billBookRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billBookRepository = billBookRepository;
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory on every call and caches nothing; every factory it returns shares these
   * Providers.
   */
  @Override
  public BillViewModelFactory get() {
    return newInstance(billBookRepository, billRepository, dispatcherProvider);
  }

  public static BillViewModelFactoryProvider create(Provider<BillBookRepository> billBookRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillViewModelFactoryProvider(billBookRepository, billRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. The Providers go straight into the injected
   * constructor, with the bill book repository first, then bills, then the dispatcher.
   */
  public static BillViewModelFactory newInstance(Provider<BillBookRepository> billBookRepository, Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillViewModelFactory(billBookRepository, billRepository, dispatcherProvider);
  }
}
