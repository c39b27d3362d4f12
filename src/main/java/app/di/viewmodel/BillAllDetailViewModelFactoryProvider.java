/*
 * Dagger's factory for BillAllDetailViewModelFactory: it keeps the two Providers it is given and
 * hands them on, still unresolved, to a new BillAllDetailViewModelFactory on each get. The static
 * create wraps a pair of Providers in this class; the static newInstance skips this class and
 * builds the factory directly.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.bill.repository.BillRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillAllDetailViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillAllDetailViewModelFactoryProvider implements Factory<BillAllDetailViewModelFactory> {
  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillAllDetailViewModelFactoryProvider(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call makes a new factory; nothing is cached here.
   */
  @Override
  public BillAllDetailViewModelFactory get() {
    return newInstance(billRepository, dispatcherProvider);
  }

  public static BillAllDetailViewModelFactoryProvider create(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillAllDetailViewModelFactoryProvider(billRepository, dispatcherProvider);
  }

  /**
   * get goes through this method too, so a factory built either way receives the same two
   * Providers, repository first.
   */
  public static BillAllDetailViewModelFactory newInstance(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillAllDetailViewModelFactory(billRepository, dispatcherProvider);
  }
}
