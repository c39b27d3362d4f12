/*
 * Creates GoodsListViewModel on request by resolving four injected Providers at that moment and
 * passing their values to the ViewModel constructor.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.repository.BillCateRepository;
import app.bill.repository.BillRepository;
import app.data.repository.ShoppingSyncRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GoodsListViewModelFactory implements ViewModelAssistedFactory<GoodsListViewModel> {
  private final Provider<ShoppingSyncRepository> goodsListRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * Only the Providers are stored, so building this factory fetches none of the repositories.
   */
  @Inject
  public GoodsListViewModelFactory(Provider<ShoppingSyncRepository> goodsListRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillRepository> billRepository, Provider<DispatcherProvider> preferenceStore) {
    this.goodsListRepository = goodsListRepository;
    this.billRecordRepository = billRecordRepository;
    this.billRepository = billRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public GoodsListViewModel create(SavedStateHandle handle) {
    // Order is ShoppingSyncRepository, BillCateRepository, BillRepository, DispatcherProvider; the
    // field names do not match these types, so go by the types when changing it. The handle is not
    // used, and each call resolves all four Providers again.
    return new GoodsListViewModel(goodsListRepository.get(), billRecordRepository.get(), billRepository.get(), preferenceStore.get());
  }
}
