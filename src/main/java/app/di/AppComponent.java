/*
 * Builds the objects that the app's Hilt component tree hands out: a KittyDatabase, data sources
 * over its DAOs, repositories and use cases built on those, and view-model factories for
 * activities and fragments. Objects that hold shared state, such as the database, the data sources
 * and a few repositories, are created lazily once per AppComponent with double-checked locking on
 * a per-field sentinel. Other repositories are rebuilt on every request over those shared pieces.
 * SwitchingProvider turns a numeric id into one of the builder methods, so view-model factories
 * receive Provider objects instead of ready instances. The activity and fragment subcomponents
 * both turn one map of factories, keyed by view-model class name, into a
 * ViewModelProvider.Factory. The Builder must be given an ApplicationContextModule before build,
 * because the database and the view-model factories both take their context from it.
 */
package app.di;

import app.di.viewmodel.TimedBillViewModelFactoryProvider;
import app.di.viewmodel.TimedBillViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.timedbill.CateChooseActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillDetailActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.CreateTimedBillActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillActivity;
import app.data.repository.TimedBillUseCase;
import app.bill.repository.TimedBillDataSource;
import com.dranorix.kittykeeping.ui.rate.ExchangeRateUpdateActivity;
import com.dranorix.kittykeeping.ui.rate.MyCurrencyActivity;
import com.dranorix.kittykeeping.ui.rate.OptionRateActivity;
import com.dranorix.kittykeeping.ui.rate.ConverterActivity;
import app.di.viewmodel.RateViewModelFactoryProvider;
import app.di.viewmodel.RateViewModelFactory;
import com.dranorix.kittykeeping.ui.bill.cate.CustomCateAct;
import com.dranorix.kittykeeping.ui.bill.cate.CateManagerAct;
import com.dranorix.kittykeeping.ui.user.MineActivity;
import app.di.viewmodel.ExportBillViewModelFactoryProvider;
import app.di.viewmodel.ExportBillViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.exportbill.ExportBillActivity;
import com.dranorix.kittykeeping.ui.activity.importbill.ImportBillActivity;
import com.dranorix.kittykeeping.ui.activity.importbill.ImportBillDetailActivity;
import app.di.viewmodel.ImportBillViewModelFactoryProvider;
import app.di.viewmodel.ImportBillViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.shopping.CreateShoppingListActivity;
import com.dranorix.kittykeeping.ui.budget.AddBudgetActivity;
import app.di.viewmodel.RecycleBinViewModelFactoryProvider;
import app.di.viewmodel.RecycleBinViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleFundAccountActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillBookActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBinActivity;
import com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity;
import com.dranorix.kittykeeping.ui.user.WebViewActivity;
import com.dranorix.kittykeeping.ui.user.VipPrivilegeActivity;
import com.dranorix.kittykeeping.ui.user.VipActivity;
import app.di.viewmodel.DialogViewModelFactoryProvider;
import app.di.viewmodel.DialogViewModelFactory;
import com.dranorix.kittykeeping.ui.dialog.TodayBillShareDialog;
import com.dranorix.kittykeeping.ui.activity.setting.IndividualizationActivity;
import com.dranorix.kittykeeping.ui.user.SettingActivity;
import app.di.viewmodel.WebViewModelFactoryProvider;
import app.di.viewmodel.WebViewModelFactory;
import app.di.viewmodel.BillRemindViewModelFactoryProvider;
import app.di.viewmodel.BillRemindViewModelFactory;
import app.di.viewmodel.PayViewModelFactoryProvider;
import app.di.viewmodel.PayViewModelFactory;
import app.di.viewmodel.VipViewModelFactoryProvider;
import app.di.viewmodel.VipViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.PayActivity;
import com.dranorix.kittykeeping.ui.user.PhoneBindActivity;
import com.dranorix.kittykeeping.ui.user.UpdateNameActivity;
import com.dranorix.kittykeeping.ui.user.UserInfoAct;
import app.share.dialog.MineViewModel_AssistedFactory_Factory;
import app.share.dialog.MineViewModel_AssistedFactory;
import app.repository.OrderRepository;
import app.data.repository.RemindRepository;
import app.data.repository.GameRepository;
import app.di.viewmodel.BillBookViewModelFactoryProvider;
import app.di.viewmodel.BillBookViewModelFactory;
import com.dranorix.kittykeeping.ui.activity.book.BillBookDetailActivity;
import com.dranorix.kittykeeping.ui.activity.book.BillBookEditActivity;
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity;
import app.data.repository.BillBookRepository;
import com.dranorix.kittykeeping.ui.guide.SplashAct;
import com.dranorix.kittykeeping.ui.home.MainActivity;
import com.dranorix.kittykeeping.ui.user.PhoneLoginActivity;
import com.dranorix.kittykeeping.ui.user.LoginActivity;
import app.di.viewmodel.HomeViewModelFactoryProvider;
import app.di.viewmodel.HomeViewModelFactory;
import app.data.repository.CatRepository;
import app.bill.repository.WardrobeDataSource;
import app.bill.repository.UserWardrobeDataSource;
import app.bill.repository.UserThemeRepository;
import app.bill.repository.UserProductDataSource;
import app.bill.repository.TransactionDataSource;
import app.bill.repository.CatLocalDataSource;
import app.bill.repository.CatBaseDataSource;
import app.bill.repository.BillRepository;
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity;
import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranorix.kittykeeping.KittyApplication;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import app.api.AppContext;
import app.di.viewmodel.ShoppingListViewModelFactoryProvider;
import app.di.viewmodel.ShoppingListViewModelFactory;
import app.di.viewmodel.GoodsListViewModelFactoryProvider;
import app.di.viewmodel.GoodsListViewModelFactory;
import app.di.viewmodel.ShoppingGoodsViewModelFactoryProvider;
import app.di.viewmodel.ShoppingGoodsViewModelFactory;
import app.data.repository.ShoppingSyncRepository;
import app.bill.repository.ShoppingListDataSource;
import app.bill.repository.GoodsDataSource;
import app.di.viewmodel.BudgetViewModelFactoryProvider;
import app.di.viewmodel.BudgetViewModelFactory;
import app.bill.repository.BillBookDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.data.repository.AccountRepository;
import app.dispatcher.DispatcherProvider;
import com.dranorix.kittykeeping.ui.bill.BillEditActivity;
import com.dranorix.kittykeeping.ui.bill.BillActivity;
import com.dranorix.kittykeeping.ui.bill.BillDetailActivity;
import com.dranorix.kittykeeping.ui.bill.BillCalendarActivity;
import app.di.viewmodel.BillCalendarViewModelFactoryProvider;
import app.di.viewmodel.BillCalendarViewModelFactory;
import com.dranorix.kittykeeping.ui.bill.CateStatisticsActivity;
import com.dranorix.kittykeeping.ui.bill.BillTableActivity;
import com.dranorix.kittykeeping.ui.activity.StatisticsActivity;
import com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity;
import app.di.viewmodel.BillEditViewModelFactoryProvider;
import app.di.viewmodel.BillEditViewModelFactory;
import app.di.viewmodel.BillTableViewModelFactoryProvider;
import app.di.viewmodel.BillTableViewModelFactory;
import app.di.viewmodel.StatisticsViewModelFactoryProvider;
import app.di.viewmodel.StatisticsViewModelFactory;
import app.di.viewmodel.BillViewModelFactoryProvider;
import app.di.viewmodel.BillViewModelFactory;
import app.data.repository.LabelUseCase;
import app.data.repository.BillCateRepository;
import app.bill.repository.CateLabelDataSource;
import app.module.AppModule;
import app.module.AppModule_ProvideDatabaseFactory;
import com.dranorix.kittykeeping.data.source.database.KittyDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.dranorix.kittykeeping.ui.user.LoginViewModel;
import com.dranorix.kittykeeping.viewmodel.activity.SplashViewModel;
import app.di.viewmodel.SplashViewModelFactory;
import app.di.viewmodel.SplashViewModelFactoryProvider;
import app.share.dialog.LoginViewModel_AssistedFactory;
import app.share.dialog.LoginViewModel_AssistedFactory_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import com.dranorix.kittykeeping.ui.activity.save.ModifySavePlanActivity;
import com.dranorix.kittykeeping.ui.activity.save.PlanDetailActivity;
import com.dranorix.kittykeeping.ui.activity.save.CreateSavePlanActivity;
import com.dranorix.kittykeeping.ui.activity.save.SaveMoneyActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountDetailActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountTransferActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountAddBorrowActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountAddActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountTypeActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountViewModel;
import app.di.viewmodel.FundAccountViewModelFactoryProvider;
import app.di.viewmodel.FundAccountViewModelFactory;
import app.data.repository.SaveMoneyRepository;
import app.bill.repository.SaveMoneyDao;
import app.data.repository.BudgetUseCase;
import app.bill.repository.BudgetDataSource;
import app.data.repository.FundAccountRepository;
import app.bill.repository.FundAccountDataSource;

/**
 * Root component of the tree. Every lazy field and Provider cache below lives on the instance, so
 * two AppComponent objects share no database, data source or provider, even when one Builder made
 * both. The nested subcomponent classes reach that state through AppComponent.this.
 */
public final class AppComponent extends AppComponents.AppComponent {

  /**
   * Holds a MemoizedSentinel until provideDatabase stores the KittyDatabase. The field is
   * volatile, so a thread on the unlocked fast path sees the fully built database once another
   * thread has published it.
   */
  private volatile Object lazyDatabase = new MemoizedSentinel();

  /**
   * Passed to the database factory on first use. It is never null after construction, because
   * Builder.build substitutes a new AppModule when none was given.
   */
  private final AppModule appModule;

  /**
   * Supplies both the Context used to build the database and the Application given to each
   * ViewModelProvider.Factory. Builder.build refuses to construct the component without it.
   */
  private final ApplicationContextModule contextModule;

  /**
   * Private, so the only way in is Builder.build, which checks the context module before calling
   * this.
   */
  private AppComponent(AppModule appModule,
      ApplicationContextModule contextModule) {
    this.appModule = appModule;
    this.contextModule = contextModule;
  }

  // Each memoized binding below is created once, guarded by double-checked locking.
  private KittyDatabase provideDatabase() {
    // Reads the volatile field once into a local. On the common path, where the database already
    // exists, this costs one volatile read and no lock.
    Object lazyDatabase = this.lazyDatabase;
    if (lazyDatabase instanceof MemoizedSentinel) {
      // Locks the sentinel object itself rather than this. Each lazy field starts with its own
      // MemoizedSentinel, so building the database does not block a thread that is building
      // another binding, unless that binding calls provideDatabase.
      synchronized (lazyDatabase) {
        // Re-reads under the lock. A second thread that waited here while the first built the
        // database now sees the stored object and skips building another one.
        lazyDatabase = this.lazyDatabase;
        if (lazyDatabase instanceof MemoizedSentinel) {
          // Reached once per component. AppModule receives the Context taken from the application
          // context module, so the database is built against that context.
          lazyDatabase = AppModule_ProvideDatabaseFactory.provideDatabase(appModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          // reentrantCheck stores the new value while the field still holds the sentinel. If a
          // different object had been stored in the field during the build, Dagger's check throws
          // IllegalStateException instead of silently keeping two databases.
          this.lazyDatabase = DoubleCheck.reentrantCheck(this.lazyDatabase, lazyDatabase);
        }
      }
    }
    // Returns either the freshly built object or the one already stored. Only the database
    // factory's result is ever written over the sentinel.
    return (KittyDatabase) lazyDatabase;
  }

  // ---- singleton bindings (for: AccountRepository, DispatcherProvider, BillRepository, CatRepository, BillBookRepository, FundAccountRepository, BudgetUseCase, SaveMoneyRepository, ExchangeRateRepository, BillCateRepository, LabelUseCase, GameRepository, RemindRepository, OrderRepository, ShoppingSyncRepository, TimedBillUseCase)
  private volatile Object lazyAppContext = new MemoizedSentinel();
  /**
   * Each of these fields starts with its own sentinel and is filled by the method of the matching
   * name. Separate sentinels mean separate locks: building SettingsDataSource on one thread and
   * TimedBillDataSource on another does not serialize them.
   */
  private volatile Object lazySettingsDataSource = new MemoizedSentinel();
  private volatile Object lazyBillBookDataSource = new MemoizedSentinel();
  private volatile Object lazyDispatcherProvider = new MemoizedSentinel();
  /**
   * BillRepository, FundAccountRepository and BillCateRepository are the repository-level objects
   * kept in fields here. AccountRepository, CatRepository, BudgetUseCase and the other
   * repositories have no field of their own and are rebuilt on every call; they share only the
   * data sources stored in these fields.
   */
  private volatile Object lazyBillRepository = new MemoizedSentinel();
  private volatile Object lazyCatLocalDataSource = new MemoizedSentinel();
  private volatile Object lazyCatBaseDataSource = new MemoizedSentinel();
  private volatile Object lazyWardrobeDataSource = new MemoizedSentinel();
  private volatile Object lazyUserWardrobeDataSource = new MemoizedSentinel();
  private volatile Object lazyUserProductDataSource = new MemoizedSentinel();
  private volatile Object lazyUserThemeRepository = new MemoizedSentinel();
  private volatile Object lazyTransactionDataSource = new MemoizedSentinel();
  private volatile Object lazyFundAccountDataSource = new MemoizedSentinel();
  private volatile Object lazyFundAccountRepository = new MemoizedSentinel();
  private volatile Object lazyBudgetDataSource = new MemoizedSentinel();
  private volatile Object lazySaveMoneyDao = new MemoizedSentinel();
  private volatile Object lazyBillCateRepository = new MemoizedSentinel();
  private volatile Object lazyCateLabelDataSource = new MemoizedSentinel();
  private volatile Object lazyShoppingListDataSource = new MemoizedSentinel();
  private volatile Object lazyGoodsDataSource = new MemoizedSentinel();
  private volatile Object lazyTimedBillDataSource = new MemoizedSentinel();

  /**
   * Memoized. Every repository built below receives this one instance through its base injection
   * or a direct field assignment, so any state kept in it is common to all of them within this
   * component.
   */
  private AppContext appContext() {
    Object lazyAppContext = this.lazyAppContext;
    if (lazyAppContext instanceof MemoizedSentinel) {
      synchronized (lazyAppContext) {
        lazyAppContext = this.lazyAppContext;
        if (lazyAppContext instanceof MemoizedSentinel) {
          // Built with its no-argument constructor and no field injection, so it needs neither the
          // database nor the context module.
          lazyAppContext = new AppContext();
          this.lazyAppContext = DoubleCheck.reentrantCheck(this.lazyAppContext, lazyAppContext);
        }
      }
    }
    return (AppContext) lazyAppContext;
  }

  /**
   * Gives a bill-package ExchangeRateRepository its rates DAO from the memoized database. This is
   * the only field set, so the repository depends on the database alone.
   */
  private ExchangeRateRepository injectExchangeRateRepository(ExchangeRateRepository instance) {
    instance.ratesDao = provideDatabase().exchangeRateDao();
    return instance;
  }

  /**
   * Not memoized: every call builds a new ExchangeRateRepository, although each one reads through
   * a DAO of the same memoized database. For example, building one AccountRepository and one
   * BillBookRepository creates two of these objects.
   */
  private ExchangeRateRepository exchangeRateRepository() {
    return injectExchangeRateRepository(new ExchangeRateRepository());
  }

  /**
   * Memoized and built with no injected fields. It is passed as the settings source to every
   * repository that goes through the base injection.
   */
  private SettingsDataSource settingsDataSource() {
    Object lazySettingsDataSource = this.lazySettingsDataSource;
    if (lazySettingsDataSource instanceof MemoizedSentinel) {
      synchronized (lazySettingsDataSource) {
        lazySettingsDataSource = this.lazySettingsDataSource;
        if (lazySettingsDataSource instanceof MemoizedSentinel) {
          lazySettingsDataSource = new SettingsDataSource();
          this.lazySettingsDataSource = DoubleCheck.reentrantCheck(this.lazySettingsDataSource, lazySettingsDataSource);
        }
      }
    }
    return (SettingsDataSource) lazySettingsDataSource;
  }

  /**
   * Sets the bill-book DAO from the memoized database. It runs only inside billBookDataSource's
   * lock, so it runs once per component.
   */
  private BillBookDataSource injectBillBookDataSource(BillBookDataSource instance) {
    instance.dao = provideDatabase().billBookDao();
    return instance;
  }

  /**
   * The single BillBookDataSource is shared by every AccountRepository and BillBookRepository.
   * Both kinds of repository therefore read the same data source, even though they are themselves
   * rebuilt on each request.
   */
  private BillBookDataSource billBookDataSource() {
    Object lazyBillBookDataSource = this.lazyBillBookDataSource;
    if (lazyBillBookDataSource instanceof MemoizedSentinel) {
      synchronized (lazyBillBookDataSource) {
        lazyBillBookDataSource = this.lazyBillBookDataSource;
        if (lazyBillBookDataSource instanceof MemoizedSentinel) {
          lazyBillBookDataSource = injectBillBookDataSource(new BillBookDataSource());
          this.lazyBillBookDataSource = DoubleCheck.reentrantCheck(this.lazyBillBookDataSource, lazyBillBookDataSource);
        }
      }
    }
    return (BillBookDataSource) lazyBillBookDataSource;
  }

  /**
   * The three RepositoryBaseInjector calls give the instance the shared AppContext, a fresh
   * ExchangeRateRepository and the shared SettingsDataSource. The last assignment sets the one
   * field specific to this type. The same three base calls open most inject methods below.
   */
  private AccountRepository injectAccountRepository(AccountRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    instance.billBookDataSource = billBookDataSource();
    return instance;
  }

  /**
   * Builds a new AccountRepository on each call. SwitchingProvider id 0 reaches this method, and
   * so does every view-model factory that calls get on that provider.
   */
  private AccountRepository accountRepository() {
    return injectAccountRepository(new AccountRepository());
  }

  /**
   * Memoized, so every view model and every widget in this component receives the same
   * DispatcherProvider object.
   */
  private DispatcherProvider dispatcherProvider() {
    Object lazyDispatcherProvider = this.lazyDispatcherProvider;
    if (lazyDispatcherProvider instanceof MemoizedSentinel) {
      synchronized (lazyDispatcherProvider) {
        lazyDispatcherProvider = this.lazyDispatcherProvider;
        if (lazyDispatcherProvider instanceof MemoizedSentinel) {
          lazyDispatcherProvider = new DispatcherProvider();
          this.lazyDispatcherProvider = DoubleCheck.reentrantCheck(this.lazyDispatcherProvider, lazyDispatcherProvider);
        }
      }
    }
    return (DispatcherProvider) lazyDispatcherProvider;
  }

  /**
   * Besides the base trio, sets three DAOs from the database: bills, borrow records and transfers.
   * provideDatabase is called once per DAO; after the first call it only re-reads the stored
   * database.
   */
  private BillRepository injectBillRepository(BillRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.BillRepositoryMembersInjector.injectBillDao(instance, provideDatabase().billDao());
    app.data.repository.BillRepositoryMembersInjector.injectBorrowDao(instance, provideDatabase().borrowDao());
    app.data.repository.BillRepositoryMembersInjector.injectTransferDao(instance, provideDatabase().transferAccountDao());
    return instance;
  }

  /**
   * Memoized. HomeViewModel, BudgetViewModel, the widgets and the other consumers all receive the
   * same BillRepository, along with the one ExchangeRateRepository that was built into it on first
   * use.
   */
  private BillRepository billRepository() {
    Object lazyBillRepository = this.lazyBillRepository;
    if (lazyBillRepository instanceof MemoizedSentinel) {
      synchronized (lazyBillRepository) {
        lazyBillRepository = this.lazyBillRepository;
        if (lazyBillRepository instanceof MemoizedSentinel) {
          // The instance comes from BillRepositoryFactory.newInstance and is fully injected before
          // reentrantCheck publishes it, so no thread on the fast path sees a half-injected
          // BillRepository.
          lazyBillRepository = injectBillRepository(app.data.repository.BillRepositoryFactory.newInstance());
          this.lazyBillRepository = DoubleCheck.reentrantCheck(this.lazyBillRepository, lazyBillRepository);
        }
      }
    }
    return (BillRepository) lazyBillRepository;
  }

  /**
   * Sets both user-cat DAOs, dao and dao2. The instance is published only after both are set,
   * because this runs before reentrantCheck in catLocalDataSource.
   */
  private CatLocalDataSource injectCatLocalDataSource(CatLocalDataSource instance) {
    instance.dao = provideDatabase().userCatDao();
    instance.dao2 = provideDatabase().userCatDao2();
    return instance;
  }

  /**
   * Memoized; it becomes the local data source of every CatRepository.
   */
  private CatLocalDataSource catLocalDataSource() {
    Object lazyCatLocalDataSource = this.lazyCatLocalDataSource;
    if (lazyCatLocalDataSource instanceof MemoizedSentinel) {
      synchronized (lazyCatLocalDataSource) {
        lazyCatLocalDataSource = this.lazyCatLocalDataSource;
        if (lazyCatLocalDataSource instanceof MemoizedSentinel) {
          lazyCatLocalDataSource = injectCatLocalDataSource(new CatLocalDataSource());
          this.lazyCatLocalDataSource = DoubleCheck.reentrantCheck(this.lazyCatLocalDataSource, lazyCatLocalDataSource);
        }
      }
    }
    return (CatLocalDataSource) lazyCatLocalDataSource;
  }

  /**
   * Sets the cat DAO. The memoized CatBaseDataSource below reaches only CatRepository.
   */
  private CatBaseDataSource injectCatBaseDataSource(CatBaseDataSource instance) {
    instance.dao = provideDatabase().catDao();
    return instance;
  }

  private CatBaseDataSource catBaseDataSource() {
    Object lazyCatBaseDataSource = this.lazyCatBaseDataSource;
    if (lazyCatBaseDataSource instanceof MemoizedSentinel) {
      synchronized (lazyCatBaseDataSource) {
        lazyCatBaseDataSource = this.lazyCatBaseDataSource;
        if (lazyCatBaseDataSource instanceof MemoizedSentinel) {
          lazyCatBaseDataSource = injectCatBaseDataSource(new CatBaseDataSource());
          this.lazyCatBaseDataSource = DoubleCheck.reentrantCheck(this.lazyCatBaseDataSource, lazyCatBaseDataSource);
        }
      }
    }
    return (CatBaseDataSource) lazyCatBaseDataSource;
  }

  /**
   * Supplies the wardrobe DAO for the memoized WardrobeDataSource, which, like the user wardrobe
   * source below, feeds CatRepository.
   */
  private WardrobeDataSource injectWardrobeDataSource(WardrobeDataSource instance) {
    instance.dao = provideDatabase().wardrobeDao();
    return instance;
  }

  private WardrobeDataSource wardrobeDataSource() {
    Object lazyWardrobeDataSource = this.lazyWardrobeDataSource;
    if (lazyWardrobeDataSource instanceof MemoizedSentinel) {
      synchronized (lazyWardrobeDataSource) {
        lazyWardrobeDataSource = this.lazyWardrobeDataSource;
        if (lazyWardrobeDataSource instanceof MemoizedSentinel) {
          lazyWardrobeDataSource = injectWardrobeDataSource(new WardrobeDataSource());
          this.lazyWardrobeDataSource = DoubleCheck.reentrantCheck(this.lazyWardrobeDataSource, lazyWardrobeDataSource);
        }
      }
    }
    return (WardrobeDataSource) lazyWardrobeDataSource;
  }

  /**
   * Sets the user-wardrobe DAO. The object is built once, under userWardrobeDataSource's lock.
   */
  private UserWardrobeDataSource injectUserWardrobeDataSource(UserWardrobeDataSource instance) {
    instance.dao = provideDatabase().userWardrobeDao();
    return instance;
  }

  private UserWardrobeDataSource userWardrobeDataSource() {
    Object lazyUserWardrobeDataSource = this.lazyUserWardrobeDataSource;
    if (lazyUserWardrobeDataSource instanceof MemoizedSentinel) {
      synchronized (lazyUserWardrobeDataSource) {
        lazyUserWardrobeDataSource = this.lazyUserWardrobeDataSource;
        if (lazyUserWardrobeDataSource instanceof MemoizedSentinel) {
          lazyUserWardrobeDataSource = injectUserWardrobeDataSource(new UserWardrobeDataSource());
          this.lazyUserWardrobeDataSource = DoubleCheck.reentrantCheck(this.lazyUserWardrobeDataSource, lazyUserWardrobeDataSource);
        }
      }
    }
    return (UserWardrobeDataSource) lazyUserWardrobeDataSource;
  }

  /**
   * Uses userProductDao2 from the database. The same DAO getter also fills
   * TransactionDataSource.userProductDao.
   */
  private UserProductDataSource injectUserProductDataSource(UserProductDataSource instance) {
    instance.dao = provideDatabase().userProductDao2();
    return instance;
  }

  /**
   * Memoized. The one UserProductDataSource goes into every CatRepository and every
   * ProductRepository.
   */
  private UserProductDataSource userProductDataSource() {
    Object lazyUserProductDataSource = this.lazyUserProductDataSource;
    if (lazyUserProductDataSource instanceof MemoizedSentinel) {
      synchronized (lazyUserProductDataSource) {
        lazyUserProductDataSource = this.lazyUserProductDataSource;
        if (lazyUserProductDataSource instanceof MemoizedSentinel) {
          lazyUserProductDataSource = injectUserProductDataSource(new UserProductDataSource());
          this.lazyUserProductDataSource = DoubleCheck.reentrantCheck(this.lazyUserProductDataSource, lazyUserProductDataSource);
        }
      }
    }
    return (UserProductDataSource) lazyUserProductDataSource;
  }

  /**
   * Sets the theme DAO. The memoized instance is both CatRepository's user-theme source and
   * ThemeRepository's localDataSource.
   */
  private UserThemeRepository injectUserThemeRepository(UserThemeRepository instance) {
    instance.dao = provideDatabase().themeDao();
    return instance;
  }

  private UserThemeRepository userThemeRepository() {
    Object lazyUserThemeRepository = this.lazyUserThemeRepository;
    if (lazyUserThemeRepository instanceof MemoizedSentinel) {
      synchronized (lazyUserThemeRepository) {
        lazyUserThemeRepository = this.lazyUserThemeRepository;
        if (lazyUserThemeRepository instanceof MemoizedSentinel) {
          lazyUserThemeRepository = injectUserThemeRepository(new UserThemeRepository());
          this.lazyUserThemeRepository = DoubleCheck.reentrantCheck(this.lazyUserThemeRepository, lazyUserThemeRepository);
        }
      }
    }
    return (UserThemeRepository) lazyUserThemeRepository;
  }

  /**
   * Unlike the other data sources, receives the whole KittyDatabase as well as three DAOs. The
   * DAOs come from the same getters used for CatLocalDataSource, UserThemeRepository and
   * UserProductDataSource, so all of them read from the one database.
   */
  private TransactionDataSource injectTransactionDataSource(TransactionDataSource instance) {
    instance.database = provideDatabase();
    instance.userCatDao = provideDatabase().userCatDao();
    instance.themeDao = provideDatabase().themeDao();
    instance.userProductDao = provideDatabase().userProductDao2();
    return instance;
  }

  /**
   * Memoized. It reaches the rest of the graph only through CatRepository.
   */
  private TransactionDataSource transactionDataSource() {
    Object lazyTransactionDataSource = this.lazyTransactionDataSource;
    if (lazyTransactionDataSource instanceof MemoizedSentinel) {
      synchronized (lazyTransactionDataSource) {
        lazyTransactionDataSource = this.lazyTransactionDataSource;
        if (lazyTransactionDataSource instanceof MemoizedSentinel) {
          lazyTransactionDataSource = injectTransactionDataSource(new TransactionDataSource());
          this.lazyTransactionDataSource = DoubleCheck.reentrantCheck(this.lazyTransactionDataSource, lazyTransactionDataSource);
        }
      }
    }
    return (TransactionDataSource) lazyTransactionDataSource;
  }

  /**
   * Wires the base trio plus seven memoized data sources. For example, two calls to catRepository
   * create two CatRepository objects and two ExchangeRateRepository objects, but both
   * CatRepository objects receive the same local, base, wardrobe, user wardrobe, product, theme
   * and transaction sources.
   */
  private CatRepository injectCatRepository(CatRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectLocalDataSource(instance, catLocalDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectCatBaseDataSource(instance, catBaseDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectWardrobeDataSource(instance, wardrobeDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectUserWardrobeDataSource(instance, userWardrobeDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectUserProductDataSource(instance, userProductDataSource());
    app.data.repository.UserCatRepositoryMembersInjector.injectUserThemeDataSource(instance, userThemeRepository());
    app.data.repository.UserCatRepositoryMembersInjector.injectTransactionDataSource(instance, transactionDataSource());
    return instance;
  }

  /**
   * Not memoized, and the object comes from UserCatRepositoryFactory.newInstance.
   * SwitchingProvider id 3 therefore returns a new CatRepository on every get.
   */
  private CatRepository catRepository() {
    return injectCatRepository(app.data.repository.UserCatRepositoryFactory.newInstance());
  }

  /**
   * Receives the same four dependencies as AccountRepository: the base trio and the shared
   * BillBookDataSource.
   */
  private BillBookRepository injectBillBookRepository(BillBookRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    instance.billBookDataSource = billBookDataSource();
    return instance;
  }

  /**
   * Builds a new repository on each call and is exposed through SwitchingProvider id 4, which the
   * VipViewModel, HomeViewModel, BillViewModel, RecycleBinViewModel, TimedBillViewModel and other
   * factories use.
   */
  private BillBookRepository billBookRepository() {
    return injectBillBookRepository(new BillBookRepository());
  }

  /**
   * Sets the fund-account DAO and the default-fund DAO. In this component the data source is
   * consumed only by FundAccountRepository.
   */
  private FundAccountDataSource injectFundAccountDataSource(FundAccountDataSource instance) {
    instance.dao = provideDatabase().fundAccountDao();
    instance.defaultFundDao = provideDatabase().defaultFundDao();
    return instance;
  }

  /**
   * Memoized, so its single instance is also the one inside the memoized FundAccountRepository.
   */
  private FundAccountDataSource fundAccountDataSource() {
    Object lazyFundAccountDataSource = this.lazyFundAccountDataSource;
    if (lazyFundAccountDataSource instanceof MemoizedSentinel) {
      synchronized (lazyFundAccountDataSource) {
        lazyFundAccountDataSource = this.lazyFundAccountDataSource;
        if (lazyFundAccountDataSource instanceof MemoizedSentinel) {
          lazyFundAccountDataSource = injectFundAccountDataSource(new FundAccountDataSource());
          this.lazyFundAccountDataSource = DoubleCheck.reentrantCheck(this.lazyFundAccountDataSource, lazyFundAccountDataSource);
        }
      }
    }
    return (FundAccountDataSource) lazyFundAccountDataSource;
  }

  /**
   * Besides the fund-account data source, takes the bill DAO directly from the database through
   * the same getter BillRepository uses, so fund data and bills are read from one database.
   */
  private FundAccountRepository injectFundAccountRepository(FundAccountRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.FundAccountRepositoryMembersInjector.injectFundAccountDataSource(instance, fundAccountDataSource());
    app.data.repository.FundAccountRepositoryMembersInjector.injectBillDao(instance, provideDatabase().billDao());
    return instance;
  }

  /**
   * Memoized. SwitchingProvider id 5 hands this one repository to the BillEdit, RecycleBin,
   * ImportBill, TimedBill, FundAccount and SaveMoney view-model factories.
   */
  private FundAccountRepository fundAccountRepository() {
    Object lazyFundAccountRepository = this.lazyFundAccountRepository;
    if (lazyFundAccountRepository instanceof MemoizedSentinel) {
      synchronized (lazyFundAccountRepository) {
        lazyFundAccountRepository = this.lazyFundAccountRepository;
        if (lazyFundAccountRepository instanceof MemoizedSentinel) {
          lazyFundAccountRepository = injectFundAccountRepository(app.data.repository.FundAccountRepositoryFactory.newInstance());
          this.lazyFundAccountRepository = DoubleCheck.reentrantCheck(this.lazyFundAccountRepository, lazyFundAccountRepository);
        }
      }
    }
    return (FundAccountRepository) lazyFundAccountRepository;
  }

  /**
   * Sets the budget DAO. The memoized BudgetDataSource is shared by every BudgetUseCase.
   */
  private BudgetDataSource injectBudgetDataSource(BudgetDataSource instance) {
    instance.dao = provideDatabase().budgetDao();
    return instance;
  }

  private BudgetDataSource budgetDataSource() {
    Object lazyBudgetDataSource = this.lazyBudgetDataSource;
    if (lazyBudgetDataSource instanceof MemoizedSentinel) {
      synchronized (lazyBudgetDataSource) {
        lazyBudgetDataSource = this.lazyBudgetDataSource;
        if (lazyBudgetDataSource instanceof MemoizedSentinel) {
          lazyBudgetDataSource = injectBudgetDataSource(new BudgetDataSource());
          this.lazyBudgetDataSource = DoubleCheck.reentrantCheck(this.lazyBudgetDataSource, lazyBudgetDataSource);
        }
      }
    }
    return (BudgetDataSource) lazyBudgetDataSource;
  }

  /**
   * Adds the shared BudgetDataSource to the base trio through BudgetRepositoryMembersInjector.
   */
  private BudgetUseCase injectBudgetUseCase(BudgetUseCase instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.BudgetRepositoryMembersInjector.injectBudgetDataSource(instance, budgetDataSource());
    return instance;
  }

  /**
   * Builds a new use case on each call, from BudgetRepositoryFactory. Each call to
   * statisticsUseCase and each get on SwitchingProvider id 6 causes one build.
   */
  private BudgetUseCase budgetUseCase() {
    return injectBudgetUseCase(app.data.repository.BudgetRepositoryFactory.newInstance());
  }

  /**
   * Fills the plan DAO and the plan-item DAO. The object is memoized below and becomes
   * SaveMoneyRepository's save-money data source.
   */
  private SaveMoneyDao injectSaveMoneyDao(SaveMoneyDao instance) {
    instance.planDao = provideDatabase().saveMoneyPlanDao();
    instance.itemDao = provideDatabase().saveMoneyPlanItemDao();
    return instance;
  }

  /**
   * Memoized. Every SaveMoneyRepository shares this one object and, through it, the same two DAOs.
   */
  private SaveMoneyDao saveMoneyDao() {
    Object lazySaveMoneyDao = this.lazySaveMoneyDao;
    if (lazySaveMoneyDao instanceof MemoizedSentinel) {
      synchronized (lazySaveMoneyDao) {
        lazySaveMoneyDao = this.lazySaveMoneyDao;
        if (lazySaveMoneyDao instanceof MemoizedSentinel) {
          lazySaveMoneyDao = injectSaveMoneyDao(new SaveMoneyDao());
          this.lazySaveMoneyDao = DoubleCheck.reentrantCheck(this.lazySaveMoneyDao, lazySaveMoneyDao);
        }
      }
    }
    return (SaveMoneyDao) lazySaveMoneyDao;
  }

  /**
   * Passes the base trio, then the memoized saveMoneyDao, through the injector method for the
   * save-money data source.
   */
  private SaveMoneyRepository injectSaveMoneyRepository(SaveMoneyRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.SaveMoneyRepositoryMembersInjector.injectSaveMoneyDataSource(instance, saveMoneyDao());
    return instance;
  }

  /**
   * Builds a new repository on each call. It is reached through SwitchingProvider id 7, and among
   * the factories only SaveMoneyViewModel's uses that id.
   */
  private SaveMoneyRepository saveMoneyRepository() {
    return injectSaveMoneyRepository(app.data.repository.SaveMoneyRepositoryFactory.newInstance());
  }

  /**
   * Adds the category DAO to the base trio.
   */
  private BillCateRepository injectBillCateRepository(BillCateRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.BillCateRepositoryMembersInjector.injectCateDao(instance, provideDatabase().cateDao());
    return instance;
  }

  /**
   * Memoized, so id 9 gives BudgetViewModel, BillEditViewModel, the shopping view models,
   * RecycleBin, ImportBill, TimedBill and HomeViewModel one shared BillCateRepository.
   */
  private BillCateRepository billCateRepository() {
    Object lazyBillCateRepository = this.lazyBillCateRepository;
    if (lazyBillCateRepository instanceof MemoizedSentinel) {
      synchronized (lazyBillCateRepository) {
        lazyBillCateRepository = this.lazyBillCateRepository;
        if (lazyBillCateRepository instanceof MemoizedSentinel) {
          lazyBillCateRepository = injectBillCateRepository(app.data.repository.BillCateRepositoryFactory.newInstance());
          this.lazyBillCateRepository = DoubleCheck.reentrantCheck(this.lazyBillCateRepository, lazyBillCateRepository);
        }
      }
    }
    return (BillCateRepository) lazyBillCateRepository;
  }

  /**
   * Sets the category-label DAO; the memoized CateLabelDataSource shares it.
   */
  private CateLabelDataSource injectCateLabelDataSource(CateLabelDataSource instance) {
    instance.dao = provideDatabase().cateLabelDao();
    return instance;
  }

  private CateLabelDataSource cateLabelDataSource() {
    Object lazyCateLabelDataSource = this.lazyCateLabelDataSource;
    if (lazyCateLabelDataSource instanceof MemoizedSentinel) {
      synchronized (lazyCateLabelDataSource) {
        lazyCateLabelDataSource = this.lazyCateLabelDataSource;
        if (lazyCateLabelDataSource instanceof MemoizedSentinel) {
          lazyCateLabelDataSource = injectCateLabelDataSource(new CateLabelDataSource());
          this.lazyCateLabelDataSource = DoubleCheck.reentrantCheck(this.lazyCateLabelDataSource, lazyCateLabelDataSource);
        }
      }
    }
    return (CateLabelDataSource) lazyCateLabelDataSource;
  }

  /**
   * Adds the label data source to the base trio through CateLabelRepositoryMembersInjector.
   */
  private LabelUseCase injectLabelUseCase(LabelUseCase instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.CateLabelRepositoryMembersInjector.injectLocalDataSource(instance, cateLabelDataSource());
    return instance;
  }

  /**
   * Builds a new use case on each call. Only BillEditViewModel's factory reaches it, through id
   * 10.
   */
  private LabelUseCase labelUseCase() {
    return injectLabelUseCase(app.data.repository.CateLabelRepositoryFactory.newInstance());
  }

  /**
   * Sets only the base trio; GameRepository has no database-backed dependency in this component.
   */
  private GameRepository injectGameRepository(GameRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    return instance;
  }

  /**
   * Builds a new repository on each call, through id 11. The Home, Shop, Postcard and Mine
   * view-model factories receive it.
   */
  private GameRepository gameRepository() {
    return injectGameRepository(app.data.repository.GameRepositoryFactory.newInstance());
  }

  /**
   * Sets only the base trio, the same as GameRepository.
   */
  private RemindRepository injectRemindRepository(RemindRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    return instance;
  }

  /**
   * Built by SimpleRepositoryFactory. BillRemindViewModel's factory is the only map entry that
   * uses id 12.
   */
  private RemindRepository remindRepository() {
    return injectRemindRepository(app.data.repository.SimpleRepositoryFactory.newInstance());
  }

  /**
   * Sets only the base trio.
   */
  private OrderRepository injectOrderRepository(OrderRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    return instance;
  }

  /**
   * Built with new here. Id 13 reaches the VipViewModel and PayViewModel factories.
   */
  private OrderRepository orderRepository() {
    return injectOrderRepository(new OrderRepository());
  }

  /**
   * Sets the shopping-list DAO for the memoized ShoppingListDataSource.
   */
  private ShoppingListDataSource injectShoppingListDataSource(ShoppingListDataSource instance) {
    instance.dao = provideDatabase().shoppingListDao();
    return instance;
  }

  private ShoppingListDataSource shoppingListDataSource() {
    Object lazyShoppingListDataSource = this.lazyShoppingListDataSource;
    if (lazyShoppingListDataSource instanceof MemoizedSentinel) {
      synchronized (lazyShoppingListDataSource) {
        lazyShoppingListDataSource = this.lazyShoppingListDataSource;
        if (lazyShoppingListDataSource instanceof MemoizedSentinel) {
          lazyShoppingListDataSource = injectShoppingListDataSource(new ShoppingListDataSource());
          this.lazyShoppingListDataSource = DoubleCheck.reentrantCheck(this.lazyShoppingListDataSource, lazyShoppingListDataSource);
        }
      }
    }
    return (ShoppingListDataSource) lazyShoppingListDataSource;
  }

  /**
   * The goods data source reads through goodsTempDao.
   */
  private GoodsDataSource injectGoodsDataSource(GoodsDataSource instance) {
    instance.dao = provideDatabase().goodsTempDao();
    return instance;
  }

  private GoodsDataSource goodsDataSource() {
    Object lazyGoodsDataSource = this.lazyGoodsDataSource;
    if (lazyGoodsDataSource instanceof MemoizedSentinel) {
      synchronized (lazyGoodsDataSource) {
        lazyGoodsDataSource = this.lazyGoodsDataSource;
        if (lazyGoodsDataSource instanceof MemoizedSentinel) {
          lazyGoodsDataSource = injectGoodsDataSource(new GoodsDataSource());
          this.lazyGoodsDataSource = DoubleCheck.reentrantCheck(this.lazyGoodsDataSource, lazyGoodsDataSource);
        }
      }
    }
    return (GoodsDataSource) lazyGoodsDataSource;
  }

  /**
   * Adds two shopping data sources to the base trio. Both are memoized, so every
   * ShoppingSyncRepository shares them.
   */
  private ShoppingSyncRepository injectShoppingSyncRepository(ShoppingSyncRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.ShoppingListRepositoryMembersInjector.injectShoppingListDataSource(instance, shoppingListDataSource());
    app.data.repository.ShoppingListRepositoryMembersInjector.injectGoodsDataSource(instance, goodsDataSource());
    return instance;
  }

  /**
   * Builds a new repository on each call, from ExtraRepositoryFactory, reached through id 14 by
   * the ShoppingGoods, GoodsList and ShoppingList factories.
   */
  private ShoppingSyncRepository shoppingSyncRepository() {
    return injectShoppingSyncRepository(app.data.repository.ExtraRepositoryFactory.newInstance());
  }

  /**
   * Sets the timed-bill DAO, read through timeBillDao.
   */
  private TimedBillDataSource injectTimedBillDataSource(TimedBillDataSource instance) {
    instance.dao = provideDatabase().timeBillDao();
    return instance;
  }

  private TimedBillDataSource timedBillDataSource() {
    Object lazyTimedBillDataSource = this.lazyTimedBillDataSource;
    if (lazyTimedBillDataSource instanceof MemoizedSentinel) {
      synchronized (lazyTimedBillDataSource) {
        lazyTimedBillDataSource = this.lazyTimedBillDataSource;
        if (lazyTimedBillDataSource instanceof MemoizedSentinel) {
          lazyTimedBillDataSource = injectTimedBillDataSource(new TimedBillDataSource());
          this.lazyTimedBillDataSource = DoubleCheck.reentrantCheck(this.lazyTimedBillDataSource, lazyTimedBillDataSource);
        }
      }
    }
    return (TimedBillDataSource) lazyTimedBillDataSource;
  }

  /**
   * Adds the shared TimedBillDataSource to the base trio.
   */
  private TimedBillUseCase injectTimedBillUseCase(TimedBillUseCase instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.TimedBillRepositoryMembersInjector.injectTimedBillDataSource(instance, timedBillDataSource());
    return instance;
  }

  /**
   * Builds a new use case on each call, through id 15. Only TimedBillViewModel's factory uses it.
   */
  private TimedBillUseCase timedBillUseCase() {
    return injectTimedBillUseCase(app.data.repository.TimedBillRepositoryFactory.newInstance());
  }

  /**
   * Caches the SwitchingProvider for id 0. The field is volatile, so a provider created on one
   * thread is visible to later readers on others.
   */
  private volatile Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Takes no lock: two threads may each create a SwitchingProvider(0), and one overwrites the
   * other. Both call accountRepository on get, so which one stays cached does not change what
   * callers receive. The getters below follow the same pattern for ids 1 to 15.
   */
  private Provider<AccountRepository> getAccountRepositoryProvider() {
    Provider<AccountRepository> provider = this.accountRepositoryProvider;
    if (provider == null) {
      // This id must match case 0 in SwitchingProvider.get. If the two sides disagree, the
      // unchecked cast in get lets an object of the wrong type through, and it fails only where
      // the caller uses it.
      provider = new SwitchingProvider<>(0);
      this.accountRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<DispatcherProvider> dispatcherProviderProvider;

  private Provider<DispatcherProvider> getDispatcherProviderProvider() {
    Provider<DispatcherProvider> provider = this.dispatcherProviderProvider;
    if (provider == null) {
      // Id 1 resolves to the memoized DispatcherProvider, so every get on this provider returns
      // the same instance.
      provider = new SwitchingProvider<>(1);
      this.dispatcherProviderProvider = provider;
    }
    return provider;
  }

  private volatile Provider<BillRepository> billRepositoryProvider;

  private Provider<BillRepository> getBillRepositoryProvider() {
    Provider<BillRepository> provider = this.billRepositoryProvider;
    if (provider == null) {
      // Id 2 returns the memoized BillRepository. This provider is the most widely passed one in
      // the view-model map.
      provider = new SwitchingProvider<>(2);
      this.billRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<CatRepository> catRepositoryProvider;

  private Provider<CatRepository> getCatRepositoryProvider() {
    Provider<CatRepository> provider = this.catRepositoryProvider;
    if (provider == null) {
      // Id 3 builds a new CatRepository per get, over the shared cat data sources.
      provider = new SwitchingProvider<>(3);
      this.catRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<BillBookRepository> billBookRepositoryProvider;

  private Provider<BillBookRepository> getBillBookRepositoryProvider() {
    Provider<BillBookRepository> provider = this.billBookRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(4);
      this.billBookRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<FundAccountRepository> fundAccountRepositoryProvider;

  private Provider<FundAccountRepository> getFundAccountRepositoryProvider() {
    Provider<FundAccountRepository> provider = this.fundAccountRepositoryProvider;
    if (provider == null) {
      // Id 5 resolves to the memoized FundAccountRepository.
      provider = new SwitchingProvider<>(5);
      this.fundAccountRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<BudgetUseCase> budgetUseCaseProvider;

  private Provider<BudgetUseCase> getBudgetUseCaseProvider() {
    Provider<BudgetUseCase> provider = this.budgetUseCaseProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(6);
      this.budgetUseCaseProvider = provider;
    }
    return provider;
  }

  private volatile Provider<SaveMoneyRepository> saveMoneyRepositoryProvider;

  private Provider<SaveMoneyRepository> getSaveMoneyRepositoryProvider() {
    Provider<SaveMoneyRepository> provider = this.saveMoneyRepositoryProvider;
    if (provider == null) {
      // Id 7 builds a new SaveMoneyRepository per get.
      provider = new SwitchingProvider<>(7);
      this.saveMoneyRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<ExchangeRateRepository> exchangeRateRepositoryProvider;

  private Provider<ExchangeRateRepository> getExchangeRateRepositoryProvider() {
    Provider<ExchangeRateRepository> provider = this.exchangeRateRepositoryProvider;
    if (provider == null) {
      // Id 8 returns a new bill-package ExchangeRateRepository per get. BillTable, BillCalendar
      // and BillEdit factories receive this provider, not the rate repository provider.
      provider = new SwitchingProvider<>(8);
      this.exchangeRateRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<BillCateRepository> billCateRepositoryProvider;

  private Provider<BillCateRepository> getBillCateRepositoryProvider() {
    Provider<BillCateRepository> provider = this.billCateRepositoryProvider;
    if (provider == null) {
      // Id 9 resolves to the memoized BillCateRepository.
      provider = new SwitchingProvider<>(9);
      this.billCateRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<LabelUseCase> labelUseCaseProvider;

  private Provider<LabelUseCase> getLabelUseCaseProvider() {
    Provider<LabelUseCase> provider = this.labelUseCaseProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(10);
      this.labelUseCaseProvider = provider;
    }
    return provider;
  }

  private volatile Provider<GameRepository> gameRepositoryProvider;

  private Provider<GameRepository> getGameRepositoryProvider() {
    Provider<GameRepository> provider = this.gameRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(11);
      this.gameRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<RemindRepository> remindRepositoryProvider;

  private Provider<RemindRepository> getRemindRepositoryProvider() {
    Provider<RemindRepository> provider = this.remindRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(12);
      this.remindRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderRepository> getOrderRepositoryProvider() {
    Provider<OrderRepository> provider = this.orderRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(13);
      this.orderRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<ShoppingSyncRepository> shoppingSyncRepositoryProvider;

  private Provider<ShoppingSyncRepository> getShoppingSyncRepositoryProvider() {
    Provider<ShoppingSyncRepository> provider = this.shoppingSyncRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(14);
      this.shoppingSyncRepositoryProvider = provider;
    }
    return provider;
  }

  private volatile Provider<TimedBillUseCase> timedBillUseCaseProvider;

  private Provider<TimedBillUseCase> getTimedBillUseCaseProvider() {
    Provider<TimedBillUseCase> provider = this.timedBillUseCaseProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(15);
      // Id 15 is the highest id; get's switch has a case for each value from 0 through 15.
      this.timedBillUseCaseProvider = provider;
    }
    return provider;
  }

  // Resolves the singleton-scoped providers by id.
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Fixed at construction; it selects which builder method get calls.
     */
    private final int id;

    /**
     * The constructor is public, but in this component the ids come only from the sixteen getters
     * above, numbered 0 to 15.
     */
    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each get re-invokes the builder method. Ids 1, 2, 5 and 9 return memoized objects; every
      // other id returns a new object per call. For example, calling get twice on
      // SwitchingProvider(3) gives two distinct CatRepository instances over the same data
      // sources.
      switch (id) {
        case 0:
          return (T) accountRepository();
        case 1:
          return (T) dispatcherProvider();
        case 2:
          return (T) billRepository();
        case 3:
          return (T) catRepository();
        case 4:
          return (T) billBookRepository();
        case 5:
          return (T) fundAccountRepository();
        case 6:
          return (T) budgetUseCase();
        case 7:
          return (T) saveMoneyRepository();
        case 8:
          return (T) exchangeRateRepository();
        case 9:
          return (T) billCateRepository();
        case 10:
          return (T) labelUseCase();
        case 11:
          return (T) gameRepository();
        case 12:
          return (T) remindRepository();
        case 13:
          return (T) orderRepository();
        case 14:
          return (T) shoppingSyncRepository();
        case 15:
          return (T) timedBillUseCase();
        default:
          // An id outside 0 to 15 fails fast with an AssertionError that carries the id, instead
          // of returning null.
          throw new AssertionError(id);
      }
    }
  }
  // imports: app.api.AppContext app.bill.repository.BillBookDataSource app.bill.repository.BillRepository app.bill.repository.BudgetDataSource app.bill.repository.CatBaseDataSource app.bill.repository.CatLocalDataSource app.bill.repository.CateLabelDataSource app.bill.repository.ExchangeRateRepository app.bill.repository.FundAccountDataSource app.bill.repository.GoodsDataSource app.bill.repository.SaveMoneyDao app.bill.repository.SettingsDataSource app.bill.repository.ShoppingListDataSource app.bill.repository.TimedBillDataSource app.bill.repository.TransactionDataSource app.bill.repository.UserProductDataSource app.bill.repository.UserThemeRepository app.bill.repository.UserWardrobeDataSource app.bill.repository.WardrobeDataSource app.data.repository.AccountRepository app.data.repository.BillBookRepository app.data.repository.BillCateRepository app.data.repository.BudgetUseCase app.data.repository.CatRepository app.data.repository.FundAccountRepository app.data.repository.GameRepository app.data.repository.LabelUseCase app.data.repository.RemindRepository app.data.repository.SaveMoneyRepository app.data.repository.ShoppingSyncRepository app.data.repository.TimedBillUseCase app.dispatcher.DispatcherProvider app.repository.OrderRepository

  // BudgetViewModel's rate repository (app.data.repository.ExchangeRateRepository, a BaseRepository; its
  // simple name is app.bill.repository.ExchangeRateRepository's in this file), built as its @Inject fields say.
  private app.data.repository.ExchangeRateRepository rateRepository() {
    app.data.repository.ExchangeRateRepository instance = new app.data.repository.ExchangeRateRepository();
    instance.dataApiDataSource = appContext();
    // rateDataSource receives a new bill-package ExchangeRateRepository, while the AppContext and
    // SettingsDataSource are the memoized ones.
    instance.rateDataSource = exchangeRateRepository();
    instance.userLocalDataSource = settingsDataSource();
    return instance;
  }

  /**
   * A lambda with no caching: each get builds a new rate repository and, with it, a new inner
   * ExchangeRateRepository. The BudgetViewModel, ExportBillViewModel and RateViewModel factories
   * use it.
   */
  private Provider<app.data.repository.ExchangeRateRepository> getRateRepositoryProvider() {
    return () -> rateRepository();
  }
  // imports: app.api.AppContext app.bill.repository.BillBookDataSource app.bill.repository.BillRepository app.bill.repository.BudgetDataSource app.bill.repository.CatBaseDataSource app.bill.repository.CatLocalDataSource app.bill.repository.ExchangeRateRepository app.bill.repository.FundAccountDataSource app.bill.repository.SaveMoneyDao app.bill.repository.SettingsDataSource app.bill.repository.TransactionDataSource app.bill.repository.UserProductDataSource app.bill.repository.UserThemeRepository app.bill.repository.UserWardrobeDataSource app.bill.repository.WardrobeDataSource app.data.repository.AccountRepository app.data.repository.BillBookRepository app.data.repository.BudgetUseCase app.data.repository.CatRepository app.data.repository.FundAccountRepository app.data.repository.SaveMoneyRepository app.dispatcher.DispatcherProvider
  // imports: app.api.AppContext app.bill.repository.BillBookDataSource app.bill.repository.BillRepository app.bill.repository.BudgetDataSource app.bill.repository.CatBaseDataSource app.bill.repository.CatLocalDataSource app.bill.repository.ExchangeRateRepository app.bill.repository.FundAccountDataSource app.bill.repository.SaveMoneyDao app.bill.repository.SettingsDataSource app.bill.repository.TransactionDataSource app.bill.repository.UserProductDataSource app.bill.repository.UserThemeRepository app.bill.repository.UserWardrobeDataSource app.bill.repository.WardrobeDataSource app.data.repository.AccountRepository app.data.repository.BillBookRepository app.data.repository.BudgetUseCase app.data.repository.CatRepository app.data.repository.FundAccountRepository app.data.repository.SaveMoneyRepository app.dispatcher.DispatcherProvider


  public static Builder builder() {
    // Start here: set the modules on the returned Builder, then call build to obtain the
    // component.
    return new Builder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a fresh ServiceCBuilder; a Service must be set on it before build.
    return new ServiceCBuilder();
  }

  // ---- the home-screen widgets: each gets its own StatisticsUseCase
  /**
   * This is not memoized. Every widget injection builds a new use case over the shared bill,
   * exchange-rate and budget repositories.
   */
  private app.budget.statistics.StatisticsUseCase statisticsUseCase() {
    // Reuses the memoized BillRepository and DispatcherProvider, but builds a new
    // ExchangeRateRepository here and another inside the new BudgetUseCase. After the first
    // widget, each further injection therefore adds one StatisticsUseCase, one BudgetUseCase and
    // two ExchangeRateRepository objects, while BudgetDataSource stays shared.
    return new app.budget.statistics.StatisticsUseCase(billRepository(), exchangeRateRepository(), budgetUseCase(), dispatcherProvider());
  }

  @Override
  public void injectBudgetLargeAppWidget(com.dranorix.kittykeeping.appwidget.BudgetLargeAppWidget widget) {
    // Overwrites the widget's repository field, so injecting the same widget again replaces its
    // use case with a new one.
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectBudgetMidAppWidget(com.dranorix.kittykeeping.appwidget.BudgetMidAppWidget widget) {
    // Wired the same way as the large budget widget; the two widgets never share a
    // StatisticsUseCase object.
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectIncomeExpenseAppWidget(com.dranorix.kittykeeping.appwidget.IncomeExpenseAppWidget widget) {
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectSurplusBudgetAppWidget(com.dranorix.kittykeeping.appwidget.SurplusBudgetAppWidget widget) {
    // Like the other widget methods, this builds the use case at injection time, so the database
    // is opened on the first widget injection if nothing else has opened it yet.
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectSurplusLargeAppWidget(com.dranorix.kittykeeping.appwidget.SurplusLargeAppWidget widget) {
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectSurplusMidAppWidget(com.dranorix.kittykeeping.appwidget.SurplusMidAppWidget widget) {
    widget.repository = statisticsUseCase();
  }

  @Override
  public void injectTotalExpenseAppWidget(com.dranorix.kittykeeping.appwidget.TotalExpenseAppWidget widget) {
    // The last of the seven widget methods; every one assigns the same kind of freshly built use
    // case to the widget's repository field.
    widget.repository = statisticsUseCase();
  }
  // ---- end of the home-screen widgets

  @Override
  public void inject(KittyApplication application) {
  }


  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder. The retained component it builds takes no input.
    return new ActivityRetainedCBuilder();
  }

  /**
   * Stores nothing from the Service, so no service field is injected through this component.
   */
  public final class ServiceCImpl extends AppComponents.ServiceSubcomponent {
    private ServiceCImpl(Service service) {
    }
  }

  /**
   * Collects the Service and checks it when build is called.
   */
  public final class ServiceCBuilder implements AppComponents.ServiceSubcomponent.ServiceSubcomponentBuilder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public AppComponents.ServiceSubcomponent build() {
      // Throws IllegalStateException when service was never set, so build cannot produce a
      // component without a Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once with a NullPointerException, so build's check only has to catch a
      // missing call.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Each retained component holds one memoized lifecycle object. The activity subcomponents it
   * builds read repositories from the enclosing AppComponent, not from here.
   */
  public final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedSubcomponent {
    /**
     * Holds the sentinel until lifecycle() builds the retained lifecycle object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {
    }

    /**
     * Uses the same double-checked pattern as the AppComponent fields, but scoped to this retained
     * component, so two retained components have two lifecycles.
     */
    private Object lifecycle() {
      Object lifecycle = this.lifecycle;
      if (lifecycle instanceof MemoizedSentinel) {
        synchronized (lifecycle) {
          lifecycle = this.lifecycle;
          if (lifecycle instanceof MemoizedSentinel) {
            // Created through the Hilt lifecycle factory and kept as Object;
            // getActivityRetainedLifecycle casts it on the way out.
            lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            this.lifecycle = DoubleCheck.reentrantCheck(this.lifecycle, lifecycle);
          }
        }
      }
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new ActivityCBuilder per call; an Activity must be set on it before build.
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Exposes the memoized lifecycle, so repeated calls on one retained component return the
      // same object.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Holds the per-activity bindings.
     */
    public final class ActivityCImpl extends AppComponents.ActivitySubcomponent {
      /**
       * The activity this subcomponent serves. It is passed to the activity-level factory provider
       * each time viewModelFactory runs.
       */
      private final Activity activity;

      /**
       * Stores the activity without its own null check. ActivityCBuilder has already rejected null
       * and unset activities.
       */
      private ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      /**
       * Not cached: each call builds a new map and a new factory from this activity, the
       * Application taken from the context module, and the map keyed by class name.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule),
            viewModelFactoriesMap());
      }

      // View model factories keyed by the view model class name.
      @SuppressWarnings({"unchecked", "rawtypes"})
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoriesMap() {
        // Keys are fully qualified view-model class names, so adding a view model means adding one
        // put with its exact class name. Each value is a Provider whose get builds a new factory.
        // That factory receives Provider objects for its repositories rather than instances, so no
        // repository is built until it calls get. The DownloadViewModel entry wraps the
        // Application in a lambda for the same reason. The casts to raw Provider let differently
        // typed factories share one map type.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(30)
            .put("com.dranorix.kittykeeping.ui.user.LoginViewModel", (Provider) getLoginFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.fragment.DownloadViewModel", (Provider) (Provider<app.di.viewmodel.DownloadViewModelFactory>) () -> app.di.viewmodel.DownloadViewModelFactoryProvider.newInstance(() -> ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.fragment.BottomFoodViewModel", (Provider) (Provider<app.di.viewmodel.BottomFoodViewModelFactory>) () -> app.di.viewmodel.BottomFoodViewModelFactoryProvider.newInstance(AppComponent.this.getProductRepositoryProvider(), AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel", (Provider) (Provider<app.di.viewmodel.ShopProductViewModelFactory>) () -> app.di.viewmodel.ShopProductViewModelFactoryProvider.newInstance(AppComponent.this.getProductRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.home.FeedViewModel", (Provider) (Provider<app.di.viewmodel.FeedViewModelFactory>) () -> app.di.viewmodel.FeedViewModelFactoryProvider.newInstance(AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getThemeRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.shop.ShopViewModel", (Provider) (Provider<app.di.viewmodel.ShopViewModelFactory>) () -> app.di.viewmodel.ShopViewModelFactoryProvider.newInstance(AppComponent.this.getGameRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.postcard.PostcardViewModel", (Provider) (Provider<app.di.viewmodel.PostcardViewModelFactory>) () -> app.di.viewmodel.PostcardViewModelFactoryProvider.newInstance(AppComponent.this.getGameRepositoryProvider(), AppComponent.this.getCollectRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.album.AlbumViewModel", (Provider) (Provider<app.di.viewmodel.AlbumViewModelFactory>) () -> app.di.viewmodel.AlbumViewModelFactoryProvider.newInstance(AppComponent.this.getPostcardRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel", (Provider) (Provider<app.di.viewmodel.ThemeViewModelFactory>) () -> app.di.viewmodel.ThemeViewModelFactoryProvider.newInstance(AppComponent.this.getThemeRepositoryProvider(), AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getProductRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.fragment.BottomPropViewModel", (Provider) (Provider<app.di.viewmodel.BottomPropViewModelFactory>) () -> app.di.viewmodel.BottomPropViewModelFactoryProvider.newInstance(AppComponent.this.getProductRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.home.AchievementViewModel", (Provider) (Provider<app.di.viewmodel.AchievementViewModelFactory>) () -> app.di.viewmodel.AchievementViewModelFactoryProvider.newInstance(AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.home.ReviewViewModel", (Provider) (Provider<app.di.viewmodel.ReviewViewModelFactory>) () -> app.di.viewmodel.ReviewViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel", (Provider) (Provider<app.di.viewmodel.CatAndIllustratedViewModelFactory>) () -> app.di.viewmodel.CatAndIllustratedViewModelFactoryProvider.newInstance(AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getThemeRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.mailbox.MailboxViewModel", (Provider) (Provider<app.di.viewmodel.MailboxViewModelFactory>) () -> app.di.viewmodel.MailboxViewModelFactoryProvider.newInstance(AppComponent.this.getPostRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.SplashViewModel", (Provider) getSplashFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.user.MineViewModel", (Provider) getMineFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.VipViewModel", (Provider) (Provider<VipViewModelFactory>) () -> VipViewModelFactoryProvider.newInstance(AppComponent.this.getOrderRepositoryProvider(), AppComponent.this.getAccountRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.PayViewModel", (Provider) (Provider<PayViewModelFactory>) () -> PayViewModelFactoryProvider.newInstance(AppComponent.this.getOrderRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillRemindViewModel", (Provider) (Provider<BillRemindViewModelFactory>) () -> BillRemindViewModelFactoryProvider.newInstance(AppComponent.this.getRemindRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.WebViewModel", (Provider) (Provider<WebViewModelFactory>) () -> WebViewModelFactoryProvider.newInstance(AppComponent.this.getAccountRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.home.HomeViewModel", (Provider) (Provider<HomeViewModelFactory>) () -> HomeViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getGameRepositoryProvider(), AppComponent.this.getThemeRepositoryProvider(), AppComponent.this.getAccountRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel", (Provider) (Provider<app.di.viewmodel.CatSkinDropViewModelFactory>) () -> app.di.viewmodel.CatSkinDropViewModelFactoryProvider.newInstance(AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel", (Provider) (Provider<DialogViewModelFactory>) () -> DialogViewModelFactoryProvider.newInstance(AppComponent.this.getCollectRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel", (Provider) (Provider<BillBookViewModelFactory>) () -> BillBookViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.fund.FundAccountViewModel", (Provider) getFundAccountFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.bill.BillViewModel", (Provider) (Provider<BillViewModelFactory>) () -> BillViewModelFactoryProvider.newInstance(AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillTableViewModel", (Provider) (Provider<BillTableViewModelFactory>) () -> BillTableViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getExchangeRateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillCalendarViewModel", (Provider) (Provider<BillCalendarViewModelFactory>) () -> BillCalendarViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getExchangeRateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.bill.BillAllDetailViewModel", (Provider) (Provider<app.di.viewmodel.BillAllDetailViewModelFactory>) () -> app.di.viewmodel.BillAllDetailViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel", (Provider) (Provider<StatisticsViewModelFactory>) () -> StatisticsViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.budget.BudgetViewModel", (Provider) (Provider<BudgetViewModelFactory>) () -> BudgetViewModelFactoryProvider.newInstance(AppComponent.this.getBudgetUseCaseProvider(), AppComponent.this.getRateRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel", (Provider) getSaveMoneyFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.bill.BillEditViewModel", (Provider) (Provider<BillEditViewModelFactory>) () -> BillEditViewModelFactoryProvider.newInstance(AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getLabelUseCaseProvider(), AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getCatRepositoryProvider(), AppComponent.this.getExchangeRateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel", (Provider) (Provider<ShoppingGoodsViewModelFactory>) () -> ShoppingGoodsViewModelFactoryProvider.newInstance(AppComponent.this.getShoppingSyncRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel", (Provider) (Provider<GoodsListViewModelFactory>) () -> GoodsListViewModelFactoryProvider.newInstance(AppComponent.this.getShoppingSyncRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel", (Provider) (Provider<ShoppingListViewModelFactory>) () -> ShoppingListViewModelFactoryProvider.newInstance(AppComponent.this.getShoppingSyncRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel", (Provider) (Provider<RecycleBinViewModelFactory>) () -> RecycleBinViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel", (Provider) (Provider<ImportBillViewModelFactory>) () -> ImportBillViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel", (Provider) (Provider<ExportBillViewModelFactory>) () -> ExportBillViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getRateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.ui.rate.RateViewModel", (Provider) (Provider<RateViewModelFactory>) () -> RateViewModelFactoryProvider.newInstance(AppComponent.this.getRateRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider()))
            .put("com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel", (Provider) (Provider<TimedBillViewModelFactory>) () -> TimedBillViewModelFactoryProvider.newInstance(AppComponent.this.getTimedBillUseCaseProvider(), AppComponent.this.getBillCateRepositoryProvider(), AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider())).build();
      }

      /**
       * Passes the account repository provider (id 0) and the dispatcher provider (id 1) to the
       * login factory. Because getLoginFactoryProvider wraps this method, every get builds a new
       * factory.
       */
      private LoginViewModel_AssistedFactory loginFactory() {
        return LoginViewModel_AssistedFactory_Factory.newInstance(AppComponent.this.getAccountRepositoryProvider(),
            AppComponent.this.getDispatcherProviderProvider());
      }

      /**
       * Takes the same two providers as the login factory, for SplashViewModel.
       */
      private SplashViewModelFactory splashFactory() {
        return SplashViewModelFactoryProvider.newInstance(AppComponent.this.getAccountRepositoryProvider(),
            AppComponent.this.getDispatcherProviderProvider());
      }

      /**
       * Takes five providers. The account, bill-book and game providers build new repositories per
       * get; the bill and dispatcher providers return memoized objects.
       */
      private MineViewModel_AssistedFactory mineFactory() {
        return MineViewModel_AssistedFactory_Factory.newInstance(AppComponent.this.getAccountRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBillBookRepositoryProvider(),
            AppComponent.this.getGameRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider());
      }

      /**
       * A method reference with no caching: each get on it calls mineFactory again and returns a
       * new MineViewModel_AssistedFactory.
       */
      private Provider<MineViewModel_AssistedFactory> getMineFactoryProvider() {
        return this::mineFactory;
      }

      /**
       * Returns a new provider object each time viewModelFactoriesMap runs; every one delegates to
       * loginFactory.
       */
      private Provider<LoginViewModel_AssistedFactory> getLoginFactoryProvider() {
        return this::loginFactory;
      }

      /**
       * Takes six providers, among them the budget use case, which is new per get, and the
       * fund-account repository, which is memoized.
       */
      private Provider<FundAccountViewModelFactory> getFundAccountFactoryProvider() {
        return () -> FundAccountViewModelFactoryProvider.newInstance(AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getAccountRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getBudgetUseCaseProvider(), AppComponent.this.getBillBookRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider());
      }

      /**
       * Takes four providers. Id 7 here is the only route from the view-model map to
       * SaveMoneyRepository.
       */
      private Provider<app.di.viewmodel.SaveMoneyViewModelFactory> getSaveMoneyFactoryProvider() {
        return () -> app.di.viewmodel.SaveMoneyViewModelFactoryProvider.newInstance(AppComponent.this.getSaveMoneyRepositoryProvider(), AppComponent.this.getFundAccountRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getDispatcherProviderProvider());
      }

      /**
       * Returns a method reference to splashFactory; like the mine and login providers, it caches
       * nothing.
       */
      private Provider<SplashViewModelFactory> getSplashFactoryProvider() {
        return this::splashFactory;
      }

      /**
       * Empty: no field of FeedActivity is set here. Like the other activity inject methods below,
       * it only implements the activity subcomponent's interface.
       */
      @Override
      public void injectFeedActivity(com.dranorix.kittykeeping.ui.home.FeedActivity activity) {
      }

      @Override
      public void injectShopActivity(com.dranorix.kittykeeping.ui.shop.ShopActivity activity) {
      }

      @Override
      public void injectThemeAllActivity(com.dranorix.kittykeeping.ui.theme.ThemeAllActivity activity) {
      }

      @Override
      public void injectFieldGuildActivity(com.dranorix.kittykeeping.ui.home.FieldGuildActivity activity) {
      }

      @Override
      public void injectAchievementActivity(com.dranorix.kittykeeping.ui.home.AchievementActivity activity) {
      }

      @Override
      public void injectReviewActivity(com.dranorix.kittykeeping.ui.home.ReviewActivity activity) {
      }

      @Override
      public void injectReviewEditActivity(com.dranorix.kittykeeping.ui.home.ReviewEditActivity activity) {
      }

      @Override
      public void injectCatAndIllustratedActivity(com.dranorix.kittykeeping.ui.activity.CatAndIllustratedActivity activity) {
      }

      @Override
      public void injectWarehouseActivity(com.dranorix.kittykeeping.ui.shop.WarehouseActivity activity) {
      }

      @Override
      public void injectThemeActivity(com.dranorix.kittykeeping.ui.theme.ThemeActivity activity) {
      }

      @Override
      public void injectCollectingWindActivity(com.dranorix.kittykeeping.ui.postcard.CollectingWindActivity activity) {
      }

      @Override
      public void injectAlbumActivity(com.dranorix.kittykeeping.ui.album.AlbumActivity activity) {
      }

      @Override
      public void injectAlbumDetailActivity(com.dranorix.kittykeeping.ui.album.AlbumDetailActivity activity) {
      }

      @Override
      public void injectMailboxActivity(com.dranorix.kittykeeping.ui.mailbox.MailboxActivity activity) {
      }

      /**
       * Empty. Nothing bill-book related is placed on the activity here; the bill-book repository
       * is reachable only through the view-model map.
       */
      @Override
      public void injectBillBookListActivity(BillBookListActivity activity) {
      }

      @Override
      public void injectBillBookEditActivity(BillBookEditActivity activity) {
      }

      @Override
      public void injectBillBookDetailActivity(BillBookDetailActivity activity) {
      }

      @Override
      public void injectFundAccountTypeActivity(FundAccountTypeActivity activity) {
      }

      @Override
      public void injectFundAccountAddActivity(FundAccountAddActivity activity) {
      }

      @Override
      public void injectFundAccountAddBorrowActivity(FundAccountAddBorrowActivity activity) {
      }

      @Override
      public void injectFundAccountTransferActivity(FundAccountTransferActivity activity) {
      }

      @Override
      public void injectFundAccountDetailActivity(FundAccountDetailActivity activity) {
      }

      @Override
      public void injectSaveMoneyActivity(SaveMoneyActivity activity) {
      }

      @Override
      public void injectCreateSavePlanActivity(CreateSavePlanActivity activity) {
      }

      @Override
      public void injectPlanDetailActivity(PlanDetailActivity activity) {
      }

      @Override
      public void injectModifySavePlanActivity(ModifySavePlanActivity activity) {
      }

      @Override
      public void injectRecycleBinActivity(RecycleBinActivity activity) {
      }

      @Override
      public void injectRecycleBillActivity(RecycleBillActivity activity) {
      }

      @Override
      public void injectRecycleBillBookActivity(RecycleBillBookActivity activity) {
      }

      @Override
      public void injectRecycleFundAccountActivity(RecycleFundAccountActivity activity) {
      }

      @Override
      public void injectExportBillActivity(ExportBillActivity activity) {
      }

      @Override
      public void injectImportBillActivity(ImportBillActivity activity) {
      }

      @Override
      public void injectImportBillDetailActivity(ImportBillDetailActivity activity) {
      }

      @Override
      public void injectCateManagerAct(CateManagerAct activity) {
      }

      @Override
      public void injectCustomCateAct(CustomCateAct activity) {
      }

      @Override
      public void injectCreateShoppingListActivity(CreateShoppingListActivity activity) {
      }

      @Override
      public void injectShoppingListActivity(com.dranorix.kittykeeping.ui.activity.shopping.ShoppingListActivity activity) {
      }

      @Override
      public void injectGoodsListActivity(com.dranorix.kittykeeping.ui.activity.shopping.GoodsListActivity activity) {
      }

      @Override
      public void injectGoodsListPurchasedActivity(com.dranorix.kittykeeping.ui.activity.shopping.GoodsListPurchasedActivity activity) {
      }

      @Override
      public void injectAddBudgetActivity(AddBudgetActivity activity) {
      }

      @Override
      public void injectBudgetActivity(com.dranorix.kittykeeping.ui.budget.BudgetActivity activity) {
      }

      @Override
      public void injectCateBudgetActivity(com.dranorix.kittykeeping.ui.budget.CateBudgetActivity activity) {
      }

      @Override
      public void injectBudgetBillListActivity(com.dranorix.kittykeeping.ui.budget.BudgetBillListActivity activity) {
      }

      @Override
      public void injectConverterActivity(ConverterActivity activity) {
      }

      @Override
      public void injectOptionRateActivity(OptionRateActivity activity) {
      }

      @Override
      public void injectMyCurrencyActivity(MyCurrencyActivity activity) {
      }

      @Override
      public void injectExchangeRateUpdateActivity(ExchangeRateUpdateActivity activity) {
      }

      @Override
      public void injectTimedBillActivity(TimedBillActivity activity) {
      }

      @Override
      public void injectCreateTimedBillActivity(CreateTimedBillActivity activity) {
      }

      @Override
      public void injectTimedBillDetailActivity(TimedBillDetailActivity activity) {
      }

      @Override
      public void injectCateChooseActivity(CateChooseActivity activity) {
      }

      /**
       * Empty. The image preview activity receives nothing from this component.
       */
      @Override
      public void injectImagePreviewActivity(ImagePreviewActivity activity) {
      }

      @Override
      public void injectBillEditActivity(BillEditActivity activity) {
      }

      @Override
      public void injectBillActivity(BillActivity activity) {
      }

      @Override
      public void injectBillDetailActivity(BillDetailActivity activity) {
      }

      @Override
      public void injectBillCalendarActivity(BillCalendarActivity activity) {
      }

      @Override
      public void injectCateStatisticsActivity(CateStatisticsActivity activity) {
      }

      @Override
      public void injectBillTableActivity(BillTableActivity activity) {
      }

      @Override
      public void injectBillAllDetailActivity(com.dranorix.kittykeeping.ui.bill.BillAllDetailActivity activity) {
      }

      @Override
      public void injectTodayBIllActivity(com.dranorix.kittykeeping.ui.home.TodayBIllActivity activity) {
      }

      @Override
      public void injectStatisticsActivity(StatisticsActivity activity) {
      }

      @Override
      public void injectBillSearchActivity(BillSearchActivity activity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity activity) {
      }

      @Override
      public void injectPhoneLoginActivity(PhoneLoginActivity activity) {
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
      }

      @Override
      public void injectMineActivity(MineActivity activity) {
      }

      /**
       * Empty, even though SplashViewModel has a map entry. That view model is reached only
       * through the factory returned by getActivityViewModelFactory.
       */
      @Override
      public void injectSplashAct(SplashAct activity) {
      }

      @Override
      public void injectVipActivity(VipActivity activity) {
      }

      @Override
      public void injectReceiveSuccessActivity(com.dranorix.kittykeeping.ui.activity.ReceiveSuccessActivity activity) {
      }

      @Override
      public void injectVipPrivilegeActivity(VipPrivilegeActivity activity) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity activity) {
      }

      @Override
      public void injectBillRemindSettingActivity(BillRemindSettingActivity activity) {
      }

      @Override
      public void injectIndividualizationActivity(IndividualizationActivity activity) {
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
      }

      @Override
      public void injectPayActivity(PayActivity activity) {
      }

      @Override
      public void injectPhoneBindActivity(PhoneBindActivity activity) {
      }

      @Override
      public void injectUpdateNameActivity(UpdateNameActivity activity) {
      }

@Override
      public void injectUserInfoAct(UserInfoAct activity) {
      }

      /**
       * Hilt reads the activity's view-model factory from here.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Builds a new factory on every call and returns it as the only element of an immutable
        // set, so exactly one activity factory is exposed.
        return Collections.singleton(viewModelFactory());
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // Returns a new ViewCBuilder per call; a View must be set on it before build.
        return new ViewCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new FragmentCBuilder per call. The fragment component it builds stays nested
        // in this activity component.
        return new FragmentCBuilder();
      }

      /**
       * Builds the view component; no view in the graph has injected fields.
       */
      public final class ViewCImpl extends AppComponents.ViewFactorySubcomponent {
        /**
         * Keeps no reference to the View. The view component has no bindings of its own.
         */
        private ViewCImpl(View view) {
        }
      }

      /**
       * Collects the View for the view component and enforces that it was set.
       */
      public final class ViewCBuilder implements AppComponents.ViewFactorySubcomponent.ViewFactorySubcomponentBuilder {
        private View view;

        private ViewCBuilder() {
        }

        @Override
        public AppComponents.ViewFactorySubcomponent build() {
          // Throws IllegalStateException if view was never called, before a ViewCImpl is created.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }

        @Override
        public ViewCBuilder view(View view) {
          // Rejects a null View with a NullPointerException, then returns the builder so the call
          // can be chained into build.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }
      }

      /**
       * Nested in an activity subcomponent, so it reuses that activity's map method and, through
       * it, the AppComponent's providers.
       */
      public final class FragmentCImpl extends AppComponents.FragmentSubcomponent {
        /**
         * The fragment this subcomponent serves, passed to the fragment-level factory provider.
         */
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Uses the same map as the activity level, rebuilt on each call, but the factory is
         * created for the fragment. A fragment's view models therefore come from the same 41
         * entries as its activity's.
         */
        private ViewModelProvider.Factory viewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule),
              ActivityCImpl.this.viewModelFactoriesMap());
        }

        /**
         * Empty: like the other fragment and dialog inject methods below, it sets no field of the
         * fragment.
         */
        @Override
      public void injectImagePreviewFragment(com.dranorix.kittykeeping.ui.fragment.ImagePreviewFragment fragment) {
      }

      @Override
      public void injectMainBottomFoodFragment(com.dranorix.kittykeeping.ui.fragment.MainBottomFoodFragment fragment) {
      }

      @Override
      public void injectShopFoodFragment(com.dranorix.kittykeeping.ui.shop.ShopFoodFragment fragment) {
      }

      @Override
      public void injectMainBottomPropFragment(com.dranorix.kittykeeping.ui.fragment.MainBottomPropFragment fragment) {
      }

      @Override
      public void injectShopPropDetailFragment(com.dranorix.kittykeeping.ui.shop.ShopPropDetailFragment fragment) {
      }

      @Override
      public void injectFundFragment(com.dranorix.kittykeeping.ui.fund.FundFragment fragment) {
      }

      @Override
      public void injectSaveShareDialog(app.ui.dialog.SaveShareDialog fragment) {
      }

      @Override
      public void injectSavePasswordDialog(app.ui.dialog.SavePasswordDialog fragment) {
      }

      @Override
      public void injectShopPropFragment(com.dranorix.kittykeeping.ui.shop.ShopPropFragment fragment) {
      }

      @Override
      public void injectShopThemeFragment(app.shop.fragment.ShopThemeFragment fragment) {
      }

      @Override
      public void injectShopProductFragment(app.shop.fragment.ShopProductFragment fragment) {
      }

      @Override
      public void injectIllustratedFragment(com.dranorix.kittykeeping.ui.fragment.IllustratedFragment fragment) {
      }

      @Override
      public void injectCatListFragment(com.dranorix.kittykeeping.ui.fragment.CatListFragment fragment) {
      }

      @Override
      public void injectPropFragment(com.dranorix.kittykeeping.ui.shop.PropFragment fragment) {
      }

      @Override
      public void injectFoodFragment(com.dranorix.kittykeeping.ui.shop.FoodFragment fragment) {
      }

      /**
       * Empty. TodayBillShareDialog gets nothing injected here.
       */
      @Override
      public void injectTodayBillShareDialog(TodayBillShareDialog fragment) {
        }

      @Override
      public void injectSaveClockShareDialog(com.dranorix.kittykeeping.ui.dialog.SaveClockShareDialog fragment) {
      }

      @Override
      public void injectSaveFinishShareDialog(com.dranorix.kittykeeping.ui.dialog.SaveFinishShareDialog fragment) {
      }

      @Override
      public void injectShareDialog2(app.ui.dialog.ShareDialog2 fragment) {
      }

      @Override
      public void injectCatSkinDropDialog(app.ui.dialog.CatSkinDropDialog fragment) {
      }

      @Override
      public void injectMainBottomWardrobeFragment(com.dranorix.kittykeeping.ui.fragment.MainBottomWardrobeFragment fragment) {
      }

      @Override
      public void injectShareDialog(com.dranorix.kittykeeping.ui.dialog.ShareDialog fragment) {
      }

      @Override
      public void injectTouristDialog(com.dranorix.kittykeeping.ui.dialog.TouristDialog fragment) {
      }

      @Override
      public void injectShareDialog3(app.ui.dialog.ShareDialog3 fragment) {
      }

      @Override
      public void injectShareDialogFragment(app.share.dialog.ShareDialogFragment fragment) {
      }

      @Override
      public void injectShareLandscapeDialog(com.dranorix.kittykeeping.ui.dialog.ShareLandscapeDialog fragment) {
      }

      /**
       * Overloads injectShareLandscapeDialog for the app.ui.dialog class. Java picks the method
       * from the argument's declared type, and both overloads do nothing.
       */
      @Override
      public void injectShareLandscapeDialog(app.ui.dialog.ShareLandscapeDialog fragment) {
      }

      @Override
      public void injectUpdateHintDialog(app.ui.dialog.UpdateHintDialog fragment) {
      }

      @Override
      public void injectSharePostcardDialog(com.dranorix.kittykeeping.ui.dialog.SharePostcardDialog fragment) {
      }

      /**
       * Second overload of injectSharePostcardDialog, for the app.ui.dialog class; it does
       * nothing, like the other.
       */
      @Override
      public void injectSharePostcardDialog(app.ui.dialog.SharePostcardDialog fragment) {
      }

      @Override
      public void injectShareDutyDialog(com.dranorix.kittykeeping.ui.user.ShareDutyDialog fragment) {
      }

      @Override
      public void injectBillBookChooseDialog(com.dranorix.kittykeeping.ui.dialog.BillBookChooseDialog fragment) {
      }

      @Override
      public void injectBillBookChoicesCalendarDialog(com.dranorix.kittykeeping.ui.dialog.BillBookChoicesCalendarDialog fragment) {
      }

      @Override
      public void injectCurrencyChooseCalendarDialog(com.dranorix.kittykeeping.ui.dialog.CurrencyChooseCalendarDialog fragment) {
      }

      @Override
      public void injectMyCurrencyDialog(com.dranorix.kittykeeping.ui.dialog.MyCurrencyDialog fragment) {
      }

      @Override
      public void injectCateDialog(app.shopping.editgoods.CateDialog fragment) {
      }

      @Override
      public void injectShoppingListDialog(app.shopping.editgoods.ShoppingListDialog fragment) {
      }

      @Override
      public void injectUnpurchasedListFragment(app.ui.shoppinglist.UnpurchasedListFragment fragment) {
      }

      @Override
      public void injectPurchasedListFragment(app.ui.shoppinglist.PurchasedListFragment fragment) {
      }

      @Override
      public void injectAddGoodsDialog(app.shopping.editgoods.AddGoodsDialog fragment) {
      }

      @Override
      public void injectEditGoodsDialog(app.shopping.editgoods.EditGoodsDialog fragment) {
      }

        /**
         * Fragment counterpart of getActivityViewModelFactory.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Builds a new fragment-level factory per call and returns it as the only element of an
          // immutable set.
          return Collections.singleton(viewModelFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Returns a new builder per call for a view nested in this fragment.
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Keeps no reference to the View, the same as the activity-level view component.
         */
        public final class ViewWithFragmentCImpl extends AppComponents.ViewSubcomponent {
          private ViewWithFragmentCImpl(View view) {
          }
        }

        /**
         * Collects the View for the fragment-level view component.
         */
        public final class ViewWithFragmentCBuilder implements AppComponents.ViewSubcomponent.ViewSubcomponentBuilder {
          private View view;

          private ViewWithFragmentCBuilder() {
          }

          @Override
          public AppComponents.ViewSubcomponent build() {
            // Throws IllegalStateException when no View was set, before the component is created.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // Rejects null at once, so the check in build only has to catch a missing call.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }
        }
      }

      /**
       * Collects the Fragment for a FragmentCImpl nested in the enclosing activity component.
       */
      public final class FragmentCBuilder implements AppComponents.FragmentSubcomponent.FragmentSubcomponentBuilder {
        private Fragment fragment;

        private FragmentCBuilder() {
        }

        @Override
        public AppComponents.FragmentSubcomponent build() {
          // Throws IllegalStateException when fragment was never set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects a null Fragment with a NullPointerException and returns the builder for
          // chaining.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }
      }
    }

    /**
     * Collects the Activity for a new ActivityCImpl inside this retained component.
     */
    public final class ActivityCBuilder implements AppComponents.ActivitySubcomponent.ActivitySubcomponentBuilder {
      private Activity activity;

      private ActivityCBuilder() {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null immediately, so a null never reaches build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppComponents.ActivitySubcomponent build() {
        // Throws IllegalStateException if activity was never called; otherwise it builds a
        // subcomponent bound to that activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }
  }

  /**
   * Takes no input; each build creates a retained component with its own lifecycle.
   */
  public final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
    private ActivityRetainedCBuilder() {
    }

    @Override
    public AppComponents.ActivityRetainedSubcomponent build() {
      // Returns a new retained component on every call, so calling build twice produces two
      // separate lifecycles.
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Collects the two modules that AppComponent needs.
   */
  public static final class Builder {
    /**
     * Optional: left null, it is replaced with a new AppModule in build.
     */
    private AppModule mainAppModule;

    /**
     * Required: build throws if it is still null.
     */
    private ApplicationContextModule appContextModule;

    private Builder() {
    }

    /**
     * Rejects null, so a caller cannot opt into the default AppModule by passing null; leaving the
     * call out has that effect.
     */
    public Builder mainAppModule(AppModule mainAppModule) {
      this.mainAppModule = Preconditions.checkNotNull(mainAppModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException.
     */
    public Builder appContextModule(ApplicationContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * For example, a builder given only an ApplicationContextModule builds a component with a new
     * AppModule. Calling build again on the same builder reuses that AppModule and gives a second
     * component with its own lazy database field.
     */
    public AppComponents.AppComponent build() {
      // The default is stored back into the builder, so later builds reuse it instead of creating
      // another.
      if (mainAppModule == null) {
        this.mainAppModule = new AppModule();
      }
      // Throws IllegalStateException when appContextModule was never set, because the database and
      // the view-model factories cannot get a context without it.
      Preconditions.checkBuilderRequirement(appContextModule, ApplicationContextModule.class);
      // Each build returns a new component whose memoized fields all start as sentinels.
      return new AppComponent(mainAppModule, appContextModule);
    }
  }
  // ---- singleton bindings of the game screens
  private volatile Object lazyLocalProductDataSource = new MemoizedSentinel();

  /**
   * Sets dataApiDataSource, rateDataSource and userLocalDataSource directly: the shared
   * AppContext, a new ExchangeRateRepository and the shared SettingsDataSource.
   */
  private app.common.core.data.repository.PostRepository injectPostRepository(app.common.core.data.repository.PostRepository instance) {
    instance.dataApiDataSource = appContext();
    instance.rateDataSource = exchangeRateRepository();
    instance.userLocalDataSource = settingsDataSource();
    return instance;
  }

  /**
   * Builds a new repository on each call. Only the Mailbox view-model factory reaches it.
   */
  private app.common.core.data.repository.PostRepository postRepository() {
    return injectPostRepository(new app.common.core.data.repository.PostRepository());
  }

  /**
   * Sets the same three fields directly as PostRepository and takes nothing from the database.
   */
  private app.data.repository.PostcardRepository injectPostcardRepository(app.data.repository.PostcardRepository instance) {
    instance.dataApiDataSource = appContext();
    instance.rateDataSource = exchangeRateRepository();
    instance.userLocalDataSource = settingsDataSource();
    return instance;
  }

  /**
   * Builds a new repository on each call; only the Album view-model factory uses it.
   */
  private app.data.repository.PostcardRepository postcardRepository() {
    return injectPostcardRepository(new app.data.repository.PostcardRepository());
  }

  /**
   * Sets the base trio through RepositoryBaseInjector rather than by direct assignment.
   */
  private app.data.repository.CollectRepository injectCollectRepository(app.data.repository.CollectRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    return instance;
  }

  /**
   * Builds a new repository per call from CoreRepositoryFactory. The Postcard and Dialog
   * view-model factories use it.
   */
  private app.data.repository.CollectRepository collectRepository() {
    return injectCollectRepository(app.data.repository.CoreRepositoryFactory.newInstance());
  }

  /**
   * Sets the product DAO. The data source built with it is memoized below.
   */
  private app.bill.repository.LocalProductDataSource injectLocalProductDataSource(app.bill.repository.LocalProductDataSource instance) {
    instance.dao = provideDatabase().productDao();
    return instance;
  }

  /**
   * Memoized with the same sentinel and lock pattern as the data sources further up. Every
   * ProductRepository shares the result.
   */
  private app.bill.repository.LocalProductDataSource localProductDataSource() {
    Object lazyLocalProductDataSource = this.lazyLocalProductDataSource;
    if (lazyLocalProductDataSource instanceof MemoizedSentinel) {
      synchronized (lazyLocalProductDataSource) {
        lazyLocalProductDataSource = this.lazyLocalProductDataSource;
        if (lazyLocalProductDataSource instanceof MemoizedSentinel) {
          lazyLocalProductDataSource = injectLocalProductDataSource(new app.bill.repository.LocalProductDataSource());
          this.lazyLocalProductDataSource = DoubleCheck.reentrantCheck(this.lazyLocalProductDataSource, lazyLocalProductDataSource);
        }
      }
    }
    return (app.bill.repository.LocalProductDataSource) lazyLocalProductDataSource;
  }

  /**
   * Adds two memoized sources to the base trio: local products and user products. The user-product
   * source is the same one CatRepository receives.
   */
  private app.data.repository.ProductRepository injectProductRepository(app.data.repository.ProductRepository instance) {
    app.repository.RepositoryBaseInjector.injectAppContext(instance, appContext());
    app.repository.RepositoryBaseInjector.injectExchangeRateRepository(instance, exchangeRateRepository());
    app.repository.RepositoryBaseInjector.injectSettingsDataSource(instance, settingsDataSource());
    app.data.repository.ProductRepositoryMembersInjector.injectLocalDataSource(instance, localProductDataSource());
    app.data.repository.ProductRepositoryMembersInjector.injectUserProductDataSource(instance, userProductDataSource());
    return instance;
  }

  /**
   * Builds a new repository on each call. The BottomFood, ShopProduct, Theme and BottomProp
   * factories use it.
   */
  private app.data.repository.ProductRepository productRepository() {
    return injectProductRepository(new app.data.repository.ProductRepository());
  }

  /**
   * Sets the three base fields directly, plus localDataSource, which is the memoized
   * UserThemeRepository.
   */
  private app.data.repository.ThemeRepository injectThemeRepository(app.data.repository.ThemeRepository instance) {
    instance.dataApiDataSource = appContext();
    instance.rateDataSource = exchangeRateRepository();
    instance.userLocalDataSource = settingsDataSource();
    // Gives ThemeRepository the same theme source that CatRepository gets as its user-theme data
    // source.
    instance.localDataSource = userThemeRepository();
    return instance;
  }

  /**
   * Builds a new repository on each call. The Feed, Theme, CatAndIllustrated and Home factories
   * use it.
   */
  private app.data.repository.ThemeRepository themeRepository() {
    return injectThemeRepository(new app.data.repository.ThemeRepository());
  }

  /**
   * A method reference with no cached field, so there is nothing to race on; each get simply
   * builds a new PostRepository.
   */
  private Provider<app.common.core.data.repository.PostRepository> getPostRepositoryProvider() {
    return this::postRepository;
  }

  private Provider<app.data.repository.PostcardRepository> getPostcardRepositoryProvider() {
    return this::postcardRepository;
  }

  /**
   * Returns a method reference; every get builds a new CollectRepository.
   */
  private Provider<app.data.repository.CollectRepository> getCollectRepositoryProvider() {
    return this::collectRepository;
  }

  /**
   * Each get builds a new ProductRepository over the two shared product data sources.
   */
  private Provider<app.data.repository.ProductRepository> getProductRepositoryProvider() {
    return this::productRepository;
  }

  /**
   * Each get builds a new ThemeRepository over the shared theme data source.
   */
  private Provider<app.data.repository.ThemeRepository> getThemeRepositoryProvider() {
    return this::themeRepository;
  }

  // ---- end of the game screens' bindings

}
