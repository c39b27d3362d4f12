package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.BillRepository;
import app.ledger.core.data.source.BillDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.FundAccountDataSource;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Builds a BillRepository, then sets the base fields and the bill and fund account sources.
 */
public final class BillRepositoryFactory implements Factory<BillRepository> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BillDataSource> billSourceProvider;

    private final Provider<FundAccountDataSource> fundAccountSourceProvider;

    public BillRepositoryFactory(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDataSource> billSourceProvider,
            Provider<FundAccountDataSource> fundAccountSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.billSourceProvider = billSourceProvider;
        this.fundAccountSourceProvider = fundAccountSourceProvider;
    }

    public static BillRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDataSource> billSourceProvider,
            Provider<FundAccountDataSource> fundAccountSourceProvider) {
        return new BillRepositoryFactory(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billSourceProvider,
                fundAccountSourceProvider);
    }

    /**
     * The bare instance has no data sources yet; use get() for a fully injected one.
     */
    public static BillRepository newInstance() {
        return new BillRepository();
    }

    @Override
    public BillRepository get() {
        // A new instance per call; providers are asked once each, in the order below.
        BillRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        // These setters come from BillRepositoryMembersInjector so both paths write the same
        // fields.
        BillRepositoryMembersInjector.injectBillDataSource(instance, billSourceProvider.get());
        BillRepositoryMembersInjector.injectFundAccountDataSource(instance, fundAccountSourceProvider.get());
        return instance;
    }
}
