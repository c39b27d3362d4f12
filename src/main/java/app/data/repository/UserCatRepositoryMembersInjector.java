/*
 * Fills the ten injected fields of an existing CatRepository and holds the seven static setters
 * that UserCatRepositoryFactory.get also calls. injectMembers reads each provider once and writes
 * the three shared fields through RepositoryBaseInjector before the seven cat-specific ones. Every
 * setter is one direct assignment to a CatRepository field, so those fields must stay non-private
 * and visible from this package for this class to compile.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.CatBaseDataSource;
import app.bill.repository.CatLocalDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.TransactionDataSource;
import app.bill.repository.UserProductDataSource;
import app.bill.repository.UserThemeRepository;
import app.bill.repository.UserWardrobeDataSource;
import app.bill.repository.WardrobeDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserCatRepositoryMembersInjector implements MembersInjector<CatRepository> {
    /**
     * The ten provider fields match those of UserCatRepositoryFactory one for one; a dependency
     * added to CatRepository needs a provider field, a constructor parameter and a create
     * parameter in both classes.
     */
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<CatLocalDataSource> localDataSource;

    private final Provider<CatBaseDataSource> catBaseDataSource;

    private final Provider<WardrobeDataSource> wardrobeDataSource;

    private final Provider<UserWardrobeDataSource> userWardrobeDataSource;

    private final Provider<UserProductDataSource> userProductDataSource;

    private final Provider<UserThemeRepository> userThemeDataSource;

    private final Provider<TransactionDataSource> transactionDataSource;

    /**
     * Only stores the providers, so building the injector creates no dependency; values are
     * requested in injectMembers.
     */
    public UserCatRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatLocalDataSource> localDataSource,
            Provider<CatBaseDataSource> catBaseDataSource,
            Provider<WardrobeDataSource> wardrobeDataSource,
            Provider<UserWardrobeDataSource> userWardrobeDataSource,
            Provider<UserProductDataSource> userProductDataSource,
            Provider<UserThemeRepository> userThemeDataSource,
            Provider<TransactionDataSource> transactionDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.localDataSource = localDataSource;
        this.catBaseDataSource = catBaseDataSource;
        this.wardrobeDataSource = wardrobeDataSource;
        this.userWardrobeDataSource = userWardrobeDataSource;
        this.userProductDataSource = userProductDataSource;
        this.userThemeDataSource = userThemeDataSource;
        this.transactionDataSource = transactionDataSource;
    }

    /**
     * Makes a new injector on each call and returns it as MembersInjector, so the static setters
     * are reached by class name, not through this object.
     */
    public static MembersInjector<CatRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatLocalDataSource> localDataSource,
            Provider<CatBaseDataSource> catBaseDataSource,
            Provider<WardrobeDataSource> wardrobeDataSource,
            Provider<UserWardrobeDataSource> userWardrobeDataSource,
            Provider<UserProductDataSource> userProductDataSource,
            Provider<UserThemeRepository> userThemeDataSource,
            Provider<TransactionDataSource> transactionDataSource) {
        return new UserCatRepositoryMembersInjector(appDatabase, userSource, settingsSource, localDataSource, catBaseDataSource, wardrobeDataSource, userWardrobeDataSource, userProductDataSource, userThemeDataSource, transactionDataSource);
    }

    /**
     * Reassigns all ten fields on every call, replacing earlier values, and returns nothing
     * because the caller's own instance is modified.
     */
    @Override
    public void injectMembers(CatRepository instance) {
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        // The cat-specific setters follow the base ones; each only assigns its own field, so their
        // relative order changes no outcome, but a throwing provider leaves every later field with
        // its previous value.
        injectLocalDataSource(instance, localDataSource.get());
        injectCatBaseDataSource(instance, catBaseDataSource.get());
        injectWardrobeDataSource(instance, wardrobeDataSource.get());
        injectUserWardrobeDataSource(instance, userWardrobeDataSource.get());
        injectUserProductDataSource(instance, userProductDataSource.get());
        injectUserThemeDataSource(instance, userThemeDataSource.get());
        injectTransactionDataSource(instance, transactionDataSource.get());
    }

    /**
     * Stores the value as given; a null from the provider leaves localDataSource null, and the
     * same holds for each setter below.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.localDataSource")
    public static void injectLocalDataSource(CatRepository instance,
            CatLocalDataSource localDataSource) {
        instance.localDataSource = localDataSource;
    }

    /**
     * Takes its value from the catBaseDataSource provider, which is read once per injectMembers
     * call like the rest.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.catBaseDataSource")
    public static void injectCatBaseDataSource(CatRepository instance,
            CatBaseDataSource catBaseDataSource) {
        instance.catBaseDataSource = catBaseDataSource;
    }

    /**
     * Public so UserCatRepositoryFactory.get can call this and the other setters directly rather
     * than going through injectMembers.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.wardrobeDataSource")
    public static void injectWardrobeDataSource(CatRepository instance,
            WardrobeDataSource wardrobeDataSource) {
        instance.wardrobeDataSource = wardrobeDataSource;
    }

    /**
     * userWardrobeDataSource and wardrobeDataSource are separate fields of separate types; each
     * setter writes only its own.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.userWardrobeDataSource")
    public static void injectUserWardrobeDataSource(CatRepository instance,
            UserWardrobeDataSource userWardrobeDataSource) {
        instance.userWardrobeDataSource = userWardrobeDataSource;
    }

    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.userProductDataSource")
    public static void injectUserProductDataSource(CatRepository instance,
            UserProductDataSource userProductDataSource) {
        instance.userProductDataSource = userProductDataSource;
    }

    /**
     * Accepts a UserThemeRepository, the type the userThemeDataSource provider yields.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.userThemeDataSource")
    public static void injectUserThemeDataSource(CatRepository instance,
            UserThemeRepository userThemeDataSource) {
        instance.userThemeDataSource = userThemeDataSource;
    }

    /**
     * Called last by both injectMembers and UserCatRepositoryFactory.get, so it is the final write
     * on either path.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.UserCatRepository.transactionDataSource")
    public static void injectTransactionDataSource(CatRepository instance,
            TransactionDataSource transactionDataSource) {
        instance.transactionDataSource = transactionDataSource;
    }
}
