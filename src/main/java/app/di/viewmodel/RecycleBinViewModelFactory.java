/*
 * Builds RecycleBinViewModel through the ViewModelAssistedFactory contract from five Providers
 * that Dagger injects. Only the Providers are held between calls; create resolves each one and
 * passes the values to the ViewModel constructor.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.repository.BillCateRepository;
import app.bill.repository.BillRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecycleBinViewModelFactory implements ViewModelAssistedFactory<RecycleBinViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  /**
   * Despite its name, this field holds the BillBookRepository Provider, and currencyRepository
   * below holds the FundAccountRepository one.
   */
  private final Provider<BillBookRepository> goodsRepository;

  private final Provider<FundAccountRepository> currencyRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * Note that this order puts BillBookRepository before FundAccountRepository, unlike
   * TimedBillViewModelFactory. Do not copy the order between the two.
   */
  @Inject
  public RecycleBinViewModelFactory(Provider<BillRepository> billRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.billRepository = billRepository;
    this.billRecordRepository = billRecordRepository;
    this.goodsRepository = goodsRepository;
    this.currencyRepository = currencyRepository;
    this.preferenceStore = preferenceStore;
  }

  @NonNull
  @Override
  public RecycleBinViewModel create(SavedStateHandle handle) {
    // The handle is ignored. Argument order is BillRepository, BillCateRepository,
    // BillBookRepository, FundAccountRepository, DispatcherProvider, and each call resolves all
    // five Providers anew.
    return new RecycleBinViewModel(billRepository.get(), billRecordRepository.get(), goodsRepository.get(), currencyRepository.get(), preferenceStore.get());
  }
}
