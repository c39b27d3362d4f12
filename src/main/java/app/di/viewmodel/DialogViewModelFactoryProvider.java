package app.di.viewmodel;

import dagger.internal.Factory;

import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for DialogViewModelFactory. It stores the Providers without resolving them.
 */
public final class DialogViewModelFactoryProvider implements Factory<DialogViewModelFactory> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public DialogViewModelFactoryProvider(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DialogViewModelFactory get() {
    return newInstance(dispatcherProvider);
  }

  public static DialogViewModelFactoryProvider create(Provider<DispatcherProvider> dispatcherProvider) {
    return new DialogViewModelFactoryProvider(dispatcherProvider);
  }

  public static DialogViewModelFactory newInstance(Provider<DispatcherProvider> dispatcherProvider) {
    return new DialogViewModelFactory(dispatcherProvider);
  }
}
