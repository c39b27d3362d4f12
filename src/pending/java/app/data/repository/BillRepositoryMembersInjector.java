package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.BillRepository;
import app.ledger.core.data.source.BillDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.FundAccountDataSource;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Injects the base fields plus the bill and fund account data sources into an existing
 * BillRepository.
 */
public final class BillRepositoryMembersInjector implements MembersInjector<BillRepository> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BillDataSource> billSourceProvider;

    private final Provider<FundAccountDataSource> fundAccountSourceProvider;

    public BillRepositoryMembersInjector(Provider<AppContext> contextProvider,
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

    public static MembersInjector<BillRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDataSource> billSourceProvider,
            Provider<FundAccountDataSource> fundAccountSourceProvider) {
        return new BillRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billSourceProvider,
                fundAccountSourceProvider);
    }

    /**
     * The signature string is descriptive metadata and is not used to find the field at runtime in
     * this code.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BillRepository.billDataSource")
    public static void injectBillDataSource(BillRepository instance,
            BillDataSource billDataSource) {
        // Stores the value without checking for null.
        instance.billDataSource = billDataSource;
    }

    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BillRepository.fundAccountDataSource")
    public static void injectFundAccountDataSource(BillRepository instance,
            FundAccountDataSource fundAccountDataSource) {
        instance.fundAccountDataSource = fundAccountDataSource;
    }

    @Override
    public void injectMembers(BillRepository instance) {
        // Base fields go first; if a provider throws, the bill and fund account fields remain
        // unset.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectBillDataSource(instance, billSourceProvider.get());
        injectFundAccountDataSource(instance, fundAccountSourceProvider.get());
    }
}
