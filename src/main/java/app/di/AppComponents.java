/*
 * Declares a dependency-injection component tree. A singleton root has activity-retained and
 * service children. Activities sit below the retained component, fragments and standalone views
 * sit below activities, and views inside fragments sit at the bottom. Each child is attached by a
 * small module that lists it in subcomponents and binds its builder to the matching library
 * builder interface. Each parent implements the entry points that expose its children's builders,
 * so a child can only be built from an existing parent. Scoped objects live as long as their
 * component instance.
 */
package app.di;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewScoped;


import javax.inject.Singleton;

public final class AppComponents {

    /**
     * Private constructor, so the class cannot be instantiated from outside; it only groups the
     * nested component and module types.
     */
    private AppComponents() {
    }

    /**
     * Root component with Singleton scope, so a scoped binding gets one instance per component
     * object. Its modules supply the application context and attach the activity-retained and
     * service subcomponents as children. Implementing the injector interfaces puts their abstract
     * methods on this component. The two builder entry points let the library's managers reach the
     * child builders. Implementing SingletonComponent lets this type stand wherever that library
     * type is expected.
     */
    @Singleton
    @Component(modules = {ApplicationContextModule.class, ActivityRetainedBindingModule.class, ServiceBindingModule.class})
    public abstract static class AppComponent implements ApplicationInjector,
            com.dranorix.kittykeeping.appwidget.BudgetLargeAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.BudgetMidAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.IncomeExpenseAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.SurplusBudgetAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.SurplusLargeAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.SurplusMidAppWidget_GeneratedInjector, com.dranorix.kittykeeping.appwidget.TotalExpenseAppWidget_GeneratedInjector,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    }

    /**
     * View-level component for views inside a fragment, made a child of FragmentSubcomponent by
     * ViewBindingModule; ViewScoped bindings live as long as one instance of it. It installs no
     * modules of its own.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewSubcomponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * Builder with no methods of its own; all of them come from the library's
         * view-with-fragment builder interface, which ViewBindingModule binds it to.
         */
        @Subcomponent.Builder
        public interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Listing ViewSubcomponent in subcomponents makes it a child of the component that installs
     * this module, here FragmentSubcomponent. DisableInstallInCheck lets the module go without an
     * InstallIn annotation, since it is installed by direct listing.
     */
    @dagger.Module(subcomponents = ViewSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewBindingModule {

        /**
         * Binds the concrete builder to the library's builder type, so a request for the generic
         * builder receives ViewSubcomponent's builder.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewSubcomponentBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
    }

    /**
     * Fragment-level component, child of ActivitySubcomponent through FragmentBindingModule, so
     * its bindings can draw on the activity, retained and singleton levels above. It installs the
     * default and androidx ViewModel factory modules at fragment level, plus ViewBindingModule for
     * its own child. A type whose injector interface is not listed has no inject method on this
     * component, so a new injected type needs its injector added here. The view builder entry
     * point hands out builders for views created under these types.
     */
    @FragmentScoped
    @Subcomponent(modules = {dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentModule.class, ViewBindingModule.class, ViewModelFactoryModules.FragmentModule.class})
    public abstract static class FragmentSubcomponent implements
            com.dranorix.kittykeeping.ui.shop.ShopFoodFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.MainBottomPropFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.ShopPropDetailFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.ShopPropFragment_GeneratedInjector,
            app.shop.fragment.ShopThemeFragment_GeneratedInjector,
            app.shop.fragment.ShopProductFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.IllustratedFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.CatListFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.PropFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.FoodFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.MainBottomFoodFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.ImagePreviewFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.TodayBillShareDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.SaveClockShareDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.SaveFinishShareDialog_GeneratedInjector,
            app.ui.dialog.ShareDialog2_GeneratedInjector,
            app.ui.dialog.CatSkinDropDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fragment.MainBottomWardrobeFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.ShareDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.TouristDialog_GeneratedInjector,
            app.ui.dialog.ShareDialog3_GeneratedInjector,
            app.share.dialog.ShareDialogFragment_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.ShareLandscapeDialog_GeneratedInjector,
            app.ui.dialog.ShareLandscapeDialog_GeneratedInjector,
            app.ui.dialog.UpdateHintDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.SharePostcardDialog_GeneratedInjector,
            app.ui.dialog.SharePostcardDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.user.ShareDutyDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.BillBookChooseDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.BillBookChoicesCalendarDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.CurrencyChooseCalendarDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.dialog.MyCurrencyDialog_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundFragment_GeneratedInjector,
            app.ui.dialog.SaveShareDialog_GeneratedInjector,
            app.ui.dialog.SavePasswordDialog_GeneratedInjector,
            app.shopping.editgoods.CateDialog_GeneratedInjector,
            app.shopping.editgoods.ShoppingListDialog_GeneratedInjector,
            app.ui.shoppinglist.UnpurchasedListFragment_GeneratedInjector,
            app.ui.shoppinglist.PurchasedListFragment_GeneratedInjector,
            app.shopping.editgoods.AddGoodsDialog_GeneratedInjector,
            app.shopping.editgoods.EditGoodsDialog_GeneratedInjector,
            dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // Empty builder; its methods come from the library's fragment builder interface, to which
        // FragmentBindingModule binds it.
        @Subcomponent.Builder
        public interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    /**
     * Installed in ActivitySubcomponent, which makes FragmentSubcomponent its child and puts this
     * builder into the activity graph.
     */
    @dagger.Module(subcomponents = FragmentSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentBindingModule {

        /**
         * Exposes the fragment builder under the library's type, which ActivitySubcomponent
         * returns through the fragment builder entry point it implements.
         */
        @Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentSubcomponentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
    }

    /**
     * Component for views not attached to a fragment, child of ActivitySubcomponent through
     * ViewFactoryBindingModule. It shares the ViewScoped annotation with ViewSubcomponent, but the
     * two sit on different branches, so a view-scoped object here is not shared with one created
     * under a fragment.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewFactorySubcomponent implements
            dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Empty builder extending the library's view builder interface; ViewFactoryBindingModule
         * maps that interface to it.
         */
        @Subcomponent.Builder
        public interface ViewFactorySubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    /**
     * Attaches ViewFactorySubcomponent below the activity level. DisableInstallInCheck is needed
     * because the module is listed directly rather than installed by annotation.
     */
    @dagger.Module(subcomponents = ViewFactorySubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewFactoryBindingModule {

        /**
         * Lets the activity component supply this builder when asked for the generic library type,
         * through the view builder entry point it implements.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewFactorySubcomponentBuilder(ViewFactorySubcomponent.ViewFactorySubcomponentBuilder builder);
    }

    /**
     * Activity-level component, built from ActivityRetainedSubcomponent's builder, so each
     * activity instance gets its own graph while sharing the retained and singleton objects above.
     * Its modules provide ViewModel factories and activity-level library bindings, and attach the
     * fragment and standalone-view children. Only types whose injector interface is listed can be
     * injected here. The entry points give the library the default ViewModel factory and the
     * builders for the fragment and view children.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            FragmentBindingModule.class, ViewFactoryBindingModule.class,
            ViewModelFactoryModules.ActivityModule.class})
    public abstract static class ActivitySubcomponent implements
            com.dranorix.kittykeeping.ui.activity.save.ModifySavePlanActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.save.PlanDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.save.CreateSavePlanActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.save.SaveMoneyActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundAccountDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundAccountTransferActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundAccountAddBorrowActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundAccountAddActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.fund.FundAccountTypeActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.timedbill.CateChooseActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.timedbill.CreateTimedBillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.rate.ExchangeRateUpdateActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.rate.MyCurrencyActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.rate.OptionRateActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.rate.ConverterActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.cate.CustomCateAct_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.cate.CateManagerAct_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.exportbill.ExportBillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.importbill.ImportBillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.importbill.ImportBillDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.shopping.CreateShoppingListActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.shopping.ShoppingListActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.shopping.GoodsListActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.shopping.GoodsListPurchasedActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.budget.AddBudgetActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.budget.BudgetActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.budget.CateBudgetActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.budget.BudgetBillListActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.recycle.RecycleFundAccountActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillBookActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.recycle.RecycleBillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.recycle.RecycleBinActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.book.BillBookDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.book.BillBookEditActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity_GeneratedInjector,
            app.share.dialog.LoginActivity_GeneratedInjector,
            app.share.dialog.PhoneLoginActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.MainActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillEditActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillCalendarActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.CateStatisticsActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillTableActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.BillAllDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.TodayBIllActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.StatisticsActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.FeedActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.ShopActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.theme.ThemeAllActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.FieldGuildActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.AchievementActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.ReviewActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.home.ReviewEditActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.CatAndIllustratedActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.shop.WarehouseActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.theme.ThemeActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.postcard.CollectingWindActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.album.AlbumActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.album.AlbumDetailActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.mailbox.MailboxActivity_GeneratedInjector,
            app.share.dialog.UserInfoAct_GeneratedInjector,
            app.share.dialog.UpdateNameActivity_GeneratedInjector,
            app.share.dialog.PhoneBindActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.guide.SplashAct_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.PayActivity_GeneratedInjector,
            app.share.dialog.MineActivity_GeneratedInjector,
            app.share.dialog.VipActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.ReceiveSuccessActivity_GeneratedInjector,
            app.share.dialog.VipPrivilegeActivity_GeneratedInjector,
            app.share.dialog.WebViewActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity_GeneratedInjector,
            app.share.dialog.SettingActivity_GeneratedInjector,
            com.dranorix.kittykeeping.ui.activity.setting.IndividualizationActivity_GeneratedInjector,
            dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // Empty builder inherited from the library's activity builder interface and bound to it by
        // ActivityBindingModule.
        @Subcomponent.Builder
        public interface ActivitySubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }


    /**
     * Installed by ActivityRetainedSubcomponent, which makes ActivitySubcomponent a child of the
     * retained level rather than of the root.
     */
    @dagger.Module(subcomponents = ActivitySubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityBindingModule {

        /**
         * Maps the activity builder to the library type that ActivityRetainedSubcomponent exposes
         * through its activity builder entry point.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivitySubcomponentBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
    }

    /**
     * Activity-retained component, child of the root through ActivityRetainedBindingModule. Its
     * scoped objects belong to one instance of it rather than to one activity component, so
     * activity graphs built beneath it can share them. The lifecycle module and lifecycle entry
     * point expose its retained lifecycle. The activity builder entry point creates
     * ActivitySubcomponent instances.
     */
    @ActivityRetainedScoped
    @Subcomponent(modules = {dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            ActivityBindingModule.class})
    public abstract static class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Builder with no methods of its own; ActivityRetainedBindingModule binds it to the
        // library's retained builder type, which the root hands out through its entry point.
        @Subcomponent.Builder
        public interface ActivityRetainedSubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Listed in AppComponent's modules, which attaches ActivityRetainedSubcomponent to the
     * singleton root.
     */
    @dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedBindingModule {

        /**
         * Binds the retained builder to the library type requested through the root's
         * retained-builder entry point.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedSubcomponentBuilder(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
    }

    /**
     * Service-level component for ServiceScoped bindings, a direct child of the root through
     * ServiceBindingModule; it installs no modules of its own.
     */
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceSubcomponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Empty builder whose methods all come from the library's service builder interface.
         */
        @Subcomponent.Builder
        public interface ServiceSubcomponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    /**
     * Installed in AppComponent, placing ServiceSubcomponent under the root beside the
     * activity-retained branch.
     */
    @dagger.Module(subcomponents = ServiceSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceBindingModule {

        /**
         * Exposes the service builder as the library type returned by the root's service-builder
         * entry point, through which a service obtains its component.
         */
        @Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceSubcomponentBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
    }
}
