/*
 * Builds a fresh BillCateRepository on each get() call and fills it from four providers. The
 * constructor and create only store the providers, and nothing is requested from them until get().
 * get() passes the context, exchange-rate repository and settings source to
 * RepositoryBaseInjector. It then passes the category DAO to the static setter on
 * BillCateRepositoryMembersInjector, so both classes write that field through the same method.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.dao.CateDao;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a Provider of BillCateRepository, and each get() returns a
 * separate object built by newInstance.
 */
public final class BillCateRepositoryFactory implements Factory<BillCateRepository> {
    /**
     * The providers are held, not their values, so each get() asks each of the four providers
     * again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<CateDao> billCateSourceProvider;

    public BillCateRepositoryFactory(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateDao> billCateSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.billCateSourceProvider = billCateSourceProvider;
    }

    /**
     * The four parameter types all differ, so arguments passed in the wrong order fail to compile.
     */
    public static BillCateRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateDao> billCateSourceProvider) {
        return new BillCateRepositoryFactory(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billCateSourceProvider);
    }

    /**
     * Calls the no-argument constructor only and returns an object with none of the four injected
     * fields set; get() is what fills them.
     */
    public static BillCateRepository newInstance() {
        return new BillCateRepository();
    }

    @Override
    public BillCateRepository get() {
        // Provider calls happen in the order of the lines below; if one throws, the partly filled
        // instance is dropped because it is never returned.
        BillCateRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        // The setter lives on BillCateRepositoryMembersInjector, which keeps the field write in
        // one place for both this factory and member injection.
        BillCateRepositoryMembersInjector.injectCateDao(instance, billCateSourceProvider.get());
        return instance;
    }
}
