/*
 * Builds a fully wired FundAccountRepository on each get call: it creates the object through
 * newInstance, sets the three fields shared via RepositoryBaseInjector, then sets
 * fundAccountDataSource and billDao through the static setters of
 * FundAccountRepositoryMembersInjector. The five providers are fixed at construction and each is
 * read once per get.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.dao.BillDao;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.FundAccountDataSource;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundAccountRepositoryFactory implements Factory<FundAccountRepository> {
    /**
     * Supplies the AppContext passed to RepositoryBaseInjector.injectAppContext.
     */
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<FundAccountDataSource> fundAccountDataSource;

    private final Provider<BillDao> billDao;

    public FundAccountRepositoryFactory(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource, Provider<BillDao> billDao) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.fundAccountDataSource = fundAccountDataSource;
        this.billDao = billDao;
    }

    /**
     * If any provider throws, the exception leaves get before the return, so no partly filled
     * repository reaches the caller.
     */
    @Override
    public FundAccountRepository get() {
        FundAccountRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        // The setters are reused from the members injector, so both paths write the fields in the
        // same way.
        FundAccountRepositoryMembersInjector.injectFundAccountDataSource(instance, fundAccountDataSource.get());
        FundAccountRepositoryMembersInjector.injectBillDao(instance, billDao.get());
        return instance;
    }

    /**
     * Only forwards to the constructor and caches nothing, so two calls give two factories over
     * the same providers.
     */
    public static FundAccountRepositoryFactory create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource, Provider<BillDao> billDao) {
        return new FundAccountRepositoryFactory(appDatabase, userSource, settingsSource, fundAccountDataSource, billDao);
    }

    /**
     * Public and static so other code can get a bare repository with none of its five fields set
     * yet.
     */
    public static FundAccountRepository newInstance() {
        return new FundAccountRepository();
    }
}
