/*
 * Exposes DownloadViewModelFactory to a Dagger graph. The static create wraps the Application and
 * DispatcherProvider Providers, and get hands them to newInstance to build a factory. The
 * Application itself is only requested once the built factory creates a view model.
 */
package app.di.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for DownloadViewModelFactory. It stores the Providers without resolving them.
 */
public final class DownloadViewModelFactoryProvider implements Factory<DownloadViewModelFactory> {
  private final Provider<Application> application;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DownloadViewModelFactoryProvider(Provider<Application> application,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.application = application;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new factory per call; the stored Providers are passed on as references, not resolved.
   */
  @Override
  public DownloadViewModelFactory get() {
    return newInstance(application, dispatcherProvider);
  }

  public static DownloadViewModelFactoryProvider create(Provider<Application> application,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DownloadViewModelFactoryProvider(application, dispatcherProvider);
  }

  /**
   * Builds the factory straight from the given Providers, bypassing this wrapper.
   */
  public static DownloadViewModelFactory newInstance(Provider<Application> application,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DownloadViewModelFactory(application, dispatcherProvider);
  }
}
