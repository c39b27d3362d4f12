/*
 * Turns a SavedStateHandle request into an AchievementViewModel built from a CatRepository and a
 * DispatcherProvider; the handle is passed in but never read.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.home.AchievementViewModel;

import app.data.repository.CatRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds AchievementViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class AchievementViewModelFactory implements ViewModelAssistedFactory<AchievementViewModel> {
  /**
   * Held unresolved, so building this factory creates no repository or dispatcher.
   */
  private final Provider<CatRepository> catRepository;

  private final Provider<DispatcherProvider> dispatcherProvider;

  @Inject
  public AchievementViewModelFactory(Provider<CatRepository> catRepository, Provider<DispatcherProvider> dispatcherProvider) {
    this.catRepository = catRepository;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both Providers again, then passes the repository first and the dispatcher
   * second.
   */
  @NonNull
  @Override
  public AchievementViewModel create(SavedStateHandle handle) {
    return new AchievementViewModel(catRepository.get(), dispatcherProvider.get());
  }
}
