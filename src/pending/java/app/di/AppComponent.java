package app.di;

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
import com.dranorix.kittykeeping.appwidget.BudgetLargeAppWidget;
import com.dranorix.kittykeeping.appwidget.BudgetMidAppWidget;
import com.dranorix.kittykeeping.appwidget.IncomeExpenseAppWidget;
import com.dranorix.kittykeeping.appwidget.SurplusBudgetAppWidget;
import com.dranorix.kittykeeping.appwidget.SurplusLargeAppWidget;
import com.dranorix.kittykeeping.appwidget.SurplusMidAppWidget;
import com.dranorix.kittykeeping.appwidget.TotalExpenseAppWidget;
import com.dranorix.kittykeeping.data.source.database.KittyDatabase;
import com.dranorix.kittykeeping.ui.home.AchievementActivity;
import com.dranorix.kittykeeping.ui.activity.CatAndIllustratedActivity;
import com.dranorix.kittykeeping.ui.home.FieldGuildActivity;
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity;
import com.dranorix.kittykeeping.ui.activity.PayActivity;
import com.dranorix.kittykeeping.ui.activity.ReceiveSuccessActivity;
import com.dranorix.kittykeeping.ui.activity.StatisticsActivity;
import com.dranorix.kittykeeping.ui.activity.book.BillBookDetailActivity;
import com.dranorix.kittykeeping.ui.activity.book.BillBookEditActivity;
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity;
import com.dranorix.kittykeeping.ui.activity.exportbill.ExportBillActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillBookActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBinActivity;
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleFundAccountActivity;
import com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity;
import com.dranorix.kittykeeping.ui.activity.remind.RemindActivity;
import com.dranorix.kittykeeping.ui.activity.save.CreateSavePlanActivity;
import com.dranorix.kittykeeping.ui.activity.save.ModifySavePlanActivity;
import com.dranorix.kittykeeping.ui.activity.save.PlanDetailActivity;
import com.dranorix.kittykeeping.ui.activity.save.SaveMoneyActivity;
import com.dranorix.kittykeeping.ui.activity.shopping.CreateShoppingListActivity;
import com.dranorix.kittykeeping.ui.activity.shopping.GoodsListActivity;
import com.dranorix.kittykeeping.ui.activity.shopping.GoodsListPurchasedActivity;
import com.dranorix.kittykeeping.ui.activity.shopping.ShoppingListActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.CateChooseActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.CreateTimedBillActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillActivity;
import com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillDetailActivity;
import com.dranorix.kittykeeping.ui.album.AlbumActivity;
import com.dranorix.kittykeeping.ui.album.AlbumDetailActivity;
import com.dranorix.kittykeeping.ui.bill.BillActivity;
import com.dranorix.kittykeeping.ui.bill.BillCalendarActivity;
import com.dranorix.kittykeeping.ui.bill.BillDetailActivity;
import com.dranorix.kittykeeping.ui.bill.BillEditActivity;
import com.dranorix.kittykeeping.ui.bill.BillTableActivity;
import com.dranorix.kittykeeping.ui.bill.CateStatisticsActivity;
import com.dranorix.kittykeeping.ui.bill.cate.CateManagerAct;
import com.dranorix.kittykeeping.ui.bill.cate.CustomCateAct;
import com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity;
import com.dranorix.kittykeeping.ui.budget.AddBudgetActivity;
import com.dranorix.kittykeeping.ui.budget.BudgetActivity;
import com.dranorix.kittykeeping.ui.budget.BudgetBillListActivity;
import com.dranorix.kittykeeping.ui.budget.CateBudgetActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountAddActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountAddBorrowActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountDetailActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountTransferActivity;
import com.dranorix.kittykeeping.ui.fund.FundAccountTypeActivity;
import com.dranorix.kittykeeping.ui.guide.SplashAct;
import com.dranorix.kittykeeping.ui.home.FeedActivity;
import com.dranorix.kittykeeping.ui.home.MainActivity;
import com.dranorix.kittykeeping.ui.mailbox.MailboxActivity;
import com.dranorix.kittykeeping.ui.postcard.CollectingWindActivity;
import com.dranorix.kittykeeping.ui.rate.ConverterActivity;
import com.dranorix.kittykeeping.ui.rate.ExchangeRateUpdateActivity;
import com.dranorix.kittykeeping.ui.rate.MyCurrencyActivity;
import com.dranorix.kittykeeping.ui.rate.OptionRateActivity;
import com.dranorix.kittykeeping.ui.shop.ShopActivity;
import com.dranorix.kittykeeping.ui.shop.WarehouseActivity;
import com.dranorix.kittykeeping.ui.theme.ThemeActivity;
import com.dranorix.kittykeeping.ui.theme.ThemeAllActivity;
import com.dranorix.kittykeeping.ui.user.LoginActivity;
import com.dranorix.kittykeeping.ui.user.MineActivity;
import com.dranorix.kittykeeping.ui.user.PhoneBindActivity;
import com.dranorix.kittykeeping.ui.user.PhoneLoginActivity;
import com.dranorix.kittykeeping.ui.user.SettingActivity;
import com.dranorix.kittykeeping.ui.user.UpdateNameActivity;
import com.dranorix.kittykeeping.ui.user.UserInfoAct;
import com.dranorix.kittykeeping.ui.user.VipActivity;
import com.dranorix.kittykeeping.ui.user.VipPrivilegeActivity;
import com.dranorix.kittykeeping.ui.user.WebViewActivity;
import com.dranorix.kittykeeping.view.BudgetCalculateView;
import com.dranorix.kittykeeping.view.SimpleCalculateView;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import app.appwidget.BudgetLargeAppWidget_MembersInjector;
import app.appwidget.BudgetMidAppWidget_MembersInjector;
import app.appwidget.IncomeExpenseAppWidget_MembersInjector;
import app.appwidget.SurplusBudgetAppWidget_MembersInjector;
import app.appwidget.SurplusLargeAppWidget_MembersInjector;
import app.appwidget.SurplusMidAppWidget_MembersInjector;
import app.appwidget.TotalExpenseAppWidget_MembersInjector;
import app.data.BaseRepository_MembersInjector;
import app.repository.OrderRepository;
import app.data.OrderRepository_Factory;
import app.data.calc.CalculateHelper;
import app.data.dialog.CatSkinRepository;
import app.data.dialog.CatSkinRepository_Factory;
import app.data.dialog.CatSkinRepository_MembersInjector;
import app.data.dialog.DialogRepository;
import app.data.dialog.DialogRepository_Factory;
import app.data.repository.AchievementRepository;
import app.data.repository.AchievementRepository_Factory;
import app.data.repository.AchievementRepository_MembersInjector;
import app.data.repository.AlbumRepository;
import app.data.repository.AlbumRepository_Factory;
import app.data.repository.BillBookRepository;
import app.data.repository.BillBookRepository_Factory;
import app.data.repository.BillBookRepository_MembersInjector;
import app.bill.repository.BillRepository;
import app.data.repository.BillRepositoryFactory;
import app.data.repository.BillRepositoryMembersInjector;
import app.data.repository.BudgetUseCase;
import app.data.repository.BudgetRepositoryFactory;
import app.data.repository.BudgetRepositoryMembersInjector;
import app.data.repository.CatRepository;
import app.data.repository.UserCatRepositoryFactory;
import app.data.repository.UserCatRepositoryMembersInjector;
import app.data.repository.CategoryRepository;
import app.data.repository.CategoryRepository_Factory;
import app.data.repository.CategoryRepository_MembersInjector;
import app.data.repository.CurrencyRepository;
import app.data.repository.CurrencyRepository_Factory;
import app.data.repository.FundAccountRepository;
import app.data.repository.FundAccountRepositoryFactory;
import app.data.repository.FundAccountRepositoryMembersInjector;
import app.data.repository.IllustrationRepository;
import app.data.repository.IllustrationRepository_Factory;
import app.data.repository.IllustrationRepository_MembersInjector;
import app.data.repository.MailRepository;
import app.data.repository.MailRepository_Factory;
import app.data.repository.PostcardRepository;
import app.data.repository.PostcardRepository_Factory;
import app.data.repository.RemindRepository;
import app.data.repository.RemindRepository_Factory;
import app.data.repository.SavePlanRepository;
import app.data.repository.SavePlanRepository_Factory;
import app.data.repository.SavePlanRepository_MembersInjector;
import app.data.repository.ShopRepository;
import app.data.repository.ShopRepository_Factory;
import app.data.repository.ShopRepository_MembersInjector;
import app.data.repository.ShoppingRepository;
import app.data.repository.ShoppingRepository_Factory;
import app.data.repository.ShoppingRepository_MembersInjector;
import app.data.repository.TemplateRepository;
import app.data.repository.TemplateRepository_Factory;
import app.data.repository.TemplateRepository_MembersInjector;
import app.data.repository.TimedBillUseCase;
import app.data.repository.TimedBillRepositoryFactory;
import app.data.repository.TimedBillRepositoryMembersInjector;
import app.data.repository.UserRepository;
import app.data.repository.UserRepository_Factory;
import app.data.repository.UserRepository_MembersInjector;
import app.di.PayViewModel_AssistedFactory;
import app.di.PayViewModel_AssistedFactory_Factory;
import app.di.VipViewModel_AssistedFactory;
import app.di.VipViewModel_AssistedFactory_Factory;
import app.di.dialog.CatSkinDropViewModel_AssistedFactory;
import app.di.dialog.CatSkinDropViewModel_AssistedFactory_Factory;
import app.di.dialog.DialogViewModel_AssistedFactory;
import app.di.dialog.DialogViewModel_AssistedFactory_Factory;
import app.di.dialog.ShoppingGoodsViewModel_AssistedFactory;
import app.di.dialog.ShoppingGoodsViewModel_AssistedFactory_Factory;
import app.di.fragment.BottomFoodViewModel_AssistedFactory;
import app.di.fragment.BottomFoodViewModel_AssistedFactory_Factory;
import app.di.fragment.BottomPropViewModel_AssistedFactory;
import app.di.fragment.BottomPropViewModel_AssistedFactory_Factory;
import app.di.fragment.DownloadViewModel_AssistedFactory;
import app.di.fragment.DownloadViewModel_AssistedFactory_Factory;
import app.di.usecase.CalculateUseCase;
import app.di.viewmodel.BillBookViewModelFactory;
import app.di.viewmodel.BillBookViewModelFactoryProvider;
import app.di.viewmodel.BillCalendarViewModelFactory;
import app.di.viewmodel.BillCalendarViewModelFactoryProvider;
import app.di.viewmodel.BillRemindViewModelFactory;
import app.di.viewmodel.BillRemindViewModelFactoryProvider;
import app.di.viewmodel.BillTableViewModelFactory;
import app.di.viewmodel.BillTableViewModelFactoryProvider;
import app.di.viewmodel.CatAndIllustratedViewModelFactory;
import app.di.viewmodel.CatAndIllustratedViewModelFactoryProvider;
import app.di.viewmodel.ExportBillViewModelFactory;
import app.di.viewmodel.ExportBillViewModelFactoryProvider;
import app.di.viewmodel.GoodsListViewModelFactory;
import app.di.viewmodel.GoodsListViewModelFactoryProvider;
import app.di.viewmodel.RecycleBinViewModelFactory;
import app.di.viewmodel.RecycleBinViewModelFactoryProvider;
import app.di.viewmodel.SaveMoneyViewModelFactory;
import app.di.viewmodel.SaveMoneyViewModelFactoryProvider;
import app.di.viewmodel.ShopProductViewModelFactory;
import app.di.viewmodel.ShopProductViewModelFactoryProvider;
import app.di.viewmodel.ShoppingListViewModelFactory;
import app.di.viewmodel.ShoppingListViewModelFactoryProvider;
import app.di.viewmodel.SplashViewModelFactory;
import app.di.viewmodel.SplashViewModelFactoryProvider;
import app.di.viewmodel.StatisticsViewModelFactory;
import app.di.viewmodel.StatisticsViewModelFactoryProvider;
import app.di.viewmodel.ThemeViewModelFactory;
import app.di.viewmodel.ThemeViewModelFactoryProvider;
import app.di.viewmodel.TimedBillViewModelFactory;
import app.di.viewmodel.TimedBillViewModelFactoryProvider;
import app.di.viewmodel.WebViewModelFactory;
import app.di.viewmodel.WebViewModelFactoryProvider;
import app.module.AppModule;
import app.module.AppModule_ProvideAchievementDaoFactory;
import app.module.AppModule_ProvideBillBookDaoFactory;
import app.module.AppModule_ProvideBillDaoFactory;
import app.module.AppModule_ProvideBillHelperFactory;
import app.module.AppModule_ProvideBudgetDaoFactory;
import app.module.AppModule_ProvideBudgetUseCaseFactory;
import app.module.AppModule_ProvideCalculateHelperFactory;
import app.module.AppModule_ProvideCatDaoFactory;
import app.module.AppModule_ProvideDatabaseFactory;
import app.module.AppModule_ProvideFeedDaoFactory;
import app.module.AppModule_ProvideFilterHelperFactory;
import app.module.AppModule_ProvideFundAccountDaoFactory;
import app.module.AppModule_ProvideFundTypeDaoFactory;
import app.module.AppModule_ProvideGoodsCateDaoFactory;
import app.module.AppModule_ProvideGoodsDaoFactory;
import app.module.AppModule_ProvideIllustrationDaoFactory;
import app.module.AppModule_ProvidePropDaoFactory;
import app.module.AppModule_ProvideSavePlanDaoFactory;
import app.module.AppModule_ProvideSaveRecordDaoFactory;
import app.module.AppModule_ProvideSettingsFactory;
import app.module.AppModule_ProvideShopDaoFactory;
import app.module.AppModule_ProvideShoppingItemDaoFactory;
import app.module.AppModule_ProvideShoppingListDaoFactory;
import app.module.AppModule_ProvideSkinDaoFactory;
import app.module.AppModule_ProvideTaskRunnerFactory;
import app.module.AppModule_ProvideTemplateDaoFactory;
import app.module.AppModule_ProvideTimedBillDaoFactory;
import app.module.AppModule_ProvideTransferDaoFactory;
import app.module.AppModule_ProvideUserDaoFactory;
import app.module.AppModule_ProvideWarehouseDaoFactory;
import app.module.ViewModule;
import app.module.ViewModule_ProvideCalculateUseCaseFactory;
import app.core.common.util.AppSettings;
import app.source.local.AccountStore;
import app.source.local.AccountStore_Factory;
import app.source.local.AccountStore_MembersInjector;
import app.source.local.AchievementStore;
import app.source.local.AchievementStore_Factory;
import app.source.local.AchievementStore_MembersInjector;
import app.source.local.BillStore;
import app.source.local.BillStore_Factory;
import app.source.local.BillStore_MembersInjector;
import app.source.local.BudgetStore;
import app.source.local.BudgetStore_Factory;
import app.source.local.BudgetStore_MembersInjector;
import app.source.local.CatStore;
import app.source.local.CatStore_Factory;
import app.source.local.CatStore_MembersInjector;
import app.source.local.CategoryStore;
import app.source.local.CategoryStore_Factory;
import app.source.local.CategoryStore_MembersInjector;
import app.source.local.FeedStore;
import app.source.local.FeedStore_Factory;
import app.source.local.FeedStore_MembersInjector;
import app.source.local.FundAccountStore;
import app.source.local.FundAccountStore_Factory;
import app.source.local.FundAccountStore_MembersInjector;
import app.source.local.GoodsStore;
import app.source.local.GoodsStore_Factory;
import app.source.local.GoodsStore_MembersInjector;
import app.source.local.IllustrationStore;
import app.source.local.IllustrationStore_Factory;
import app.source.local.IllustrationStore_MembersInjector;
import app.source.local.PropStore;
import app.source.local.PropStore_Factory;
import app.source.local.PropStore_MembersInjector;
import app.source.local.SavePlanStore;
import app.source.local.SavePlanStore_Factory;
import app.source.local.SavePlanStore_MembersInjector;
import app.source.local.ShopStore;
import app.source.local.ShopStore_Factory;
import app.source.local.ShopStore_MembersInjector;
import app.source.local.ShoppingListStore;
import app.source.local.ShoppingListStore_Factory;
import app.source.local.ShoppingListStore_MembersInjector;
import app.source.local.SkinStore;
import app.source.local.SkinStore_Factory;
import app.source.local.SkinStore_MembersInjector;
import app.source.local.StoreHelper;
import app.source.local.TemplateStore;
import app.source.local.TemplateStore_Factory;
import app.source.local.TemplateStore_MembersInjector;
import app.source.local.TimedBillStore;
import app.source.local.TimedBillStore_Factory;
import app.source.local.TimedBillStore_MembersInjector;
import app.source.local.UserStore;
import app.source.local.UserStore_Factory;
import app.source.local.UserStore_MembersInjector;
import app.source.local.WarehouseStore;
import app.source.local.WarehouseStore_Factory;
import app.source.local.WarehouseStore_MembersInjector;
import app.source.local.dao.AchievementDao;
import app.bill.dao.BillBookDao;
import app.bill.dao.BillDao;
import app.source.local.dao.BillHelper;
import app.bill.dao.BudgetDao;
import app.bill.dao.CatDao;
import app.source.local.dao.FeedDao;
import app.source.local.dao.FilterHelper;
import app.source.local.dao.FundAccountDao;
import app.source.local.dao.FundTypeDao;
import app.source.local.dao.GoodsCateDao;
import app.source.local.dao.GoodsDao;
import app.source.local.dao.IllustrationDao;
import app.source.local.dao.PropDao;
import app.source.local.dao.SavePlanDao;
import app.source.local.dao.SaveRecordDao;
import app.source.local.dao.ShopDao;
import app.source.local.dao.ShoppingItemDao;
import app.source.local.dao.ShoppingListDao;
import app.source.local.dao.SkinDao;
import app.source.local.dao.TemplateDao;
import app.source.local.dao.TimedBillDao;
import app.bill.dao.TransferDao;
import app.source.local.dao.UserDao;
import app.source.local.dao.WarehouseDao;
import app.source.remote.Presenter;
import app.source.remote.Presenter_Factory;
import app.source.remote.Presenter_MembersInjector;
import app.source.remote.TaskRunner;
import app.ui.achievement.AchievementViewModel_AssistedFactory;
import app.ui.achievement.AchievementViewModel_AssistedFactory_Factory;
import app.ui.album.AlbumViewModel_AssistedFactory;
import app.ui.album.AlbumViewModel_AssistedFactory_Factory;
import app.ui.bill.BillEditViewModel_AssistedFactory;
import app.ui.bill.BillEditViewModel_AssistedFactory_Factory;
import app.bill.list.BillListFragment;
import app.ui.bill.BillViewModel_AssistedFactory;
import app.ui.bill.BillViewModel_AssistedFactory_Factory;
import app.ui.budget.BudgetViewModel_AssistedFactory;
import app.ui.budget.BudgetViewModel_AssistedFactory_Factory;
import app.ui.dialog.AmountDialog;
import app.ui.dialog.CalendarDialog;
import app.ui.dialog.DateDialog;
import app.ui.dialog.DeleteDialog;
import app.ui.dialog.EditDialog;
import app.ui.dialog.GuideDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MenuDialog;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.PickerDialog;
import app.ui.dialog.RemarkDialog;
import app.ui.dialog.ShareDialog;
import app.ui.dialog.TipDialog;
import app.ui.dialog.sheet.AccountSheet;
import app.ui.dialog.sheet.BookSheet;
import app.ui.dialog.sheet.CategorySheet;
import app.ui.dialog.sheet.CurrencySheet;
import app.ui.dialog.sheet.IconSheet;
import app.ui.dialog.sheet.TimeSheet;
import app.ui.dialog.sheet.TypeSheet;
import app.bill.chart.ChartFragment;
import app.ui.fragment.DetailFragment;
import com.dranorix.kittykeeping.ui.fragment.MonthFragment;
import app.ui.fragment.RankFragment;
import app.ui.fragment.RecordListFragment;
import app.ui.fragment.YearFragment;
import app.ui.fragment.page.ExpensePageFragment;
import app.ui.fragment.page.IncomePageFragment;
import app.ui.fund.FundAccountFragment;
import app.ui.fund.FundAccountViewModel_AssistedFactory;
import app.ui.fund.FundAccountViewModel_AssistedFactory_Factory;
import app.ui.guide.GuideFragment;
import app.ui.guide.WelcomeFragment;
import app.ui.home.FeedViewModel_AssistedFactory;
import app.ui.home.FeedViewModel_AssistedFactory_Factory;
import app.ui.home.HomeViewModel_AssistedFactory;
import app.ui.home.HomeViewModel_AssistedFactory_Factory;
import app.ui.mailbox.MailboxViewModel_AssistedFactory;
import app.ui.mailbox.MailboxViewModel_AssistedFactory_Factory;
import app.ui.postcard.PostcardViewModel_AssistedFactory;
import app.ui.postcard.PostcardViewModel_AssistedFactory_Factory;
import com.dranorix.kittykeeping.ui.shop.FoodFragment;
import app.ui.shop.GoodsFragment;
import com.dranorix.kittykeeping.ui.shop.PropFragment;
import app.ui.shop.ShopViewModel_AssistedFactory;
import app.ui.shop.ShopViewModel_AssistedFactory_Factory;
import app.ui.shop.SkinFragment;
import app.ui.shop.ThemeFragment;
import app.ui.shop.WarehouseFragment;
import app.share.dialog.LoginViewModel_AssistedFactory;
import app.share.dialog.LoginViewModel_AssistedFactory_Factory;
import app.ui.user.MineFragment;
import app.share.dialog.MineViewModel_AssistedFactory;
import app.share.dialog.MineViewModel_AssistedFactory_Factory;
import app.view.BudgetCalculateView_MembersInjector;
import app.view.SimpleCalculateView_MembersInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the application-wide bindings. Scoped ones are kept in the volatile fields, which start as
 * MemoizedSentinel and are replaced once with the real instance. Unscoped ones are rebuilt on
 * every request.
 */
public final class AppComponent extends AppComponents.AppComponent {
  private volatile Provider<AppSettings> settingsProvider;

  private volatile Provider<BillRepository> billRepositoryProvider;

  private volatile Provider<CurrencyRepository> currencyRepositoryProvider;

  private volatile Provider<BudgetUseCase> budgetRepositoryProvider;

  /**
   * Each lazy field starts as its own sentinel, and that sentinel also serves as the lock for the
   * first creation. A shared sentinel would make every binding wait on the same lock.
   */
  private volatile Object lazyStoreHelper = new MemoizedSentinel();

  private volatile Object lazyTaskRunner = new MemoizedSentinel();

  private volatile Object lazyPresenter = new MemoizedSentinel();

  private volatile Object lazyDatabase = new MemoizedSentinel();

  private volatile Object lazyDeviceService = new MemoizedSentinel();

  private volatile Object lazyProfileProvider = new MemoizedSentinel();

  private volatile Object lazyCatalog = new MemoizedSentinel();

  private volatile Object lazyRepository = new MemoizedSentinel();

  private volatile Object lazyCatalogBuilder = new MemoizedSentinel();

  private volatile Object lazyFactory = new MemoizedSentinel();

  private volatile Object lazyUtility = new MemoizedSentinel();

  private volatile Object lazyCalendar = new MemoizedSentinel();

  private volatile Object lazyAnalytics = new MemoizedSentinel();

  private volatile Object lazyPreferences = new MemoizedSentinel();

  private volatile Object lazyMapper = new MemoizedSentinel();

  private volatile Object lazyBackend = new MemoizedSentinel();

  private volatile Object lazyBillCalendar = new MemoizedSentinel();

  private volatile Object lazyPayment = new MemoizedSentinel();

  /**
   * The module is fixed at construction and passed to every provide call. A module whose methods
   * depend on state would see the same instance throughout.
   */
  private final AppModule appModule;

  private final ApplicationContextModule contextModule;

  private AppComponent(AppModule appModule,
      ApplicationContextModule contextModule) {
    this.appModule = appModule;
    this.contextModule = contextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TemplateStore injectTemplateStore(TemplateStore instance) {
    TemplateStore_MembersInjector.injectTemplateDao(instance, provideTemplateDao());
    return instance;
  }

  private Presenter injectPresenter(Presenter instance) {
    Presenter_MembersInjector.injectTaskRunner(instance, provideTaskRunner());
    return instance;
  }

  /**
   * This receives four DAOs, all taken from the same database instance. It runs only once, from
   * fundAccountStore(), because that store is memoized.
   */
  private FundAccountStore injectFundAccountStore(FundAccountStore instance) {
    FundAccountStore_MembersInjector.injectBillDao(instance, provideBillDao());
    FundAccountStore_MembersInjector.injectFundAccountDao(instance, provideFundAccountDao());
    FundAccountStore_MembersInjector.injectFundTypeDao(instance, provideFundTypeDao());
    FundAccountStore_MembersInjector.injectTransferDao(instance, provideTransferDao());
    return instance;
  }

  private IncomeExpenseAppWidget injectIncomeExpenseAppWidget(IncomeExpenseAppWidget instance) {
    IncomeExpenseAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private ShopStore injectShopStore(ShopStore instance) {
    ShopStore_MembersInjector.injectShopDao(instance, provideShopDao());
    return instance;
  }

  private UserStore injectUserStore(UserStore instance) {
    UserStore_MembersInjector.injectUserDao(instance, provideUserDao());
    return instance;
  }

  /**
   * CurrencyRepository receives only the BaseRepository members. Presenter and StoreHelper are
   * shared, while UserStore is new for each repository.
   */
  private CurrencyRepository injectCurrencyRepository(CurrencyRepository instance) {
    BaseRepository_MembersInjector.injectPresenter(instance, presenter());
    BaseRepository_MembersInjector.injectUserStore(instance, userStore());
    BaseRepository_MembersInjector.injectStoreHelper(instance, storeHelper());
    return instance;
  }

  private SurplusBudgetAppWidget injectSurplusBudgetAppWidget(SurplusBudgetAppWidget instance) {
    SurplusBudgetAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private SurplusLargeAppWidget injectSurplusLargeAppWidget(SurplusLargeAppWidget instance) {
    SurplusLargeAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private SurplusMidAppWidget injectSurplusMidAppWidget(SurplusMidAppWidget instance) {
    SurplusMidAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private TotalExpenseAppWidget injectTotalExpenseAppWidget(TotalExpenseAppWidget instance) {
    TotalExpenseAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private PropStore injectPropStore(PropStore instance) {
    PropStore_MembersInjector.injectPropDao(instance, providePropDao());
    return instance;
  }

  private WarehouseStore injectWarehouseStore(WarehouseStore instance) {
    WarehouseStore_MembersInjector.injectWarehouseDao(instance, provideWarehouseDao());
    return instance;
  }

  private IllustrationStore injectIllustrationStore(IllustrationStore instance) {
    IllustrationStore_MembersInjector.injectIllustrationDao(instance, provideIllustrationDao());
    return instance;
  }

  private SkinStore injectSkinStore(SkinStore instance) {
    SkinStore_MembersInjector.injectSkinDao(instance, provideSkinDao());
    return instance;
  }

  private CatStore injectCatStore(CatStore instance) {
    CatStore_MembersInjector.injectCatDao(instance, provideCatDao());
    return instance;
  }

  // Each memoized binding below is created once, guarded by double-checked locking.
  private KittyDatabase provideDatabase() {
    // The volatile field is copied to a local so the check, the lock and the return all use one
    // read. If the real instance has already been set, the call returns with no locking.
    Object lazyDatabase = this.lazyDatabase;
    if (lazyDatabase instanceof MemoizedSentinel) {
      // The lock is the sentinel object held by this one field, so each memoized binding has its
      // own lock and unrelated bindings never block each other. Once the real instance replaces
      // the sentinel, later callers fail the instanceof test and skip the lock.
      synchronized (lazyDatabase) {
        // The field is read again inside the lock because another thread may have finished
        // creating the instance while this one waited. Without this second read, two database
        // instances could be built.
        lazyDatabase = this.lazyDatabase;
        if (lazyDatabase instanceof MemoizedSentinel) {
          lazyDatabase = AppModule_ProvideDatabaseFactory.provideDatabase(appModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          // reentrantCheck stores the new instance only if the field still holds the sentinel. If
          // creating the binding re-entered this same getter and stored a different instance, it
          // throws instead of silently keeping two database objects.
          this.lazyDatabase = DoubleCheck.reentrantCheck(this.lazyDatabase, lazyDatabase);
        }
      }
    }
    return (KittyDatabase) lazyDatabase;
  }

  /**
   * This is not memoized. Every widget injection builds a new use case with a new bill, currency
   * and budget repository, and all of them share the single AppSettings instance.
   */
  private BudgetUseCase provideBudgetUseCase() {
    return AppModule_ProvideBudgetUseCaseFactory.provideBudgetUseCase(appModule, billRepository(),
        currencyRepository(), budgetRepository(), settings());
  }

  private TaskRunner provideTaskRunner() {
    Object lazyTaskRunner = this.lazyTaskRunner;
    if (lazyTaskRunner instanceof MemoizedSentinel) {
      synchronized (lazyTaskRunner) {
        lazyTaskRunner = this.lazyTaskRunner;
        if (lazyTaskRunner instanceof MemoizedSentinel) {
          // TaskRunner depends on the memoized StoreHelper. The first call here also creates
          // StoreHelper if it does not exist yet, and this happens inside the TaskRunner lock.
          lazyTaskRunner = AppModule_ProvideTaskRunnerFactory.provideTaskRunner(appModule, storeHelper());
          this.lazyTaskRunner = DoubleCheck.reentrantCheck(this.lazyTaskRunner, lazyTaskRunner);
        }
      }
    }
    return (TaskRunner) lazyTaskRunner;
  }

  private BillHelper provideBillHelper() {
    return AppModule_ProvideBillHelperFactory.provideBillHelper(appModule, provideDatabase());
  }

  private ShopDao provideShopDao() {
    return AppModule_ProvideShopDaoFactory.provideShopDao(appModule, provideDatabase());
  }

  private FilterHelper provideFilterHelper() {
    return AppModule_ProvideFilterHelperFactory.provideFilterHelper(appModule, provideDatabase());
  }

  /**
   * ShopStore is memoized in the field lazyBillCalendar. ShopRepository instances in every
   * activity share it.
   */
  private ShopStore shopStore() {
    Object lazyBillCalendar = this.lazyBillCalendar;
    if (lazyBillCalendar instanceof MemoizedSentinel) {
      synchronized (lazyBillCalendar) {
        lazyBillCalendar = this.lazyBillCalendar;
        if (lazyBillCalendar instanceof MemoizedSentinel) {
          lazyBillCalendar = injectShopStore(ShopStore_Factory.newInstance());
          this.lazyBillCalendar = DoubleCheck.reentrantCheck(this.lazyBillCalendar, lazyBillCalendar);
        }
      }
    }
    return (ShopStore) lazyBillCalendar;
  }

  /**
   * CategoryStore is memoized in lazyMapper. It receives a FilterHelper taken from the shared
   * database.
   */
  private CategoryStore categoryStore() {
    Object lazyMapper = this.lazyMapper;
    if (lazyMapper instanceof MemoizedSentinel) {
      synchronized (lazyMapper) {
        lazyMapper = this.lazyMapper;
        if (lazyMapper instanceof MemoizedSentinel) {
          lazyMapper = injectCategoryStore(CategoryStore_Factory.newInstance());
          this.lazyMapper = DoubleCheck.reentrantCheck(this.lazyMapper, lazyMapper);
        }
      }
    }
    return (CategoryStore) lazyMapper;
  }

  /**
   * This binding is not memoized. Each call builds a new UserStore and injects a new UserDao, so
   * every repository gets its own UserStore.
   */
  private UserStore userStore() {
    return injectUserStore(UserStore_Factory.newInstance());
  }

  private BillDao provideBillDao() {
    return AppModule_ProvideBillDaoFactory.provideBillDao(appModule, provideDatabase());
  }

  /**
   * This binding is not memoized, so each caller, including provideBudgetUseCase, gets its own
   * CurrencyRepository. Each new CurrencyRepository still shares the memoized Presenter and
   * StoreHelper.
   */
  private CurrencyRepository currencyRepository() {
    return injectCurrencyRepository(CurrencyRepository_Factory.newInstance());
  }

  /**
   * BillStore is memoized in lazyDeviceService and shared by the bill, bill book and category
   * repositories.
   */
  private BillStore billStore() {
    Object lazyDeviceService = this.lazyDeviceService;
    if (lazyDeviceService instanceof MemoizedSentinel) {
      synchronized (lazyDeviceService) {
        lazyDeviceService = this.lazyDeviceService;
        if (lazyDeviceService instanceof MemoizedSentinel) {
          lazyDeviceService = injectBillStore(BillStore_Factory.newInstance());
          this.lazyDeviceService = DoubleCheck.reentrantCheck(this.lazyDeviceService, lazyDeviceService);
        }
      }
    }
    return (BillStore) lazyDeviceService;
  }

  private Provider<CurrencyRepository> getCurrencyRepositoryProvider() {
    Provider<CurrencyRepository> provider = this.currencyRepositoryProvider;
    // The null check runs without a lock. Two threads may each create a provider, and one write
    // wins. Both objects behave the same because they hold only the id.
    if (provider == null) {
      provider = new SwitchingProvider<>(2);
      this.currencyRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * A new BillRepository is built on each call. Its BillStore and FundAccountStore are memoized,
   * so all BillRepository instances read through the same two stores.
   */
  private BillRepository billRepository() {
    return injectBillRepository(BillRepositoryFactory.newInstance());
  }

  private SavePlanDao provideSavePlanDao() {
    return AppModule_ProvideSavePlanDaoFactory.provideSavePlanDao(appModule, provideDatabase());
  }

  private Provider<BillRepository> getBillRepositoryProvider() {
    Provider<BillRepository> provider = this.billRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(1);
      this.billRepositoryProvider = provider;
    }
    return provider;
  }

  private SaveRecordDao provideSaveRecordDao() {
    return AppModule_ProvideSaveRecordDaoFactory.provideSaveRecordDao(appModule, provideDatabase());
  }

  private BillBookDao provideBillBookDao() {
    return AppModule_ProvideBillBookDaoFactory.provideBillBookDao(appModule, provideDatabase());
  }

  private ShoppingListDao provideShoppingListDao() {
    return AppModule_ProvideShoppingListDaoFactory.provideShoppingListDao(appModule, provideDatabase());
  }

  private BudgetDao provideBudgetDao() {
    return AppModule_ProvideBudgetDaoFactory.provideBudgetDao(appModule, provideDatabase());
  }

  private ShoppingItemDao provideShoppingItemDao() {
    return AppModule_ProvideShoppingItemDaoFactory.provideShoppingItemDao(appModule, provideDatabase());
  }

  /**
   * BudgetStore is memoized in lazyCatalog and shared by every BudgetRepository.
   */
  private BudgetStore budgetStore() {
    Object lazyCatalog = this.lazyCatalog;
    if (lazyCatalog instanceof MemoizedSentinel) {
      synchronized (lazyCatalog) {
        lazyCatalog = this.lazyCatalog;
        if (lazyCatalog instanceof MemoizedSentinel) {
          lazyCatalog = injectBudgetStore(BudgetStore_Factory.newInstance());
          this.lazyCatalog = DoubleCheck.reentrantCheck(this.lazyCatalog, lazyCatalog);
        }
      }
    }
    return (BudgetStore) lazyCatalog;
  }

  private TimedBillDao provideTimedBillDao() {
    return AppModule_ProvideTimedBillDaoFactory.provideTimedBillDao(appModule, provideDatabase());
  }

  private BudgetUseCase budgetRepository() {
    return injectBudgetRepository(BudgetRepositoryFactory.newInstance());
  }

  private FeedDao provideFeedDao() {
    return AppModule_ProvideFeedDaoFactory.provideFeedDao(appModule, provideDatabase());
  }

  private Provider<BudgetUseCase> getBudgetRepositoryProvider() {
    Provider<BudgetUseCase> provider = this.budgetRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(3);
      this.budgetRepositoryProvider = provider;
    }
    return provider;
  }

  private TransferDao provideTransferDao() {
    return AppModule_ProvideTransferDaoFactory.provideTransferDao(appModule, provideDatabase());
  }

  private PropDao providePropDao() {
    return AppModule_ProvidePropDaoFactory.providePropDao(appModule, provideDatabase());
  }

  private AchievementDao provideAchievementDao() {
    return AppModule_ProvideAchievementDaoFactory.provideAchievementDao(appModule, provideDatabase());
  }

  /**
   * PropStore is memoized in lazyFactory and shared by the cat, cat skin and shop repositories.
   */
  private PropStore propStore() {
    Object lazyFactory = this.lazyFactory;
    if (lazyFactory instanceof MemoizedSentinel) {
      synchronized (lazyFactory) {
        lazyFactory = this.lazyFactory;
        if (lazyFactory instanceof MemoizedSentinel) {
          lazyFactory = injectPropStore(PropStore_Factory.newInstance());
          this.lazyFactory = DoubleCheck.reentrantCheck(this.lazyFactory, lazyFactory);
        }
      }
    }
    return (PropStore) lazyFactory;
  }

  /**
   * AchievementStore is memoized in lazyCatalogBuilder and shared by the achievement and cat
   * repositories.
   */
  private AchievementStore achievementStore() {
    Object lazyCatalogBuilder = this.lazyCatalogBuilder;
    if (lazyCatalogBuilder instanceof MemoizedSentinel) {
      synchronized (lazyCatalogBuilder) {
        lazyCatalogBuilder = this.lazyCatalogBuilder;
        if (lazyCatalogBuilder instanceof MemoizedSentinel) {
          lazyCatalogBuilder = injectAchievementStore(AchievementStore_Factory.newInstance());
          this.lazyCatalogBuilder = DoubleCheck.reentrantCheck(this.lazyCatalogBuilder, lazyCatalogBuilder);
        }
      }
    }
    return (AchievementStore) lazyCatalogBuilder;
  }

  private WarehouseDao provideWarehouseDao() {
    return AppModule_ProvideWarehouseDaoFactory.provideWarehouseDao(appModule, provideDatabase());
  }

  private TemplateDao provideTemplateDao() {
    return AppModule_ProvideTemplateDaoFactory.provideTemplateDao(appModule, provideDatabase());
  }

  /**
   * WarehouseStore is memoized in lazyAnalytics.
   */
  private WarehouseStore warehouseStore() {
    Object lazyAnalytics = this.lazyAnalytics;
    if (lazyAnalytics instanceof MemoizedSentinel) {
      synchronized (lazyAnalytics) {
        lazyAnalytics = this.lazyAnalytics;
        if (lazyAnalytics instanceof MemoizedSentinel) {
          lazyAnalytics = injectWarehouseStore(WarehouseStore_Factory.newInstance());
          this.lazyAnalytics = DoubleCheck.reentrantCheck(this.lazyAnalytics, lazyAnalytics);
        }
      }
    }
    return (WarehouseStore) lazyAnalytics;
  }

  /**
   * TemplateStore is memoized in lazyBackend and shared by the template and category repositories.
   */
  private TemplateStore templateStore() {
    Object lazyBackend = this.lazyBackend;
    if (lazyBackend instanceof MemoizedSentinel) {
      synchronized (lazyBackend) {
        lazyBackend = this.lazyBackend;
        if (lazyBackend instanceof MemoizedSentinel) {
          lazyBackend = injectTemplateStore(TemplateStore_Factory.newInstance());
          this.lazyBackend = DoubleCheck.reentrantCheck(this.lazyBackend, lazyBackend);
        }
      }
    }
    return (TemplateStore) lazyBackend;
  }

  /**
   * StoreHelper has no dependencies and is built with new. It is memoized, so every repository and
   * the TaskRunner see the same one.
   */
  private StoreHelper storeHelper() {
    Object lazyStoreHelper = this.lazyStoreHelper;
    if (lazyStoreHelper instanceof MemoizedSentinel) {
      synchronized (lazyStoreHelper) {
        lazyStoreHelper = this.lazyStoreHelper;
        if (lazyStoreHelper instanceof MemoizedSentinel) {
          lazyStoreHelper = new StoreHelper();
          this.lazyStoreHelper = DoubleCheck.reentrantCheck(this.lazyStoreHelper, lazyStoreHelper);
        }
      }
    }
    return (StoreHelper) lazyStoreHelper;
  }

  /**
   * AppSettings is memoized, so every Provider<AppSettings> handed out through getSettingsProvider
   * returns this one instance.
   */
  private AppSettings settings() {
    Object lazyRepository = this.lazyRepository;
    if (lazyRepository instanceof MemoizedSentinel) {
      synchronized (lazyRepository) {
        lazyRepository = this.lazyRepository;
        if (lazyRepository instanceof MemoizedSentinel) {
          lazyRepository = AppModule_ProvideSettingsFactory.provideSettings(appModule);
          this.lazyRepository = DoubleCheck.reentrantCheck(this.lazyRepository, lazyRepository);
        }
      }
    }
    return (AppSettings) lazyRepository;
  }

  private IllustrationDao provideIllustrationDao() {
    return AppModule_ProvideIllustrationDaoFactory.provideIllustrationDao(appModule, provideDatabase());
  }

  private Provider<AppSettings> getSettingsProvider() {
    Provider<AppSettings> provider = this.settingsProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(0);
      this.settingsProvider = provider;
    }
    return provider;
  }

  /**
   * IllustrationStore is memoized in lazyPreferences.
   */
  private IllustrationStore illustrationStore() {
    Object lazyPreferences = this.lazyPreferences;
    if (lazyPreferences instanceof MemoizedSentinel) {
      synchronized (lazyPreferences) {
        lazyPreferences = this.lazyPreferences;
        if (lazyPreferences instanceof MemoizedSentinel) {
          lazyPreferences = injectIllustrationStore(IllustrationStore_Factory.newInstance());
          this.lazyPreferences = DoubleCheck.reentrantCheck(this.lazyPreferences, lazyPreferences);
        }
      }
    }
    return (IllustrationStore) lazyPreferences;
  }

  /**
   * Presenter is memoized, and creating it also resolves the memoized TaskRunner. Every repository
   * therefore shares one Presenter and one TaskRunner.
   */
  private Presenter presenter() {
    Object lazyPresenter = this.lazyPresenter;
    if (lazyPresenter instanceof MemoizedSentinel) {
      synchronized (lazyPresenter) {
        lazyPresenter = this.lazyPresenter;
        if (lazyPresenter instanceof MemoizedSentinel) {
          // injectPresenter runs before the field is set. If TaskRunner creation ever calls back
          // into presenter(), the sentinel is still present and a second Presenter would be built,
          // which reentrantCheck then rejects.
          lazyPresenter = injectPresenter(Presenter_Factory.newInstance());
          this.lazyPresenter = DoubleCheck.reentrantCheck(this.lazyPresenter, lazyPresenter);
        }
      }
    }
    return (Presenter) lazyPresenter;
  }

  private SkinDao provideSkinDao() {
    return AppModule_ProvideSkinDaoFactory.provideSkinDao(appModule, provideDatabase());
  }

  private FundTypeDao provideFundTypeDao() {
    return AppModule_ProvideFundTypeDaoFactory.provideFundTypeDao(appModule, provideDatabase());
  }

  /**
   * SkinStore is memoized in lazyCalendar.
   */
  private SkinStore skinStore() {
    Object lazyCalendar = this.lazyCalendar;
    if (lazyCalendar instanceof MemoizedSentinel) {
      synchronized (lazyCalendar) {
        lazyCalendar = this.lazyCalendar;
        if (lazyCalendar instanceof MemoizedSentinel) {
          lazyCalendar = injectSkinStore(SkinStore_Factory.newInstance());
          this.lazyCalendar = DoubleCheck.reentrantCheck(this.lazyCalendar, lazyCalendar);
        }
      }
    }
    return (SkinStore) lazyCalendar;
  }

  private UserDao provideUserDao() {
    return AppModule_ProvideUserDaoFactory.provideUserDao(appModule, provideDatabase());
  }

  private CatDao provideCatDao() {
    return AppModule_ProvideCatDaoFactory.provideCatDao(appModule, provideDatabase());
  }

  private FundAccountDao provideFundAccountDao() {
    return AppModule_ProvideFundAccountDaoFactory.provideFundAccountDao(appModule, provideDatabase());
  }

  /**
   * CatStore is memoized in lazyUtility.
   */
  private CatStore catStore() {
    Object lazyUtility = this.lazyUtility;
    if (lazyUtility instanceof MemoizedSentinel) {
      synchronized (lazyUtility) {
        lazyUtility = this.lazyUtility;
        if (lazyUtility instanceof MemoizedSentinel) {
          lazyUtility = injectCatStore(CatStore_Factory.newInstance());
          this.lazyUtility = DoubleCheck.reentrantCheck(this.lazyUtility, lazyUtility);
        }
      }
    }
    return (CatStore) lazyUtility;
  }

  /**
   * FundAccountStore is memoized in lazyProfileProvider. It receives four DAOs from the shared
   * database on first use.
   */
  private FundAccountStore fundAccountStore() {
    Object lazyProfileProvider = this.lazyProfileProvider;
    if (lazyProfileProvider instanceof MemoizedSentinel) {
      synchronized (lazyProfileProvider) {
        lazyProfileProvider = this.lazyProfileProvider;
        if (lazyProfileProvider instanceof MemoizedSentinel) {
          lazyProfileProvider = injectFundAccountStore(FundAccountStore_Factory.newInstance());
          this.lazyProfileProvider = DoubleCheck.reentrantCheck(this.lazyProfileProvider, lazyProfileProvider);
        }
      }
    }
    return (FundAccountStore) lazyProfileProvider;
  }

  private CalculateHelper calculateHelper() {
    Object lazyPayment = this.lazyPayment;
    if (lazyPayment instanceof MemoizedSentinel) {
      synchronized (lazyPayment) {
        lazyPayment = this.lazyPayment;
        if (lazyPayment instanceof MemoizedSentinel) {
          // The helper is created once, with the Presenter and one UserStore taken at that moment.
          // Later calls to userStore() produce other instances that this helper never sees.
          lazyPayment = AppModule_ProvideCalculateHelperFactory.provideCalculateHelper(appModule, presenter(), userStore());
          this.lazyPayment = DoubleCheck.reentrantCheck(this.lazyPayment, lazyPayment);
        }
      }
    }
    return (CalculateHelper) lazyPayment;
  }

  private GoodsDao provideGoodsDao() {
    return AppModule_ProvideGoodsDaoFactory.provideGoodsDao(appModule, provideDatabase());
  }

  private GoodsCateDao provideGoodsCateDao() {
    return AppModule_ProvideGoodsCateDaoFactory.provideGoodsCateDao(appModule, provideDatabase());
  }

  private CategoryStore injectCategoryStore(CategoryStore instance) {
    CategoryStore_MembersInjector.injectFilterHelper(instance, provideFilterHelper());
    return instance;
  }

  private BillStore injectBillStore(BillStore instance) {
    BillStore_MembersInjector.injectBillDao(instance, provideBillDao());
    BillStore_MembersInjector.injectBillBookDao(instance, provideBillBookDao());
    return instance;
  }

  /**
   * The BaseRepository members are injected first, then the BillRepository-specific stores. The
   * order only follows the class hierarchy, because each setter is independent.
   */
  private BillRepository injectBillRepository(BillRepository instance) {
    BaseRepository_MembersInjector.injectPresenter(instance, presenter());
    BaseRepository_MembersInjector.injectUserStore(instance, userStore());
    BaseRepository_MembersInjector.injectStoreHelper(instance, storeHelper());
    BillRepositoryMembersInjector.injectBillStore(instance, billStore());
    BillRepositoryMembersInjector.injectFundAccountStore(instance, fundAccountStore());
    return instance;
  }

  private BudgetStore injectBudgetStore(BudgetStore instance) {
    BudgetStore_MembersInjector.injectBudgetDao(instance, provideBudgetDao());
    return instance;
  }

  private BudgetLargeAppWidget injectBudgetLargeAppWidget(BudgetLargeAppWidget instance) {
    BudgetLargeAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  private BudgetMidAppWidget injectBudgetMidAppWidget(BudgetMidAppWidget instance) {
    BudgetMidAppWidget_MembersInjector.injectRepository(instance, provideBudgetUseCase());
    return instance;
  }

  /**
   * The BaseRepository members are injected first, then the memoized BudgetStore. Every
   * BudgetRepository therefore reads one BudgetStore.
   */
  private BudgetUseCase injectBudgetRepository(BudgetUseCase instance) {
    BaseRepository_MembersInjector.injectPresenter(instance, presenter());
    BaseRepository_MembersInjector.injectUserStore(instance, userStore());
    BaseRepository_MembersInjector.injectStoreHelper(instance, storeHelper());
    BudgetRepositoryMembersInjector.injectBudgetStore(instance, budgetStore());
    return instance;
  }

  private AchievementStore injectAchievementStore(AchievementStore instance) {
    AchievementStore_MembersInjector.injectAchievementDao(instance, provideAchievementDao());
    return instance;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * The widget inject methods below each set one field to a new BudgetUseCase.
   */
  @Override
  public void inject(SurplusLargeAppWidget widget) {
    injectSurplusLargeAppWidget(widget);
  }

  @Override
  public void inject(BudgetMidAppWidget widget) {
    injectBudgetMidAppWidget(widget);
  }

  @Override
  public void inject(IncomeExpenseAppWidget widget) {
    injectIncomeExpenseAppWidget(widget);
  }

  @Override
  public void inject(SurplusMidAppWidget widget) {
    injectSurplusMidAppWidget(widget);
  }

  @Override
  public void inject(TotalExpenseAppWidget widget) {
    injectTotalExpenseAppWidget(widget);
  }

  @Override
  public void inject(BudgetLargeAppWidget widget) {
    injectBudgetLargeAppWidget(widget);
  }

  @Override
  public void inject(SurplusBudgetAppWidget widget) {
    injectSurplusBudgetAppWidget(widget);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * The application has no injected fields, so nothing is done here.
   */
  @Override
  public void injectKittyApplication(KittyApplication application) {
  }

  // Resolves the singleton-scoped providers by id.
  public final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each id must match the number passed to new SwitchingProvider in the get...Provider
      // methods of this class. The ids here (0 to 3) are separate from the ids of the
      // activity-level SwitchingProvider. For example, 1 means BillRepository here but
      // AchievementRepository there.
      switch (id) {
        case 0:
          return (T) settings();
        case 1:
          return (T) billRepository();
        case 2:
          return (T) currencyRepository();
        case 3:
          return (T) budgetRepository();
        default:
          // An id with no case throws AssertionError. This can only happen if a get...Provider
          // method passes a number that this switch does not list.
          throw new AssertionError(id);
      }
    }
  }

  public final class ServiceCImpl extends AppComponents.ServiceSubcomponent {
    private ServiceCImpl(Service service) {
    }
  }

  public final class ServiceCBuilder implements AppComponents.ServiceSubcomponent.ServiceSubcomponentBuilder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public AppComponents.ServiceSubcomponent build() {
      // The builder requires a Service. build() throws IllegalStateException if service() was
      // never called, even though the service is not stored afterward.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here with a NullPointerException, so build() only reports the case where
      // service() was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * This component holds state kept across activity recreation. Its only scoped binding is the
   * lifecycle object, created once per instance.
   */
  public final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedSubcomponent {
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {
    }

    /**
     * Memoized with the same sentinel and double-checked lock as the singleton bindings. Each
     * retained component gets exactly one lifecycle object.
     */
    private Object lifecycle() {
      Object lifecycle = this.lifecycle;
      if (lifecycle instanceof MemoizedSentinel) {
        synchronized (lifecycle) {
          lifecycle = this.lifecycle;
          if (lifecycle instanceof MemoizedSentinel) {
            lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            this.lifecycle = DoubleCheck.reentrantCheck(this.lifecycle, lifecycle);
          }
        }
      }
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Holds the per-activity bindings. Providers are cached in fields on first request, while the
     * repositories and factories they return are rebuilt on each get().
     */
    public final class ActivityCImpl extends AppComponents.ActivitySubcomponent {
      private volatile Provider<DialogViewModel_AssistedFactory> dialogFactoryProvider;

      private volatile Provider<DownloadViewModel_AssistedFactory> downloadFactoryProvider;

      private volatile Provider<ExportBillViewModelFactory> exportBillFactoryProvider;

      private volatile Provider<FeedViewModel_AssistedFactory> feedFactoryProvider;

      private volatile Provider<UserRepository> userRepositoryProvider;

      private volatile Provider<FundAccountViewModel_AssistedFactory> fundAccountFactoryProvider;

      private volatile Provider<ShoppingRepository> shoppingRepositoryProvider;

      private volatile Provider<GoodsListViewModelFactory> goodsListFactoryProvider;

      private volatile Provider<SavePlanRepository> savePlanRepositoryProvider;

      private volatile Provider<HomeViewModel_AssistedFactory> homeFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginFactoryProvider;

      private volatile Provider<MailRepository> mailRepositoryProvider;

      private volatile Provider<MailboxViewModel_AssistedFactory> mailboxFactoryProvider;

      private volatile Provider<MineViewModel_AssistedFactory> mineFactoryProvider;

      private volatile Provider<OrderRepository> orderRepositoryProvider;

      private volatile Provider<PayViewModel_AssistedFactory> payFactoryProvider;

      private volatile Provider<PostcardRepository> postcardRepositoryProvider;

      private volatile Provider<PostcardViewModel_AssistedFactory> postcardFactoryProvider;

      private volatile Provider<app.ui.rate.RateViewModel_AssistedFactory> rateFactoryProvider;

      private volatile Provider<app.di.dialog.RateViewModel_AssistedFactory> dialogRateFactoryProvider;

      private volatile Provider<RecycleBinViewModelFactory> recycleBinFactoryProvider;

      private volatile Provider<SaveMoneyViewModelFactory> saveMoneyFactoryProvider;

      private volatile Provider<ShopProductViewModelFactory> shopProductFactoryProvider;

      private volatile Provider<ShopViewModel_AssistedFactory> shopFactoryProvider;

      private volatile Provider<ShoppingGoodsViewModel_AssistedFactory> shoppingGoodsFactoryProvider;

      private volatile Provider<ShoppingListViewModelFactory> shoppingListFactoryProvider;

      private volatile Provider<SplashViewModelFactory> splashFactoryProvider;

      private volatile Provider<AchievementRepository> achievementRepositoryProvider;

      private volatile Provider<StatisticsViewModelFactory> statisticsFactoryProvider;

      private volatile Provider<CatRepository> catRepositoryProvider;

      private volatile Provider<ThemeViewModelFactory> themeFactoryProvider;

      private volatile Provider<AchievementViewModel_AssistedFactory> achievementFactoryProvider;

      private volatile Provider<TimedBillUseCase> timedBillRepositoryProvider;

      private volatile Provider<AlbumRepository> albumRepositoryProvider;

      private volatile Provider<TimedBillViewModelFactory> timedBillFactoryProvider;

      private volatile Provider<AlbumViewModel_AssistedFactory> albumFactoryProvider;

      private volatile Provider<VipViewModel_AssistedFactory> vipFactoryProvider;

      private volatile Provider<BillBookRepository> billBookRepositoryProvider;

      private volatile Provider<WebViewModelFactory> webViewFactoryProvider;

      private volatile Provider<BillBookViewModelFactory> billBookFactoryProvider;

      private volatile Provider<BillCalendarViewModelFactory> billCalendarFactoryProvider;

      private volatile Provider<CategoryRepository> categoryRepositoryProvider;

      private volatile Provider<TemplateRepository> templateRepositoryProvider;

      private volatile Provider<FundAccountRepository> fundAccountRepositoryProvider;

      private volatile Provider<BillEditViewModel_AssistedFactory> billEditFactoryProvider;

      private volatile Provider<RemindRepository> remindRepositoryProvider;

      private volatile Provider<BillRemindViewModelFactory> billRemindFactoryProvider;

      private volatile Provider<BillTableViewModelFactory> billTableFactoryProvider;

      private volatile Provider<BillViewModel_AssistedFactory> billFactoryProvider;

      private volatile Provider<ShopRepository> shopRepositoryProvider;

      private volatile Provider<BottomFoodViewModel_AssistedFactory> bottomFoodFactoryProvider;

      private volatile Provider<BottomPropViewModel_AssistedFactory> bottomPropFactoryProvider;

      private volatile Provider<BudgetViewModel_AssistedFactory> budgetFactoryProvider;

      private volatile Provider<IllustrationRepository> illustrationRepositoryProvider;

      private volatile Provider<CatAndIllustratedViewModelFactory> catAndIllustratedFactoryProvider;

      private volatile Provider<CatSkinRepository> catSkinRepositoryProvider;

      private volatile Provider<CatSkinDropViewModel_AssistedFactory> catSkinDropFactoryProvider;

      private volatile Provider<DialogRepository> dialogRepositoryProvider;

      /**
       * The activity is kept only so the view model factory can be built for it.
       */
      private final Activity activity;

      private ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      private Provider<FundAccountRepository> getFundAccountRepositoryProvider() {
        Provider<FundAccountRepository> provider = this.fundAccountRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(11);
          this.fundAccountRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<ShopRepository> getShopRepositoryProvider() {
        Provider<ShopRepository> provider = this.shopRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(17);
          this.shopRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * The factory receives Providers rather than instances, so each repository is built only
       * when the factory asks for it, and a new one on each get().
       */
      private FundAccountViewModel_AssistedFactory fundAccountFactory() {
        return FundAccountViewModel_AssistedFactory_Factory.newInstance(getFundAccountRepositoryProvider(),
            getUserRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getBudgetRepositoryProvider(), getBillBookRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      /**
       * The map and the factory are built anew on each call. The application comes from the
       * singleton context module, so every activity uses the same Application.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule),
            viewModelFactoriesMap());
      }

      private Provider<FundAccountViewModel_AssistedFactory> getFundAccountFactoryProvider() {
        Provider<FundAccountViewModel_AssistedFactory> provider = this.fundAccountFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(29);
          this.fundAccountFactoryProvider = provider;
        }
        return provider;
      }

      private app.ui.rate.RateViewModel_AssistedFactory rateFactory() {
        return app.ui.rate.RateViewModel_AssistedFactory_Factory.newInstance(
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private AchievementRepository achievementRepository() {
        return injectAchievementRepository(AchievementRepository_Factory.newInstance());
      }

      private app.di.dialog.RateViewModel_AssistedFactory dialogRateFactory() {
        return app.di.dialog.RateViewModel_AssistedFactory_Factory.newInstance(
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private AchievementViewModel_AssistedFactory achievementFactory() {
        return AchievementViewModel_AssistedFactory_Factory.newInstance(getAchievementRepositoryProvider(),
            getCatRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<AchievementRepository> getAchievementRepositoryProvider() {
        Provider<AchievementRepository> provider = this.achievementRepositoryProvider;
        if (provider == null) {
          // Id 1 here means AchievementRepository. It does not mean the singleton BillRepository,
          // whose id is also 1 in the other SwitchingProvider.
          provider = new SwitchingProvider<>(1);
          this.achievementRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<app.ui.rate.RateViewModel_AssistedFactory> getRateFactoryProvider() {
        Provider<app.ui.rate.RateViewModel_AssistedFactory> provider = this.rateFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(43);
          this.rateFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<AchievementViewModel_AssistedFactory> getAchievementFactoryProvider() {
        Provider<AchievementViewModel_AssistedFactory> provider = this.achievementFactoryProvider;
        if (provider == null) {
          // Id 0 here selects achievementFactory. It is unrelated to singleton id 0, which selects
          // AppSettings.
          provider = new SwitchingProvider<>(0);
          this.achievementFactoryProvider = provider;
        }
        return provider;
      }

      private GoodsListViewModelFactory goodsListFactory() {
        return GoodsListViewModelFactoryProvider.newInstance(getShoppingRepositoryProvider(),
            getCategoryRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<app.di.dialog.RateViewModel_AssistedFactory> getDialogRateFactoryProvider() {
        Provider<app.di.dialog.RateViewModel_AssistedFactory> provider = this.dialogRateFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(44);
          this.dialogRateFactoryProvider = provider;
        }
        return provider;
      }

      private AlbumRepository albumRepository() {
        return injectAlbumRepository(AlbumRepository_Factory.newInstance());
      }

      private Provider<GoodsListViewModelFactory> getGoodsListFactoryProvider() {
        Provider<GoodsListViewModelFactory> provider = this.goodsListFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(31);
          this.goodsListFactoryProvider = provider;
        }
        return provider;
      }

      private RecycleBinViewModelFactory recycleBinFactory() {
        return RecycleBinViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            getCategoryRepositoryProvider(), getBillBookRepositoryProvider(), getFundAccountRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<AlbumRepository> getAlbumRepositoryProvider() {
        Provider<AlbumRepository> provider = this.albumRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(4);
          this.albumRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * This passes thirteen providers. The parameter order must match the constructor of the
       * factory type, or providers of the wrong type reach the wrong parameter.
       */
      private HomeViewModel_AssistedFactory homeFactory() {
        return HomeViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider(),
            getAchievementRepositoryProvider(), AppComponent.this.getCurrencyRepositoryProvider(),
            getBillBookRepositoryProvider(), getCategoryRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), getSavePlanRepositoryProvider(),
            getFundAccountRepositoryProvider(), getCatRepositoryProvider(), getIllustrationRepositoryProvider(),
            getShopRepositoryProvider(), getShoppingRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<RecycleBinViewModelFactory> getRecycleBinFactoryProvider() {
        Provider<RecycleBinViewModelFactory> provider = this.recycleBinFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(45);
          this.recycleBinFactoryProvider = provider;
        }
        return provider;
      }

      private AlbumViewModel_AssistedFactory albumFactory() {
        return AlbumViewModel_AssistedFactory_Factory.newInstance(getAlbumRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<HomeViewModel_AssistedFactory> getHomeFactoryProvider() {
        Provider<HomeViewModel_AssistedFactory> provider = this.homeFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(33);
          this.homeFactoryProvider = provider;
        }
        return provider;
      }

      private RemindRepository remindRepository() {
        return injectRemindRepository(RemindRepository_Factory.newInstance());
      }

      private Provider<AlbumViewModel_AssistedFactory> getAlbumFactoryProvider() {
        Provider<AlbumViewModel_AssistedFactory> provider = this.albumFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          this.albumFactoryProvider = provider;
        }
        return provider;
      }

      private AlbumRepository injectAlbumRepository(AlbumRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      private Provider<RemindRepository> getRemindRepositoryProvider() {
        Provider<RemindRepository> provider = this.remindRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(13);
          this.remindRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Not memoized. Each bill book or user repository gets its own AccountStore, which uses a
       * BillHelper from the shared database.
       */
      private AccountStore accountStore() {
        return injectAccountStore(AccountStore_Factory.newInstance());
      }

      private AccountStore injectAccountStore(AccountStore instance) {
        AccountStore_MembersInjector.injectBillHelper(instance, AppComponent.this.provideBillHelper());
        return instance;
      }

      /**
       * Not memoized, so each SavePlanRepository has its own SavePlanStore over two DAOs from the
       * same database.
       */
      private SavePlanStore savePlanStore() {
        return injectSavePlanStore(SavePlanStore_Factory.newInstance());
      }

      private BillBookRepository billBookRepository() {
        return injectBillBookRepository(BillBookRepository_Factory.newInstance());
      }

      /**
       * The BaseRepository members are injected first. Then come a new AccountStore, the shared
       * BillStore and a new TimedBillStore.
       */
      private BillBookRepository injectBillBookRepository(BillBookRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        BillBookRepository_MembersInjector.injectAccountStore(instance, accountStore());
        BillBookRepository_MembersInjector.injectBillStore(instance, AppComponent.this.billStore());
        BillBookRepository_MembersInjector.injectTimedBillStore(instance, timedBillStore());
        return instance;
      }

      private SavePlanRepository savePlanRepository() {
        return injectSavePlanRepository(SavePlanRepository_Factory.newInstance());
      }

      private Provider<BillBookRepository> getBillBookRepositoryProvider() {
        Provider<BillBookRepository> provider = this.billBookRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(6);
          this.billBookRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * The category and template stores are singletons, so every CategoryRepository in every
       * activity shares them along with BillStore.
       */
      private CategoryRepository injectCategoryRepository(CategoryRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        CategoryRepository_MembersInjector.injectCategoryStore(instance, AppComponent.this.categoryStore());
        CategoryRepository_MembersInjector.injectBillStore(instance, AppComponent.this.billStore());
        CategoryRepository_MembersInjector.injectTemplateStore(instance, AppComponent.this.templateStore());
        return instance;
      }

      private Provider<SavePlanRepository> getSavePlanRepositoryProvider() {
        Provider<SavePlanRepository> provider = this.savePlanRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(34);
          this.savePlanRepositoryProvider = provider;
        }
        return provider;
      }

      private BillBookViewModelFactory billBookFactory() {
        return BillBookViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            getBillBookRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      /**
       * All three stores come from the singleton component, so cat skin data is shared across
       * activities.
       */
      private CatSkinRepository injectCatSkinRepository(CatSkinRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        CatSkinRepository_MembersInjector.injectPropStore(instance, AppComponent.this.propStore());
        CatSkinRepository_MembersInjector.injectCatStore(instance, AppComponent.this.catStore());
        CatSkinRepository_MembersInjector.injectSkinStore(instance, AppComponent.this.skinStore());
        return instance;
      }

      private SaveMoneyViewModelFactory saveMoneyFactory() {
        return SaveMoneyViewModelFactoryProvider.newInstance(getSavePlanRepositoryProvider(),
            getFundAccountRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<BillBookViewModelFactory> getBillBookFactoryProvider() {
        Provider<BillBookViewModelFactory> provider = this.billBookFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(5);
          this.billBookFactoryProvider = provider;
        }
        return provider;
      }

      private TemplateRepository injectTemplateRepository(TemplateRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        TemplateRepository_MembersInjector.injectTemplateStore(instance, AppComponent.this.templateStore());
        return instance;
      }

      private Provider<SaveMoneyViewModelFactory> getSaveMoneyFactoryProvider() {
        Provider<SaveMoneyViewModelFactory> provider = this.saveMoneyFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(46);
          this.saveMoneyFactoryProvider = provider;
        }
        return provider;
      }

      private BillCalendarViewModelFactory billCalendarFactory() {
        return BillCalendarViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private DialogRepository injectDialogRepository(DialogRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      private ShopProductViewModelFactory shopProductFactory() {
        return ShopProductViewModelFactoryProvider.newInstance(getShopRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<BillCalendarViewModelFactory> getBillCalendarFactoryProvider() {
        Provider<BillCalendarViewModelFactory> provider = this.billCalendarFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(7);
          this.billCalendarFactoryProvider = provider;
        }
        return provider;
      }

      private FundAccountRepository injectFundAccountRepository(FundAccountRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        FundAccountRepositoryMembersInjector.injectFundAccountStore(instance, AppComponent.this.fundAccountStore());
        return instance;
      }

      private Provider<ShopProductViewModelFactory> getShopProductFactoryProvider() {
        Provider<ShopProductViewModelFactory> provider = this.shopProductFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(47);
          this.shopProductFactoryProvider = provider;
        }
        return provider;
      }

      private CategoryRepository categoryRepository() {
        return injectCategoryRepository(CategoryRepository_Factory.newInstance());
      }

      private AchievementRepository injectAchievementRepository(AchievementRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        AchievementRepository_MembersInjector.injectAchievementStore(instance, AppComponent.this.achievementStore());
        return instance;
      }

      private ShopViewModel_AssistedFactory shopFactory() {
        return ShopViewModel_AssistedFactory_Factory.newInstance(getOrderRepositoryProvider(),
            getAchievementRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<CategoryRepository> getCategoryRepositoryProvider() {
        Provider<CategoryRepository> provider = this.categoryRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(9);
          this.categoryRepositoryProvider = provider;
        }
        return provider;
      }

      private OrderRepository injectOrderRepository(OrderRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      private Provider<ShopViewModel_AssistedFactory> getShopFactoryProvider() {
        Provider<ShopViewModel_AssistedFactory> provider = this.shopFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(48);
          this.shopFactoryProvider = provider;
        }
        return provider;
      }

      private BillEditViewModel_AssistedFactory billEditFactory() {
        return BillEditViewModel_AssistedFactory_Factory.newInstance(getCategoryRepositoryProvider(),
            getBillBookRepositoryProvider(), getTemplateRepositoryProvider(), getFundAccountRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), getCatRepositoryProvider(),
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private MailRepository injectMailRepository(MailRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      /**
       * Not memoized. Each ShoppingRepository builds its own GoodsStore.
       */
      private GoodsStore goodsStore() {
        return injectGoodsStore(GoodsStore_Factory.newInstance());
      }

      private Provider<BillEditViewModel_AssistedFactory> getBillEditFactoryProvider() {
        Provider<BillEditViewModel_AssistedFactory> provider = this.billEditFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(8);
          this.billEditFactoryProvider = provider;
        }
        return provider;
      }

      private PostcardRepository injectPostcardRepository(PostcardRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      private ShoppingGoodsViewModel_AssistedFactory shoppingGoodsFactory() {
        return ShoppingGoodsViewModel_AssistedFactory_Factory.newInstance(getShoppingRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), getCategoryRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private BillRemindViewModelFactory billRemindFactory() {
        return BillRemindViewModelFactoryProvider.newInstance(getRemindRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      /**
       * The shop, warehouse and prop stores are all shared singletons.
       */
      private ShopRepository injectShopRepository(ShopRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        ShopRepository_MembersInjector.injectShopStore(instance, AppComponent.this.shopStore());
        ShopRepository_MembersInjector.injectWarehouseStore(instance, AppComponent.this.warehouseStore());
        ShopRepository_MembersInjector.injectPropStore(instance, AppComponent.this.propStore());
        return instance;
      }

      private Provider<ShoppingGoodsViewModel_AssistedFactory> getShoppingGoodsFactoryProvider() {
        Provider<ShoppingGoodsViewModel_AssistedFactory> provider = this.shoppingGoodsFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(49);
          this.shoppingGoodsFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<BillRemindViewModelFactory> getBillRemindFactoryProvider() {
        Provider<BillRemindViewModelFactory> provider = this.billRemindFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(12);
          this.billRemindFactoryProvider = provider;
        }
        return provider;
      }

      private RemindRepository injectRemindRepository(RemindRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        return instance;
      }

      /**
       * Not memoized. Each ShoppingRepository builds its own list store.
       */
      private ShoppingListStore shoppingListStore() {
        return injectShoppingListStore(ShoppingListStore_Factory.newInstance());
      }

      private BillTableViewModelFactory billTableFactory() {
        return BillTableViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private SavePlanStore injectSavePlanStore(SavePlanStore instance) {
        SavePlanStore_MembersInjector.injectSavePlanDao(instance, AppComponent.this.provideSavePlanDao());
        SavePlanStore_MembersInjector.injectSaveRecordDao(instance, AppComponent.this.provideSaveRecordDao());
        return instance;
      }

      private ShoppingRepository shoppingRepository() {
        return injectShoppingRepository(ShoppingRepository_Factory.newInstance());
      }

      private Provider<BillTableViewModelFactory> getBillTableFactoryProvider() {
        Provider<BillTableViewModelFactory> provider = this.billTableFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(14);
          this.billTableFactoryProvider = provider;
        }
        return provider;
      }

      private SavePlanRepository injectSavePlanRepository(SavePlanRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        SavePlanRepository_MembersInjector.injectSavePlanStore(instance, savePlanStore());
        return instance;
      }

      private Provider<ShoppingRepository> getShoppingRepositoryProvider() {
        Provider<ShoppingRepository> provider = this.shoppingRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(32);
          this.shoppingRepositoryProvider = provider;
        }
        return provider;
      }

      private BillViewModel_AssistedFactory billFactory() {
        return BillViewModel_AssistedFactory_Factory.newInstance(getBillBookRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private GoodsStore injectGoodsStore(GoodsStore instance) {
        GoodsStore_MembersInjector.injectGoodsDao(instance, AppComponent.this.provideGoodsDao());
        GoodsStore_MembersInjector.injectGoodsCateDao(instance, AppComponent.this.provideGoodsCateDao());
        return instance;
      }

      private ShoppingListViewModelFactory shoppingListFactory() {
        return ShoppingListViewModelFactoryProvider.newInstance(getShoppingRepositoryProvider(),
            getCategoryRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<BillViewModel_AssistedFactory> getBillFactoryProvider() {
        Provider<BillViewModel_AssistedFactory> provider = this.billFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(15);
          this.billFactoryProvider = provider;
        }
        return provider;
      }

      private ShoppingListStore injectShoppingListStore(ShoppingListStore instance) {
        ShoppingListStore_MembersInjector.injectShoppingListDao(instance, AppComponent.this.provideShoppingListDao());
        ShoppingListStore_MembersInjector.injectShoppingItemDao(instance, AppComponent.this.provideShoppingItemDao());
        return instance;
      }

      private Provider<ShoppingListViewModelFactory> getShoppingListFactoryProvider() {
        Provider<ShoppingListViewModelFactory> provider = this.shoppingListFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(50);
          this.shoppingListFactoryProvider = provider;
        }
        return provider;
      }

      private BottomFoodViewModel_AssistedFactory bottomFoodFactory() {
        return BottomFoodViewModel_AssistedFactory_Factory.newInstance(getCatRepositoryProvider(),
            getShopRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      /**
       * Both stores are new for each ShoppingRepository. They still reach the same database
       * through the shared DAOs.
       */
      private ShoppingRepository injectShoppingRepository(ShoppingRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        ShoppingRepository_MembersInjector.injectShoppingListStore(instance, shoppingListStore());
        ShoppingRepository_MembersInjector.injectGoodsStore(instance, goodsStore());
        return instance;
      }

      private SplashViewModelFactory splashFactory() {
        return SplashViewModelFactoryProvider.newInstance(getUserRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<BottomFoodViewModel_AssistedFactory> getBottomFoodFactoryProvider() {
        Provider<BottomFoodViewModel_AssistedFactory> provider = this.bottomFoodFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(16);
          this.bottomFoodFactoryProvider = provider;
        }
        return provider;
      }

      private TimedBillStore injectTimedBillStore(TimedBillStore instance) {
        TimedBillStore_MembersInjector.injectTimedBillDao(instance, AppComponent.this.provideTimedBillDao());
        return instance;
      }

      private Provider<SplashViewModelFactory> getSplashFactoryProvider() {
        Provider<SplashViewModelFactory> provider = this.splashFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(51);
          this.splashFactoryProvider = provider;
        }
        return provider;
      }

      private BottomPropViewModel_AssistedFactory bottomPropFactory() {
        return BottomPropViewModel_AssistedFactory_Factory.newInstance(getCatRepositoryProvider(),
            getShopRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private TimedBillUseCase injectTimedBillRepository(TimedBillUseCase instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        TimedBillRepositoryMembersInjector.injectTimedBillStore(instance, timedBillStore());
        return instance;
      }

      private StatisticsViewModelFactory statisticsFactory() {
        return StatisticsViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<BottomPropViewModel_AssistedFactory> getBottomPropFactoryProvider() {
        Provider<BottomPropViewModel_AssistedFactory> provider = this.bottomPropFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(18);
          this.bottomPropFactoryProvider = provider;
        }
        return provider;
      }

      private FeedStore injectFeedStore(FeedStore instance) {
        FeedStore_MembersInjector.injectFeedDao(instance, AppComponent.this.provideFeedDao());
        return instance;
      }

      private Provider<StatisticsViewModelFactory> getStatisticsFactoryProvider() {
        Provider<StatisticsViewModelFactory> provider = this.statisticsFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(52);
          this.statisticsFactoryProvider = provider;
        }
        return provider;
      }

      private BudgetViewModel_AssistedFactory budgetFactory() {
        return BudgetViewModel_AssistedFactory_Factory.newInstance(AppComponent.this.getBudgetRepositoryProvider(),
            AppComponent.this.getCurrencyRepositoryProvider(), AppComponent.this.getBillRepositoryProvider(),
            getCategoryRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      /**
       * Six stores come from the singleton component. Only FeedStore is new for each
       * CatRepository.
       */
      private CatRepository injectCatRepository(CatRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        UserCatRepositoryMembersInjector.injectPropStore(instance, AppComponent.this.propStore());
        UserCatRepositoryMembersInjector.injectAchievementStore(instance, AppComponent.this.achievementStore());
        UserCatRepositoryMembersInjector.injectCatStore(instance, AppComponent.this.catStore());
        UserCatRepositoryMembersInjector.injectSkinStore(instance, AppComponent.this.skinStore());
        UserCatRepositoryMembersInjector.injectWarehouseStore(instance, AppComponent.this.warehouseStore());
        UserCatRepositoryMembersInjector.injectIllustrationStore(instance, AppComponent.this.illustrationStore());
        UserCatRepositoryMembersInjector.injectFeedStore(instance, feedStore());
        return instance;
      }

      private ThemeViewModelFactory themeFactory() {
        return ThemeViewModelFactoryProvider.newInstance(getIllustrationRepositoryProvider(),
            getCatRepositoryProvider(), getShopRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<BudgetViewModel_AssistedFactory> getBudgetFactoryProvider() {
        Provider<BudgetViewModel_AssistedFactory> provider = this.budgetFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(19);
          this.budgetFactoryProvider = provider;
        }
        return provider;
      }

      private UserRepository injectUserRepository(UserRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        UserRepository_MembersInjector.injectAccountStore(instance, accountStore());
        return instance;
      }

      private Provider<ThemeViewModelFactory> getThemeFactoryProvider() {
        Provider<ThemeViewModelFactory> provider = this.themeFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(53);
          this.themeFactoryProvider = provider;
        }
        return provider;
      }

      private CatAndIllustratedViewModelFactory catAndIllustratedFactory() {
        return CatAndIllustratedViewModelFactoryProvider.newInstance(getCatRepositoryProvider(),
            getIllustrationRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private IllustrationRepository injectIllustrationRepository(IllustrationRepository instance) {
        BaseRepository_MembersInjector.injectPresenter(instance, AppComponent.this.presenter());
        BaseRepository_MembersInjector.injectUserStore(instance, AppComponent.this.userStore());
        BaseRepository_MembersInjector.injectStoreHelper(instance, AppComponent.this.storeHelper());
        IllustrationRepository_MembersInjector.injectIllustrationStore(instance, AppComponent.this.illustrationStore());
        return instance;
      }

      /**
       * Not memoized. The bill book repository and the timed bill repository each get a separate
       * TimedBillStore.
       */
      private TimedBillStore timedBillStore() {
        return injectTimedBillStore(TimedBillStore_Factory.newInstance());
      }

      private Provider<CatAndIllustratedViewModelFactory> getCatAndIllustratedFactoryProvider() {
        Provider<CatAndIllustratedViewModelFactory> provider = this.catAndIllustratedFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(20);
          this.catAndIllustratedFactoryProvider = provider;
        }
        return provider;
      }

      private LoginViewModel_AssistedFactory loginFactory() {
        return LoginViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private TimedBillUseCase timedBillRepository() {
        return injectTimedBillRepository(TimedBillRepositoryFactory.newInstance());
      }

      private CatSkinRepository catSkinRepository() {
        return injectCatSkinRepository(CatSkinRepository_Factory.newInstance());
      }

      private Provider<LoginViewModel_AssistedFactory> getLoginFactoryProvider() {
        Provider<LoginViewModel_AssistedFactory> provider = this.loginFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(35);
          this.loginFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<TimedBillUseCase> getTimedBillRepositoryProvider() {
        Provider<TimedBillUseCase> provider = this.timedBillRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(55);
          this.timedBillRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<CatSkinRepository> getCatSkinRepositoryProvider() {
        Provider<CatSkinRepository> provider = this.catSkinRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(23);
          this.catSkinRepositoryProvider = provider;
        }
        return provider;
      }

      private MailboxViewModel_AssistedFactory mailboxFactory() {
        return MailboxViewModel_AssistedFactory_Factory.newInstance(getMailRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private TimedBillViewModelFactory timedBillFactory() {
        return TimedBillViewModelFactoryProvider.newInstance(getTimedBillRepositoryProvider(),
            getCategoryRepositoryProvider(), getFundAccountRepositoryProvider(), getBillBookRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private CatSkinDropViewModel_AssistedFactory catSkinDropFactory() {
        return CatSkinDropViewModel_AssistedFactory_Factory.newInstance(getCatSkinRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<MailboxViewModel_AssistedFactory> getMailboxFactoryProvider() {
        Provider<MailboxViewModel_AssistedFactory> provider = this.mailboxFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(36);
          this.mailboxFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<TimedBillViewModelFactory> getTimedBillFactoryProvider() {
        Provider<TimedBillViewModelFactory> provider = this.timedBillFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(54);
          this.timedBillFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<CatSkinDropViewModel_AssistedFactory> getCatSkinDropFactoryProvider() {
        Provider<CatSkinDropViewModel_AssistedFactory> provider = this.catSkinDropFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(22);
          this.catSkinDropFactoryProvider = provider;
        }
        return provider;
      }

      // View model factories keyed by the view model class name.
      @SuppressWarnings({"unchecked", "rawtypes"})
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoriesMap() {
        // 39 is the expected entry count and matches the puts below. It only sizes the map, so a
        // wrong value changes capacity, not contents.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(39)
            .put("com.dranorix.kittykeeping.ui.achievement.AchievementViewModel", (Provider) getAchievementFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.album.AlbumViewModel", (Provider) getAlbumFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel", (Provider) getBillBookFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillCalendarViewModel", (Provider) getBillCalendarFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.bill.BillEditViewModel", (Provider) getBillEditFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillRemindViewModel", (Provider) getBillRemindFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.BillTableViewModel", (Provider) getBillTableFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.bill.BillViewModel", (Provider) getBillFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.fragment.BottomFoodViewModel", (Provider) getBottomFoodFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.fragment.BottomPropViewModel", (Provider) getBottomPropFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.budget.BudgetViewModel", (Provider) getBudgetFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel", (Provider) getCatAndIllustratedFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel", (Provider) getCatSkinDropFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel", (Provider) getDialogFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.fragment.DownloadViewModel", (Provider) getDownloadFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel", (Provider) getExportBillFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.home.FeedViewModel", (Provider) getFeedFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.fund.FundAccountViewModel", (Provider) getFundAccountFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel", (Provider) getGoodsListFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.home.HomeViewModel", (Provider) getHomeFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.user.LoginViewModel", (Provider) getLoginFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.mailbox.MailboxViewModel", (Provider) getMailboxFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.user.MineViewModel", (Provider) getMineFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.PayViewModel", (Provider) getPayFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.postcard.PostcardViewModel", (Provider) getPostcardFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.rate.RateViewModel", (Provider) getRateFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.dialog.RateViewModel", (Provider) getDialogRateFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel", (Provider) getRecycleBinFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel", (Provider) getSaveMoneyFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel", (Provider) getShopProductFactoryProvider())
            .put("com.dranorix.kittykeeping.ui.shop.ShopViewModel", (Provider) getShopFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel", (Provider) getShoppingGoodsFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel", (Provider) getShoppingListFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.SplashViewModel", (Provider) getSplashFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel", (Provider) getStatisticsFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel", (Provider) getThemeFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel", (Provider) getTimedBillFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.VipViewModel", (Provider) getVipFactoryProvider())
            .put("com.dranorix.kittykeeping.viewmodel.activity.WebViewModel", (Provider) getWebViewFactoryProvider()).build();
      }

      /**
       * Not memoized, so each CatRepository gets its own FeedStore.
       */
      private FeedStore feedStore() {
        return injectFeedStore(FeedStore_Factory.newInstance());
      }

      private TemplateRepository templateRepository() {
        return injectTemplateRepository(TemplateRepository_Factory.newInstance());
      }

      private MineViewModel_AssistedFactory mineFactory() {
        return MineViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider(),
            AppComponent.this.getBillRepositoryProvider(), getBillBookRepositoryProvider(),
            getAchievementRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private CatRepository catRepository() {
        return injectCatRepository(UserCatRepositoryFactory.newInstance());
      }

      private Provider<TemplateRepository> getTemplateRepositoryProvider() {
        Provider<TemplateRepository> provider = this.templateRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(10);
          this.templateRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<MineViewModel_AssistedFactory> getMineFactoryProvider() {
        Provider<MineViewModel_AssistedFactory> provider = this.mineFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(38);
          this.mineFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<CatRepository> getCatRepositoryProvider() {
        Provider<CatRepository> provider = this.catRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(2);
          this.catRepositoryProvider = provider;
        }
        return provider;
      }

      private DialogRepository dialogRepository() {
        return injectDialogRepository(DialogRepository_Factory.newInstance());
      }

      private OrderRepository orderRepository() {
        return injectOrderRepository(OrderRepository_Factory.newInstance());
      }

      private UserRepository userRepository() {
        return injectUserRepository(UserRepository_Factory.newInstance());
      }

      private Provider<DialogRepository> getDialogRepositoryProvider() {
        Provider<DialogRepository> provider = this.dialogRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(25);
          this.dialogRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<OrderRepository> getOrderRepositoryProvider() {
        Provider<OrderRepository> provider = this.orderRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(40);
          this.orderRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<UserRepository> getUserRepositoryProvider() {
        Provider<UserRepository> provider = this.userRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(30);
          this.userRepositoryProvider = provider;
        }
        return provider;
      }

      private DialogViewModel_AssistedFactory dialogFactory() {
        return DialogViewModel_AssistedFactory_Factory.newInstance(getDialogRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private PayViewModel_AssistedFactory payFactory() {
        return PayViewModel_AssistedFactory_Factory.newInstance(getOrderRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private IllustrationRepository illustrationRepository() {
        return injectIllustrationRepository(IllustrationRepository_Factory.newInstance());
      }

      private Provider<DialogViewModel_AssistedFactory> getDialogFactoryProvider() {
        Provider<DialogViewModel_AssistedFactory> provider = this.dialogFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(24);
          this.dialogFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<PayViewModel_AssistedFactory> getPayFactoryProvider() {
        Provider<PayViewModel_AssistedFactory> provider = this.payFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(39);
          this.payFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<IllustrationRepository> getIllustrationRepositoryProvider() {
        Provider<IllustrationRepository> provider = this.illustrationRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(21);
          this.illustrationRepositoryProvider = provider;
        }
        return provider;
      }

      private DownloadViewModel_AssistedFactory downloadFactory() {
        return DownloadViewModel_AssistedFactory_Factory.newInstance(AppComponent.this.getCurrencyRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private MailRepository mailRepository() {
        return injectMailRepository(MailRepository_Factory.newInstance());
      }

      private VipViewModel_AssistedFactory vipFactory() {
        return VipViewModel_AssistedFactory_Factory.newInstance(getOrderRepositoryProvider(),
            getUserRepositoryProvider(), getBillBookRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<DownloadViewModel_AssistedFactory> getDownloadFactoryProvider() {
        Provider<DownloadViewModel_AssistedFactory> provider = this.downloadFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(26);
          this.downloadFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<MailRepository> getMailRepositoryProvider() {
        Provider<MailRepository> provider = this.mailRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(37);
          this.mailRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<VipViewModel_AssistedFactory> getVipFactoryProvider() {
        Provider<VipViewModel_AssistedFactory> provider = this.vipFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(56);
          this.vipFactoryProvider = provider;
        }
        return provider;
      }

      private ExportBillViewModelFactory exportBillFactory() {
        return ExportBillViewModelFactoryProvider.newInstance(AppComponent.this.getBillRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private PostcardRepository postcardRepository() {
        return injectPostcardRepository(PostcardRepository_Factory.newInstance());
      }

      private WebViewModelFactory webViewFactory() {
        return WebViewModelFactoryProvider.newInstance(getUserRepositoryProvider(),
            AppComponent.this.getSettingsProvider());
      }

      private Provider<ExportBillViewModelFactory> getExportBillFactoryProvider() {
        Provider<ExportBillViewModelFactory> provider = this.exportBillFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(27);
          this.exportBillFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<PostcardRepository> getPostcardRepositoryProvider() {
        Provider<PostcardRepository> provider = this.postcardRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(42);
          this.postcardRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<WebViewModelFactory> getWebViewFactoryProvider() {
        Provider<WebViewModelFactory> provider = this.webViewFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(57);
          this.webViewFactoryProvider = provider;
        }
        return provider;
      }

      private FeedViewModel_AssistedFactory feedFactory() {
        return FeedViewModel_AssistedFactory_Factory.newInstance(getCatRepositoryProvider(),
            getIllustrationRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private PostcardViewModel_AssistedFactory postcardFactory() {
        return PostcardViewModel_AssistedFactory_Factory.newInstance(getAchievementRepositoryProvider(),
            getPostcardRepositoryProvider(), AppComponent.this.getSettingsProvider());
      }

      private Provider<FeedViewModel_AssistedFactory> getFeedFactoryProvider() {
        Provider<FeedViewModel_AssistedFactory> provider = this.feedFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(28);
          this.feedFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<PostcardViewModel_AssistedFactory> getPostcardFactoryProvider() {
        Provider<PostcardViewModel_AssistedFactory> provider = this.postcardFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(41);
          this.postcardFactoryProvider = provider;
        }
        return provider;
      }

      private FundAccountRepository fundAccountRepository() {
        return injectFundAccountRepository(FundAccountRepositoryFactory.newInstance());
      }

      private ShopRepository shopRepository() {
        return injectShopRepository(ShopRepository_Factory.newInstance());
      }

      /**
       * This applies the same injection as injectSavePlanRepository to the given instance and
       * returns it.
       */
      private SavePlanRepository injectSavePlanRepositoryAlias(SavePlanRepository instance) {
        return injectSavePlanRepository(instance);
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // A singleton set is returned because the activity has exactly one view model factory.
        return Collections.singleton(viewModelFactory());
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * The activity inject methods have empty bodies, because these activities have no injected
       * fields. Their view models come through the view model factory instead.
       */
      @Override
      public void inject(CreateSavePlanActivity activity) {
      }

      @Override
      public void inject(StatisticsActivity activity) {
      }

      @Override
      public void inject(MainActivity activity) {
      }

      @Override
      public void inject(BillTableActivity activity) {
      }

      @Override
      public void inject(ShoppingListActivity activity) {
      }

      @Override
      public void inject(RecycleBinActivity activity) {
      }

      @Override
      public void inject(BillBookEditActivity activity) {
      }

      @Override
      public void inject(AlbumDetailActivity activity) {
      }

      @Override
      public void inject(ConverterActivity activity) {
      }

      @Override
      public void inject(WebViewActivity activity) {
      }

      @Override
      public void inject(BillRemindSettingActivity activity) {
      }

      @Override
      public void inject(PlanDetailActivity activity) {
      }

      @Override
      public void inject(FundAccountTransferActivity activity) {
      }

      @Override
      public void inject(ImagePreviewActivity activity) {
      }

      @Override
      public void inject(BillActivity activity) {
      }

      @Override
      public void inject(SplashAct act) {
      }

      @Override
      public void inject(ReceiveSuccessActivity activity) {
      }

      @Override
      public void inject(MyCurrencyActivity activity) {
      }

      @Override
      public void inject(TimedBillDetailActivity activity) {
      }

      @Override
      public void inject(BillSearchActivity activity) {
      }

      @Override
      public void inject(CollectingWindActivity activity) {
      }

      @Override
      public void inject(BillEditActivity activity) {
      }

      @Override
      public void inject(SaveMoneyActivity activity) {
      }

      @Override
      public void inject(MineActivity activity) {
      }

      @Override
      public void inject(CatAndIllustratedActivity activity) {
      }

      @Override
      public void inject(UserInfoAct act) {
      }

      @Override
      public void inject(WarehouseActivity activity) {
      }

      @Override
      public void inject(FundAccountAddBorrowActivity activity) {
      }

      @Override
      public void inject(PayActivity activity) {
      }

      @Override
      public void inject(AddBudgetActivity activity) {
      }

      @Override
      public void inject(AlbumActivity activity) {
      }

      @Override
      public void inject(BillBookDetailActivity activity) {
      }

      @Override
      public void inject(CateBudgetActivity activity) {
      }

      @Override
      public void inject(BudgetBillListActivity activity) {
      }

      @Override
      public void inject(RecycleFundAccountActivity activity) {
      }

      @Override
      public void inject(GoodsListActivity activity) {
      }

      @Override
      public void inject(UpdateNameActivity activity) {
      }

      @Override
      public void inject(CreateTimedBillActivity activity) {
      }

      @Override
      public void inject(FundAccountTypeActivity activity) {
      }

      @Override
      public void inject(AchievementActivity activity) {
      }

      @Override
      public void inject(ExchangeRateUpdateActivity activity) {
      }

      @Override
      public void inject(ModifySavePlanActivity activity) {
      }

      @Override
      public void inject(VipPrivilegeActivity activity) {
      }

      @Override
      public void inject(LoginActivity activity) {
      }

      @Override
      public void inject(CateChooseActivity activity) {
      }

      @Override
      public void inject(CateStatisticsActivity activity) {
      }

      @Override
      public void inject(CreateShoppingListActivity activity) {
      }

      @Override
      public void inject(CustomCateAct act) {
      }

      @Override
      public void inject(ThemeActivity activity) {
      }

      @Override
      public void inject(ShopActivity activity) {
      }

      @Override
      public void inject(BillDetailActivity activity) {
      }

      @Override
      public void inject(FundAccountAddActivity activity) {
      }

      @Override
      public void inject(CateManagerAct act) {
      }

      @Override
      public void inject(BudgetActivity activity) {
      }

      @Override
      public void inject(GoodsListPurchasedActivity activity) {
      }

      @Override
      public void inject(MailboxActivity activity) {
      }

      @Override
      public void inject(SettingActivity activity) {
      }

      @Override
      public void inject(TimedBillActivity activity) {
      }

      @Override
      public void inject(RecycleBillBookActivity activity) {
      }

      @Override
      public void inject(BillBookListActivity activity) {
      }

      @Override
      public void inject(FieldGuildActivity activity) {
      }

      @Override
      public void inject(RecycleBillActivity activity) {
      }

      @Override
      public void inject(PhoneLoginActivity activity) {
      }

      @Override
      public void inject(RemindActivity activity) {
      }

      @Override
      public void inject(ThemeAllActivity activity) {
      }

      @Override
      public void inject(OptionRateActivity activity) {
      }

      @Override
      public void inject(BillCalendarActivity activity) {
      }

      @Override
      public void inject(PhoneBindActivity activity) {
      }

      @Override
      public void inject(FundAccountDetailActivity activity) {
      }

      @Override
      public void inject(ExportBillActivity activity) {
      }

      @Override
      public void inject(VipActivity activity) {
      }

      @Override
      public void inject(FeedActivity activity) {
      }

      // Resolves the activity-scoped providers by id.
      public final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each id must match the number passed to new SwitchingProvider in this activity's
          // get...Provider methods. These ids are separate from the singleton SwitchingProvider's
          // ids.
          switch (id) {
            case 0:
              return (T) achievementFactory();
            case 1:
              return (T) achievementRepository();
            case 2:
              return (T) catRepository();
            case 3:
              return (T) albumFactory();
            case 4:
              return (T) albumRepository();
            case 5:
              return (T) billBookFactory();
            case 6:
              return (T) billBookRepository();
            case 7:
              return (T) billCalendarFactory();
            case 8:
              return (T) billEditFactory();
            case 9:
              return (T) categoryRepository();
            case 10:
              return (T) templateRepository();
            case 11:
              return (T) fundAccountRepository();
            case 12:
              return (T) billRemindFactory();
            case 13:
              return (T) remindRepository();
            case 14:
              return (T) billTableFactory();
            case 15:
              return (T) billFactory();
            case 16:
              return (T) bottomFoodFactory();
            case 17:
              return (T) shopRepository();
            case 18:
              return (T) bottomPropFactory();
            case 19:
              return (T) budgetFactory();
            case 20:
              return (T) catAndIllustratedFactory();
            case 21:
              return (T) illustrationRepository();
            case 22:
              return (T) catSkinDropFactory();
            case 23:
              return (T) catSkinRepository();
            case 24:
              return (T) dialogFactory();
            case 25:
              return (T) dialogRepository();
            case 26:
              return (T) downloadFactory();
            case 27:
              return (T) exportBillFactory();
            case 28:
              return (T) feedFactory();
            case 29:
              return (T) fundAccountFactory();
            case 30:
              return (T) userRepository();
            case 31:
              return (T) goodsListFactory();
            case 32:
              return (T) shoppingRepository();
            case 33:
              return (T) homeFactory();
            case 34:
              return (T) savePlanRepository();
            case 35:
              return (T) loginFactory();
            case 36:
              return (T) mailboxFactory();
            case 37:
              return (T) mailRepository();
            case 38:
              return (T) mineFactory();
            case 39:
              return (T) payFactory();
            case 40:
              return (T) orderRepository();
            case 41:
              return (T) postcardFactory();
            case 42:
              return (T) postcardRepository();
            case 43:
              return (T) rateFactory();
            case 44:
              return (T) dialogRateFactory();
            case 45:
              return (T) recycleBinFactory();
            case 46:
              return (T) saveMoneyFactory();
            case 47:
              return (T) shopProductFactory();
            case 48:
              return (T) shopFactory();
            case 49:
              return (T) shoppingGoodsFactory();
            case 50:
              return (T) shoppingListFactory();
            case 51:
              return (T) splashFactory();
            case 52:
              return (T) statisticsFactory();
            case 53:
              return (T) themeFactory();
            case 54:
              return (T) timedBillFactory();
            case 55:
              return (T) timedBillRepository();
            case 56:
              return (T) vipFactory();
            case 57:
              return (T) webViewFactory();
            default:
              // An unknown id throws AssertionError. This happens only if a get...Provider method
              // uses a number that this switch does not list.
              throw new AssertionError(id);
          }
        }
      }

      /**
       * The view is not stored. Only the ViewModule is kept, because calculateUseCase() needs it.
       */
      public final class ViewCImpl extends AppComponents.ViewFactorySubcomponent {
        private final ViewModule viewModule;

        private ViewCImpl(ViewModule viewModule, View view) {
          this.viewModule = viewModule;
        }

        private BudgetCalculateView injectBudgetCalculateView(BudgetCalculateView view) {
          BudgetCalculateView_MembersInjector.injectCalculateUseCase(view, calculateUseCase());
          return view;
        }

        private SimpleCalculateView injectSimpleCalculateView(SimpleCalculateView view) {
          SimpleCalculateView_MembersInjector.injectCalculateUseCase(view, calculateUseCase());
          return view;
        }

        /**
         * A new use case is built on each call, so the two calculator views never share one. Both
         * use the single CalculateHelper and AppSettings.
         */
        private CalculateUseCase calculateUseCase() {
          return ViewModule_ProvideCalculateUseCaseFactory.provideCalculateUseCase(viewModule,
              AppComponent.this.calculateHelper(), AppComponent.this.settings());
        }

        @Override
        public void inject(SimpleCalculateView view) {
          injectSimpleCalculateView(view);
        }

        @Override
        public void inject(BudgetCalculateView view) {
          injectBudgetCalculateView(view);
        }
      }

      public final class ViewCBuilder implements AppComponents.ViewFactorySubcomponent.ViewFactorySubcomponentBuilder {
        private View view;

        private ViewCBuilder() {
        }

        @Override
        public AppComponents.ViewFactorySubcomponent build() {
          // A View must have been set, or build() throws IllegalStateException.
          Preconditions.checkBuilderRequirement(view, View.class);
          // A new ViewModule is created for every view component, so module state is never shared
          // between views.
          return new ViewCImpl(new ViewModule(), view);
        }

        @Override
        public ViewCBuilder view(View view) {
          // Null views are rejected at the setter, so a later build() fails only when the setter
          // was never called.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }
      }

      /**
       * A fragment component lives inside an activity component and reaches its bindings through
       * ActivityCImpl.this.
       */
      public final class FragmentCImpl extends AppComponents.FragmentSubcomponent {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * This uses the enclosing activity's factory map, so fragments can create the same set of
         * view models as their activity. The map is rebuilt on each call.
         */
        private ViewModelProvider.Factory viewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule),
              ActivityCImpl.this.viewModelFactoriesMap());
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.singleton(viewModelFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * The fragment and dialog inject methods have empty bodies, because these classes have no
         * injected fields.
         */
        @Override
        public void inject(SkinFragment fragment) {
        }

        @Override
        public void inject(PropFragment fragment) {
        }

        @Override
        public void inject(TypeSheet sheet) {
        }

        @Override
        public void inject(RankFragment fragment) {
        }

        @Override
        public void inject(AmountDialog dialog) {
        }

        @Override
        public void inject(MenuDialog dialog) {
        }

        @Override
        public void inject(NoticeDialog dialog) {
        }

        @Override
        public void inject(DateDialog dialog) {
        }

        @Override
        public void inject(BookSheet sheet) {
        }

        @Override
        public void inject(GuideDialog dialog) {
        }

        @Override
        public void inject(CurrencySheet sheet) {
        }

        @Override
        public void inject(PickerDialog dialog) {
        }

        @Override
        public void inject(ThemeFragment fragment) {
        }

        @Override
        public void inject(RemarkDialog dialog) {
        }

        @Override
        public void inject(CategorySheet sheet) {
        }

        @Override
        public void inject(BillListFragment fragment) {
        }

        @Override
        public void inject(MineFragment fragment) {
        }

        @Override
        public void inject(DetailFragment fragment) {
        }

        @Override
        public void inject(AccountSheet sheet) {
        }

        @Override
        public void inject(CalendarDialog dialog) {
        }

        @Override
        public void inject(InputDialog dialog) {
        }

        @Override
        public void inject(YearFragment fragment) {
        }

        @Override
        public void inject(EditDialog dialog) {
        }

        @Override
        public void inject(MonthFragment fragment) {
        }

        @Override
        public void inject(GuideFragment fragment) {
        }

        @Override
        public void inject(LoadingDialog dialog) {
        }

        @Override
        public void inject(DeleteDialog dialog) {
        }

        @Override
        public void inject(TimeSheet sheet) {
        }

        @Override
        public void inject(ChartFragment fragment) {
        }

        @Override
        public void inject(WelcomeFragment fragment) {
        }

        @Override
        public void inject(ShareDialog dialog) {
        }

        @Override
        public void inject(IncomePageFragment fragment) {
        }

        @Override
        public void inject(WarehouseFragment fragment) {
        }

        @Override
        public void inject(GoodsFragment fragment) {
        }

        @Override
        public void inject(RecordListFragment fragment) {
        }

        @Override
        public void inject(FundAccountFragment fragment) {
        }

        @Override
        public void inject(ExpensePageFragment fragment) {
        }

        @Override
        public void inject(TipDialog dialog) {
        }

        @Override
        public void inject(FoodFragment fragment) {
        }

        @Override
        public void inject(IconSheet sheet) {
        }

        public final class ViewWithFragmentCImpl extends AppComponents.ViewSubcomponent {
          /**
           * The view is accepted but not kept, because this component provides no bindings.
           */
          private ViewWithFragmentCImpl(View view) {
          }
        }

        public final class ViewWithFragmentCBuilder implements AppComponents.ViewSubcomponent.ViewSubcomponentBuilder {
          private View view;

          private ViewWithFragmentCBuilder() {
          }

          @Override
          public AppComponents.ViewSubcomponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }
        }
      }

      public final class FragmentCBuilder implements AppComponents.FragmentSubcomponent.FragmentSubcomponentBuilder {
        private Fragment fragment;

        private FragmentCBuilder() {
        }

        @Override
        public AppComponents.FragmentSubcomponent build() {
          // The fragment is required. build() throws IllegalStateException if fragment() was never
          // called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }
      }
    }

    public final class ActivityCBuilder implements AppComponents.ActivitySubcomponent.ActivitySubcomponentBuilder {
      private Activity activity;

      private ActivityCBuilder() {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppComponents.ActivitySubcomponent build() {
        // The activity is required. A missing one throws IllegalStateException before the
        // component is built.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }
  }

  public final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
    private ActivityRetainedCBuilder() {
    }

    @Override
    public AppComponents.ActivityRetainedSubcomponent build() {
      // This has no required inputs, so build() never fails.
      return new ActivityRetainedCImpl();
    }
  }

  public static final class Builder {
    private AppModule mainAppModule;

    private ApplicationContextModule appContextModule;

    private Builder() {
    }

    public Builder mainAppModule(AppModule mainAppModule) {
      // Null is rejected immediately. Leaving this unset instead lets build() supply a default
      // AppModule.
      this.mainAppModule = Preconditions.checkNotNull(mainAppModule);
      return this;
    }

    public Builder appContextModule(ApplicationContextModule appContextModule) {
      // Null is rejected immediately. Leaving this unset makes build() throw.
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * Only the AppModule may be left unset; a fresh one is made here. The context module has no
     * default, so a missing one makes checkBuilderRequirement throw IllegalStateException before
     * any component exists.
     */
    public AppComponents.AppComponent build() {
      if (mainAppModule == null) {
        this.mainAppModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(appContextModule, ApplicationContextModule.class);
      return new AppComponent(mainAppModule, appContextModule);
    }
  }
}
