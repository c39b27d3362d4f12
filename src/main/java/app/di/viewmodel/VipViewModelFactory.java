/*
 * Creates a VipViewModel from the order, account and bill-book repositories plus the dispatchers.
 * The four Providers are stored at construction and resolved only in create, once per call.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.VipViewModel;

import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;
import app.repository.OrderRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds VipViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class VipViewModelFactory implements ViewModelAssistedFactory<VipViewModel> {
  private final Provider<OrderRepository> orderRepository;

  /**
   * Holds the AccountRepository Provider; it is passed as the VipViewModel's second argument.
   */
  private final Provider<AccountRepository> userRepository;

  private final Provider<BillBookRepository> billBookRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public VipViewModelFactory(Provider<OrderRepository> orderRepository, Provider<AccountRepository> userRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
    this.billBookRepository = billBookRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Arguments go in the order order, account, bill book, dispatchers, matching the VipViewModel
   * constructor. The SavedStateHandle is not used, and each call builds a new VipViewModel.
   */
  @NonNull
  @Override
  public VipViewModel create(SavedStateHandle handle) {
    return new VipViewModel(orderRepository.get(), userRepository.get(), billBookRepository.get(), dispatcherProvider.get());
  }
}
