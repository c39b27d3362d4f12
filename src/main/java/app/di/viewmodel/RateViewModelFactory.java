/*
 * Creates a RateViewModel when Hilt's ViewModel machinery asks for one. The exchange-rate
 * repository and dispatcher Providers are held from construction. Only create calls get on them,
 * so neither is built until a RateViewModel is needed.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.rate.RateViewModel;

import app.data.repository.ExchangeRateRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds RateViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class RateViewModelFactory implements ViewModelAssistedFactory<RateViewModel> {
  private final Provider<ExchangeRateRepository> rateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public RateViewModelFactory(Provider<ExchangeRateRepository> rateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.rateRepository = rateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The SavedStateHandle is not used. Each call resolves both Providers again, so whether two
   * ViewModels share an instance depends on each binding's scope.
   */
  @NonNull
  @Override
  public RateViewModel create(SavedStateHandle handle) {
    return new RateViewModel(rateRepository.get(), dispatcherProvider.get());
  }
}
