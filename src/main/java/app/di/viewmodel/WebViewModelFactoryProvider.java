/*
 * Supplies WebViewModelFactory to a Dagger graph from two stored Providers. The static create
 * builds this holder, and get calls the static newInstance, which makes a new factory each call.
 */
package app.di.viewmodel;

import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModelFactoryProvider implements Factory<WebViewModelFactory> {
  private final Provider<AccountRepository> webRepository;

  private final Provider<DispatcherProvider> preferenceStore;

  public WebViewModelFactoryProvider(Provider<AccountRepository> webRepository,
      Provider<DispatcherProvider> preferenceStore) {
    this.webRepository = webRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public WebViewModelFactory get() {
    // The Providers are passed on unresolved, so no AccountRepository or DispatcherProvider is
    // fetched until the factory's create runs.
    return newInstance(webRepository, preferenceStore);
  }

  public static WebViewModelFactoryProvider create(Provider<AccountRepository> webRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new WebViewModelFactoryProvider(webRepository, preferenceStore);
  }

  public static WebViewModelFactory newInstance(Provider<AccountRepository> webRepository,
      Provider<DispatcherProvider> preferenceStore) {
    return new WebViewModelFactory(webRepository, preferenceStore);
  }
}
