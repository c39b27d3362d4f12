package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.BillCateDataSource;
import app.ledger.core.data.source.BillDataSource;
import app.bill.repository.CateLabelDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Injects the three base fields and the category, bill and label data sources into an existing
 * BillCateRepository.
 */
public final class BillCateRepositoryMembersInjector implements MembersInjector<BillCateRepository> {
    /**
     * Providers are resolved once per injectMembers call, in the order the calls appear below.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BillCateDataSource> billCateSourceProvider;

    private final Provider<BillDataSource> billSourceProvider;

    private final Provider<CateLabelDataSource> cateLabelSourceProvider;

    public BillCateRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillCateDataSource> billCateSourceProvider,
            Provider<BillDataSource> billSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.billCateSourceProvider = billCateSourceProvider;
        this.billSourceProvider = billSourceProvider;
        this.cateLabelSourceProvider = cateLabelSourceProvider;
    }

    public static MembersInjector<BillCateRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillCateDataSource> billCateSourceProvider,
            Provider<BillDataSource> billSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        return new BillCateRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billCateSourceProvider,
                billSourceProvider,
                cateLabelSourceProvider);
    }

    /**
     * The signature string is metadata only; the field actually written is the one named in the
     * method body.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BillCateRepository.billCateDataSource")
    public static void injectBillCateDataSource(BillCateRepository instance,
            BillCateDataSource billCateDataSource) {
        instance.billCateDataSource = billCateDataSource;
    }

    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BillCateRepository.billDataSource")
    public static void injectBillDataSource(BillCateRepository instance, BillDataSource billDataSource) {
        // Called from BillCateRepositoryFactory as well, so renaming or removing the field means
        // both classes must change.
        instance.billDataSource = billDataSource;
    }

    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BillCateRepository.cateLabelDataSource")
    public static void injectCateLabelDataSource(BillCateRepository instance,
            CateLabelDataSource cateLabelDataSource) {
        instance.cateLabelDataSource = cateLabelDataSource;
    }

    @Override
    public void injectMembers(BillCateRepository instance) {
        // Base fields are set before the type's own fields; a provider that throws leaves the
        // later fields unset.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectBillCateDataSource(instance, billCateSourceProvider.get());
        injectBillDataSource(instance, billSourceProvider.get());
        injectCateLabelDataSource(instance, cateLabelSourceProvider.get());
    }
}
