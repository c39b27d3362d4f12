/*
 * Exposes PayViewModelFactory to a Dagger graph. The static create stores the OrderRepository and
 * DispatcherProvider Providers, and get forwards them to newInstance to build a factory. Nothing
 * is resolved until that factory's create runs.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.dispatcher.DispatcherProvider;
import app.repository.OrderRepository;

import javax.inject.Provider;

/**
 * Dagger factory for PayViewModelFactory. It stores the Providers without resolving them.
 */
public final class PayViewModelFactoryProvider implements Factory<PayViewModelFactory> {
  private final Provider<OrderRepository> orderRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PayViewModelFactoryProvider(Provider<OrderRepository> orderRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.orderRepository = orderRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory per call, each holding the same two Provider references.
   */
  @Override
  public PayViewModelFactory get() {
    return newInstance(orderRepository, dispatcherProvider);
  }

  public static PayViewModelFactoryProvider create(Provider<OrderRepository> orderRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new PayViewModelFactoryProvider(orderRepository, dispatcherProvider);
  }

  /**
   * Calls the injected factory constructor directly with the given Providers.
   */
  public static PayViewModelFactory newInstance(Provider<OrderRepository> orderRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new PayViewModelFactory(orderRepository, dispatcherProvider);
  }
}
