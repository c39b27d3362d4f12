/*
 * Creates TimedBillViewModel through the ViewModelAssistedFactory contract from five Providers
 * held in fields. Nothing is resolved when the factory is built; each create call calls get on all
 * five and passes the values to the ViewModel constructor.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.repository.BillCateRepository;
import app.data.repository.FundAccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.TimedBillUseCase;
import app.dispatcher.DispatcherProvider;

import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TimedBillViewModelFactory implements ViewModelAssistedFactory<TimedBillViewModel> {
  /**
   * The names do not follow the types: timedBillRepository holds TimedBillUseCase,
   * currencyRepository holds FundAccountRepository and goodsRepository holds BillBookRepository.
   */
  private final Provider<TimedBillUseCase> timedBillRepository;

  private final Provider<BillCateRepository> billRecordRepository;

  private final Provider<FundAccountRepository> currencyRepository;

  private final Provider<BillBookRepository> goodsRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  /**
   * FundAccountRepository comes before BillBookRepository here, the reverse of
   * RecycleBinViewModelFactory; keep this order in step with TimedBillViewModelFactoryProvider.
   */
  @Inject
  public TimedBillViewModelFactory(Provider<TimedBillUseCase> timedBillRepository,
      Provider<BillCateRepository> billRecordRepository,
      Provider<FundAccountRepository> currencyRepository,
      Provider<BillBookRepository> goodsRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.timedBillRepository = timedBillRepository;
    this.billRecordRepository = billRecordRepository;
    this.currencyRepository = currencyRepository;
    this.goodsRepository = goodsRepository;
    this.preferenceStore = preferenceStore;
  }

  /**
   * The handle is ignored. The arguments go to TimedBillViewModel in the order use case,
   * BillCateRepository, FundAccountRepository, BillBookRepository, dispatcher.
   */
  @NonNull
  @Override
  public TimedBillViewModel create(SavedStateHandle handle) {
    // Because get is called on every create, the ViewModel receives whatever instances the
    // Providers yield at that time.
    return new TimedBillViewModel(timedBillRepository.get(), billRecordRepository.get(), currencyRepository.get(), goodsRepository.get(), preferenceStore.get());
  }
}
