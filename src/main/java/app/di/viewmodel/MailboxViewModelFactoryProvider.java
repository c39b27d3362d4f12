/*
 * Exposes MailboxViewModelFactory to a Dagger graph. The static create wraps the PostRepository
 * and DispatcherProvider Providers, get builds a factory from them through newInstance, and
 * newInstance can also be used directly. The PostRepository is first requested only when the built
 * factory makes a view model.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import app.common.core.data.repository.PostRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for MailboxViewModelFactory. It stores the Providers without resolving them.
 */
public final class MailboxViewModelFactoryProvider implements Factory<MailboxViewModelFactory> {
  private final Provider<PostRepository> postRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MailboxViewModelFactoryProvider(Provider<PostRepository> postRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.postRepository = postRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a separate factory each time; nothing is kept between calls.
   */
  @Override
  public MailboxViewModelFactory get() {
    return newInstance(postRepository, dispatcherProvider);
  }

  public static MailboxViewModelFactoryProvider create(Provider<PostRepository> postRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new MailboxViewModelFactoryProvider(postRepository, dispatcherProvider);
  }

  /**
   * Skips the wrapper when both Providers are already at hand.
   */
  public static MailboxViewModelFactory newInstance(Provider<PostRepository> postRepository, Provider<DispatcherProvider> dispatcherProvider) {
    return new MailboxViewModelFactory(postRepository, dispatcherProvider);
  }
}
