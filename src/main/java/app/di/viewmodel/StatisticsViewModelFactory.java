/*
 * Creates a StatisticsViewModel backed by the bill repository and the dispatchers. Both are held
 * as Providers so they are built only when create runs.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel;

import app.bill.repository.BillRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StatisticsViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class StatisticsViewModelFactory implements ViewModelAssistedFactory<StatisticsViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public StatisticsViewModelFactory(Provider<BillRepository> billRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.billRepository = billRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the bill repository, then the dispatchers, on every call and ignores the
   * SavedStateHandle. Each call returns a new StatisticsViewModel.
   */
  @NonNull
  @Override
  public StatisticsViewModel create(SavedStateHandle handle) {
    return new StatisticsViewModel(billRepository.get(), dispatcherProvider.get());
  }
}
