/*
 * Lets Dagger produce BillRemindViewModelFactory instances. The static create wraps the two
 * Providers in this Factory, and get forwards them, unresolved, through newInstance into a new
 * BillRemindViewModelFactory.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.RemindRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for BillRemindViewModelFactory. It stores the Providers without resolving them.
 */
public final class BillRemindViewModelFactoryProvider implements Factory<BillRemindViewModelFactory> {
  private final Provider<RemindRepository> remindRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillRemindViewModelFactoryProvider(Provider<RemindRepository> remindRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.remindRepository = remindRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached: every call builds a separate factory, and all of them share the same two
   * Providers.
   */
  @Override
  public BillRemindViewModelFactory get() {
    return newInstance(remindRepository, dispatcherProvider);
  }

  public static BillRemindViewModelFactoryProvider create(Provider<RemindRepository> remindRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillRemindViewModelFactoryProvider(remindRepository, dispatcherProvider);
  }

  /**
   * Can be used without a Factory instance. It passes the Providers straight to the injected
   * constructor, with the remind repository first and the dispatcher second.
   */
  public static BillRemindViewModelFactory newInstance(Provider<RemindRepository> remindRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new BillRemindViewModelFactory(remindRepository, dispatcherProvider);
  }
}
