/*
 * Creates a CatRepository and fills ten dependency fields on each get call. Three shared fields
 * come through RepositoryBaseInjector and seven cat-specific ones through the static setters of
 * UserCatRepositoryMembersInjector, so all writing of those fields lives in that class and this
 * factory only picks the sources and the order. Every provider is fixed at construction and read
 * exactly once per get.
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
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCatRepositoryFactory implements Factory<CatRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    /**
     * Supplies the CatLocalDataSource written to the repository's localDataSource field.
     */
    private final Provider<CatLocalDataSource> localDataSource;

    private final Provider<CatBaseDataSource> catBaseDataSource;

    private final Provider<WardrobeDataSource> wardrobeDataSource;

    private final Provider<UserWardrobeDataSource> userWardrobeDataSource;

    private final Provider<UserProductDataSource> userProductDataSource;

    /**
     * Supplies the UserThemeRepository that injectUserThemeDataSource stores.
     */
    private final Provider<UserThemeRepository> userThemeDataSource;

    /**
     * Supplies the TransactionDataSource, the last field get sets.
     */
    private final Provider<TransactionDataSource> transactionDataSource;

    /**
     * Each of the ten parameters has a distinct provider type, so passing them in the wrong order
     * fails to compile rather than wiring the wrong dependency; create and
     * UserCatRepositoryMembersInjector use the same order.
     */
    public UserCatRepositoryFactory(Provider<AppContext> appDatabase,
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
     * If any of the ten provider calls throws, the exception leaves get before the return, so the
     * half-filled object is dropped and never reaches the caller.
     */
    @Override
    public CatRepository get() {
        CatRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        // From here the seven cat-specific fields are set in constructor order; each setter
        // assigns only its own field, so this order carries no dependency between them.
        UserCatRepositoryMembersInjector.injectLocalDataSource(instance, localDataSource.get());
        UserCatRepositoryMembersInjector.injectCatBaseDataSource(instance, catBaseDataSource.get());
        UserCatRepositoryMembersInjector.injectWardrobeDataSource(instance, wardrobeDataSource.get());
        UserCatRepositoryMembersInjector.injectUserWardrobeDataSource(instance, userWardrobeDataSource.get());
        UserCatRepositoryMembersInjector.injectUserProductDataSource(instance, userProductDataSource.get());
        UserCatRepositoryMembersInjector.injectUserThemeDataSource(instance, userThemeDataSource.get());
        UserCatRepositoryMembersInjector.injectTransactionDataSource(instance, transactionDataSource.get());
        return instance;
    }

    /**
     * Static shortcut to the constructor taking the same ten providers in the same order; it
     * caches nothing.
     */
    public static UserCatRepositoryFactory create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatLocalDataSource> localDataSource,
            Provider<CatBaseDataSource> catBaseDataSource,
            Provider<WardrobeDataSource> wardrobeDataSource,
            Provider<UserWardrobeDataSource> userWardrobeDataSource,
            Provider<UserProductDataSource> userProductDataSource,
            Provider<UserThemeRepository> userThemeDataSource,
            Provider<TransactionDataSource> transactionDataSource) {
        return new UserCatRepositoryFactory(appDatabase, userSource, settingsSource, localDataSource, catBaseDataSource, wardrobeDataSource, userWardrobeDataSource, userProductDataSource, userThemeDataSource, transactionDataSource);
    }

    /**
     * The returned repository has all ten fields unset until get or a members injector fills them.
     */
    public static CatRepository newInstance() {
        return new CatRepository();
    }
}
