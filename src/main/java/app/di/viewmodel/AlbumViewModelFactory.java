/*
 * Turns a SavedStateHandle request into an AlbumViewModel built from a PostcardRepository and a
 * DispatcherProvider; the handle is passed in but never read.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.album.AlbumViewModel;

import app.data.repository.PostcardRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds AlbumViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class AlbumViewModelFactory implements ViewModelAssistedFactory<AlbumViewModel> {
  /**
   * Held unresolved, so building this factory creates no repository or dispatcher.
   */
  private final Provider<PostcardRepository> postcardRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public AlbumViewModelFactory(Provider<PostcardRepository> postcardRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.postcardRepository = postcardRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both Providers again, then passes the repository first and the dispatcher
   * second.
   */
  @NonNull
  @Override
  public AlbumViewModel create(SavedStateHandle handle) {
    return new AlbumViewModel(postcardRepository.get(), dispatcherProvider.get());
  }
}
