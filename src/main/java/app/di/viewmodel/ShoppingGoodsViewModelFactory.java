/*
 * Creates a ShoppingGoodsViewModel from four dependencies: the shopping sync repository, the bill
 * and bill-category repositories, and the dispatchers. All four are held as Providers and resolved
 * only inside create, once per call, in the order the ViewModel's constructor takes them.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ShoppingGoodsViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class ShoppingGoodsViewModelFactory implements ViewModelAssistedFactory<ShoppingGoodsViewModel> {
  private final Provider<ShoppingSyncRepository> repository;

  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billCateRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public ShoppingGoodsViewModelFactory(Provider<ShoppingSyncRepository> repository, Provider<BillRepository> billRepository, Provider<BillCateRepository> billCateRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.repository = repository;
    this.billRepository = billRepository;
    this.billCateRepository = billCateRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The SavedStateHandle is not used. Each call resolves all four Providers anew, so whether two
   * ViewModels share a repository depends on that binding's scope.
   */
  @NonNull
  @Override
  public ShoppingGoodsViewModel create(SavedStateHandle handle) {
    return new ShoppingGoodsViewModel(repository.get(), billRepository.get(), billCateRepository.get(), dispatcherProvider.get());
  }
}
