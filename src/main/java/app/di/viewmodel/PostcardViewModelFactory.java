/*
 * Supplies PostcardViewModel instances under the ViewModelAssistedFactory contract from three
 * Providers: a GameRepository, a CollectRepository and a DispatcherProvider. All three are
 * resolved inside create for each view model built.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.postcard.PostcardViewModel;

import app.data.repository.CollectRepository;
import app.data.repository.GameRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PostcardViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class PostcardViewModelFactory implements ViewModelAssistedFactory<PostcardViewModel> {
  private final Provider<GameRepository> gameRepository;

  /**
   * Provider of CollectRepository, passed second to the view model.
   */
  private final Provider<CollectRepository> postcardRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public PostcardViewModelFactory(Provider<GameRepository> gameRepository, Provider<CollectRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.gameRepository = gameRepository;
    this.postcardRepository = postcardRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  @NonNull
  @Override
  public PostcardViewModel create(SavedStateHandle handle) {
    // Order is game repository, collect repository, dispatcher. Each get runs again per call, so
    // sharing between view models depends on the bindings' scope.
    return new PostcardViewModel(gameRepository.get(), postcardRepository.get(), dispatcherProvider.get());
  }
}
