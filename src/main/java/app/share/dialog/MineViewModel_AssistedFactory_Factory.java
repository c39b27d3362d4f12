/*
 * Dagger Factory for MineViewModel_AssistedFactory. It stores the five providers the view-model
 * factory needs and hands them on unchanged whenever get is called, so each call yields a new
 * assisted factory.
 */
package app.share.dialog;

import app.data.repository.AccountRepository;
import app.bill.repository.BillRepository;
import app.data.repository.GameRepository;
import app.data.repository.BillBookRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  /**
   * The five fields share names and order with MineViewModel_AssistedFactory, where vipRepository
   * is the BillRepository provider and walletRepository the GameRepository one.
   */
  private final Provider<AccountRepository> repository;

  private final Provider<BillRepository> vipRepository;

  private final Provider<BillBookRepository> dataRepository;

  private final Provider<GameRepository> walletRepository;

  private final Provider<DispatcherProvider> dataStore;

  public MineViewModel_AssistedFactory_Factory(Provider<AccountRepository> repository,
      Provider<BillRepository> vipRepository, Provider<BillBookRepository> dataRepository,
      Provider<GameRepository> walletRepository, Provider<DispatcherProvider> dataStore) {
    this.repository = repository;
    this.vipRepository = vipRepository;
    this.dataRepository = dataRepository;
    this.walletRepository = walletRepository;
    this.dataStore = dataStore;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    // Passes providers rather than resolved values, so repositories are fetched only when
    // MineViewModel_AssistedFactory.create builds a view model.
    return newInstance(repository, vipRepository, dataRepository, walletRepository, dataStore);
  }

  /**
   * Only wraps the providers; nothing is built until get runs.
   */
  public static MineViewModel_AssistedFactory_Factory create(Provider<AccountRepository> repository,
      Provider<BillRepository> vipRepository, Provider<BillBookRepository> dataRepository,
      Provider<GameRepository> walletRepository, Provider<DispatcherProvider> dataStore) {
    return new MineViewModel_AssistedFactory_Factory(repository, vipRepository, dataRepository, walletRepository, dataStore);
  }

  /**
   * Used by get and by outside callers; providers go to the assisted factory's constructor in
   * exactly this parameter order.
   */
  public static MineViewModel_AssistedFactory newInstance(Provider<AccountRepository> repository,
      Provider<BillRepository> vipRepository, Provider<BillBookRepository> dataRepository,
      Provider<GameRepository> walletRepository, Provider<DispatcherProvider> dataStore) {
    return new MineViewModel_AssistedFactory(repository, vipRepository, dataRepository, walletRepository, dataStore);
  }
}
