/*
 * Sets the dependency fields of a FundAccountRepository created elsewhere, taking one value from
 * each of five providers per injectMembers call and changing the passed instance in place. Its
 * public static setters let other code write fundAccountDataSource or billDao on its own without
 * building an injector.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.dao.BillDao;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.FundAccountDataSource;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base-class fields, fundAccountDataSource and billDao into a FundAccountRepository
 * that already exists.
 */
public final class FundAccountRepositoryMembersInjector implements MembersInjector<FundAccountRepository> {
    /**
     * Supplies the AppContext for the base-class setter; userSource below likewise supplies the
     * ExchangeRateRepository.
     */
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<FundAccountDataSource> fundAccountDataSource;

    private final Provider<BillDao> billDao;

    public FundAccountRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource, Provider<BillDao> billDao) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.fundAccountDataSource = fundAccountDataSource;
        this.billDao = billDao;
    }

    /**
     * Hands back the injector under its MembersInjector interface; the static setters remain
     * reachable by class name.
     */
    public static MembersInjector<FundAccountRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource, Provider<BillDao> billDao) {
        return new FundAccountRepositoryMembersInjector(appDatabase, userSource, settingsSource, fundAccountDataSource, billDao);
    }

    /**
     * Every call asks each provider again and overwrites fields that are already set, so injecting
     * the same repository twice can leave it holding different objects if the providers return new
     * ones.
     */
    @Override
    public void injectMembers(FundAccountRepository instance) {
        // The base-class fields go first, then the fields declared on this class, matching the
        // order FundAccountRepositoryFactory.get uses.
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        injectFundAccountDataSource(instance, fundAccountDataSource.get());
        injectBillDao(instance, billDao.get());
    }

    /**
     * A direct field assignment with no checks, so a null argument is stored as null and the field
     * must stay visible from this package.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.FundAccountRepository.fundAccountDataSource")
    public static void injectFundAccountDataSource(FundAccountRepository instance,
            FundAccountDataSource fundAccountDataSource) {
        instance.fundAccountDataSource = fundAccountDataSource;
    }

    /**
     * Same plain assignment for billDao; it does not read fundAccountDataSource, so the two
     * setters can run in either order.
     */
    @InjectedFieldSignature("app.data.repository.FundAccountRepository.billDao")
    public static void injectBillDao(FundAccountRepository instance, BillDao billDao) {
        instance.billDao = billDao;
    }
}
