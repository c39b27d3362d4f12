/*
 * Supplies MailboxViewModel instances under the ViewModelAssistedFactory contract. Each one
 * receives a PostRepository and a DispatcherProvider that create resolves from their Providers on
 * every call.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.mailbox.MailboxViewModel;

import app.common.core.data.repository.PostRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MailboxViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class MailboxViewModelFactory implements ViewModelAssistedFactory<MailboxViewModel> {
  private final Provider<PostRepository> postRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public MailboxViewModelFactory(Provider<PostRepository> postRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.postRepository = postRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public MailboxViewModel create(SavedStateHandle handle) {
    // The post repository comes first and the dispatcher second. Each call makes a new view model,
    // and sharing of the resolved objects is governed by their bindings' scope.
    return new MailboxViewModel(postRepository.get(), dispatcherProvider.get());
  }
}
