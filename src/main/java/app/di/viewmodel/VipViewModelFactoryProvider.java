/*
 * Supplies VipViewModelFactory instances to Dagger. The instance keeps four Providers: the order,
 * account and bill-book repositories and the dispatchers. Its get passes them to the static
 * newInstance, which calls the factory's @Inject constructor, and the static create builds this
 * provider. None of the Providers is resolved on these paths.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;
import app.repository.OrderRepository;

import javax.inject.Provider;

/**
 * Dagger factory for VipViewModelFactory. It stores the Providers without resolving them.
 */
public final class VipViewModelFactoryProvider implements Factory<VipViewModelFactory> {
  private final Provider<OrderRepository> orderRepository;

  /**
   * The AccountRepository Provider, carried under the name userRepository here as in
   * VipViewModelFactory.
   */
  private final Provider<AccountRepository> userRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public VipViewModelFactoryProvider(Provider<OrderRepository> orderRepository, Provider<AccountRepository> userRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call returns a new VipViewModelFactory; they all share the same Provider objects.
   */
  @Override
  public VipViewModelFactory get() {
    return newInstance(orderRepository, userRepository, billBookRepository, dispatcherProvider);
  }

  /**
   * Static counterpart of the constructor, with the same four-argument order.
   */
  public static VipViewModelFactoryProvider create(Provider<OrderRepository> orderRepository, Provider<AccountRepository> userRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new VipViewModelFactoryProvider(orderRepository, userRepository, billBookRepository, dispatcherProvider);
  }

  public static VipViewModelFactory newInstance(Provider<OrderRepository> orderRepository, Provider<AccountRepository> userRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new VipViewModelFactory(orderRepository, userRepository, billBookRepository, dispatcherProvider);
  }
}
