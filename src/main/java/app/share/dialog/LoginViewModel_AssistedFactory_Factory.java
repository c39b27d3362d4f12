/*
 * Dagger Factory that produces LoginViewModel_AssistedFactory objects from an AccountRepository
 * provider and a DispatcherProvider provider.
 */
package app.share.dialog;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<AccountRepository> repository;

  private final Provider<DispatcherProvider> dataStore;

  public LoginViewModel_AssistedFactory_Factory(Provider<AccountRepository> repository,
      Provider<DispatcherProvider> dataStore) {
    this.repository = repository;
    this.dataStore = dataStore;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    // Passes the providers themselves rather than their values, so nothing is resolved until the
    // assisted factory's create runs.
    return newInstance(repository, dataStore);
  }

  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<AccountRepository> repository, Provider<DispatcherProvider> dataStore) {
    return new LoginViewModel_AssistedFactory_Factory(repository, dataStore);
  }

  /**
   * Builds the assisted factory directly from providers; get delegates here, while create only
   * wraps the providers in this Factory.
   */
  public static LoginViewModel_AssistedFactory newInstance(
      Provider<AccountRepository> repository, Provider<DispatcherProvider> dataStore) {
    return new LoginViewModel_AssistedFactory(repository, dataStore);
  }
}
