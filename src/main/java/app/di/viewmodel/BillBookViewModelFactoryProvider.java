/*
 * Lets Dagger produce BillBookViewModelFactory instances. The static create wraps three Providers
 * in this Factory, and get passes those same Provider objects, still unresolved, through
 * newInstance into a new BillBookViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillBookViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillBookViewModelFactoryProvider implements Factory<BillBookViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillBookViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory on every call and caches none, so two calls give two distinct factories
   * that share the same Providers.
   */
  @Override
  public BillBookViewModelFactory get() {
    return newInstance(billRepository, billBookRepository, dispatcherProvider);
  }

  public static BillBookViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillBookViewModelFactoryProvider(billRepository, billBookRepository, dispatcherProvider);
  }

  /**
   * Can be called without a Factory instance. It passes the Providers straight to the injected
   * constructor, so the argument order here must match that constructor's.
   */
  public static BillBookViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillBookViewModelFactory(billRepository, billBookRepository, dispatcherProvider);
  }
}
