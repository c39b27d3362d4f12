/*
 * Supplies HomeViewModel instances under the ViewModelAssistedFactory contract from eight
 * Providers covering bills, cats, the game, themes, accounts, bill categories, bill books and
 * dispatchers. The injected constructor only stores them. create resolves all eight, one get call
 * each, every time a view model is built, so constructing this factory never touches the
 * underlying objects.
 */
package app.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dranorix.kittykeeping.ui.home.HomeViewModel;

import app.bill.repository.BillRepository;
import app.data.repository.AccountRepository;
import app.data.repository.BillBookRepository;
import app.data.repository.BillCateRepository;
import app.data.repository.CatRepository;
import app.data.repository.GameRepository;
import app.data.repository.ThemeRepository;
import app.dispatcher.DispatcherProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds HomeViewModel. The dependencies are fetched from their Providers only inside create.
 */
public final class HomeViewModelFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<BillRepository> billRepository;

  private final Provider<CatRepository> catRepository;

  private final Provider<GameRepository> gameRepository;

  private final Provider<ThemeRepository> themeRepository;

  private final Provider<AccountRepository> accountRepository;

  /**
   * Provider of BillCateRepository, passed sixth.
   */
  private final Provider<BillCateRepository> cateRepository;

  private final Provider<BillBookRepository> billBookRepository;

  /**
   * Provider of DispatcherProvider, passed last.
   */
  private final Provider<DispatcherProvider> dispatchers;

  @Inject
  public HomeViewModelFactory(Provider<BillRepository> billRepository, Provider<CatRepository> catRepository, Provider<GameRepository> gameRepository, Provider<ThemeRepository> themeRepository, Provider<AccountRepository> accountRepository, Provider<BillCateRepository> cateRepository, Provider<BillBookRepository> billBookRepository, Provider<DispatcherProvider> dispatchers) {
    this.billRepository = billRepository;
    this.catRepository = catRepository;
    this.gameRepository = gameRepository;
    this.themeRepository = themeRepository;
    this.accountRepository = accountRepository;
    this.cateRepository = cateRepository;
    this.billBookRepository = billBookRepository;
    this.dispatchers = dispatchers;
  }

  @NonNull
  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // Providers are resolved left to right in Java argument order: bill, cat, game, theme,
    // account, category, bill book, dispatcher. If one get call throws, the later ones are not
    // made and no view model is returned.
    return new HomeViewModel(billRepository.get(), catRepository.get(), gameRepository.get(), themeRepository.get(), accountRepository.get(), cateRepository.get(), billBookRepository.get(), dispatchers.get());
  }
}
