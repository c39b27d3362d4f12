/*
 * Supplies PayViewModel instances under the ViewModelAssistedFactory contract from an
 * OrderRepository Provider and a DispatcherProvider Provider. Both are resolved inside create for
 * each new view model.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.PayViewModel;

import app.dispatcher.DispatcherProvider;
import app.repository.OrderRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PayViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class PayViewModelFactory implements ViewModelAssistedFactory<PayViewModel> {
  private final Provider<OrderRepository> orderRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public PayViewModelFactory(Provider<OrderRepository> orderRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.orderRepository = orderRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public PayViewModel create(SavedStateHandle handle) {
    // The order repository goes first and the dispatcher second, matching the view model
    // constructor. A throwing get means no view model is returned.
    return new PayViewModel(orderRepository.get(), dispatcherProvider.get());
  }
}
