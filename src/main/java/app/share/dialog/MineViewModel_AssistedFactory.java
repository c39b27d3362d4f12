/*
 * Creates MineViewModel instances for the Hilt ViewModel map from five injected providers:
 * AccountRepository, BillRepository, BillBookRepository, GameRepository and DispatcherProvider.
 */
package app.share.dialog;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.user.MineViewModel;

import app.data.repository.AccountRepository;
import app.bill.repository.BillRepository;
import app.data.repository.GameRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineViewModel_AssistedFactory implements
    ViewModelAssistedFactory<MineViewModel> {
  private final Provider<AccountRepository> repository;

  /**
   * Named vipRepository but typed BillRepository; it is passed as MineViewModel's second
   * constructor argument.
   */
  private final Provider<BillRepository> vipRepository;

  private final Provider<BillBookRepository> dataRepository;

  /**
   * Holds the GameRepository provider and is passed fourth, after dataRepository.
   */
  private final Provider<GameRepository> walletRepository;

  private final Provider<DispatcherProvider> dataStore;

  @Inject
  public MineViewModel_AssistedFactory(Provider<AccountRepository> repository,
      Provider<BillRepository> vipRepository, Provider<BillBookRepository> dataRepository,
      Provider<GameRepository> walletRepository, Provider<DispatcherProvider> dataStore) {
    this.repository = repository;
    this.vipRepository = vipRepository;
    this.dataRepository = dataRepository;
    this.walletRepository = walletRepository;
    this.dataStore = dataStore;
  }

  @NonNull
  @Override
  public MineViewModel create(SavedStateHandle arg0) {
    // Argument order must match MineViewModel's constructor: account, bill, bill book, game, then
    // dispatcher. Each provider is read afresh on every call, and the SavedStateHandle goes
    // unused.
    return new MineViewModel(repository.get(), vipRepository.get(), dataRepository.get(), walletRepository.get(), dataStore.get());
  }
}
