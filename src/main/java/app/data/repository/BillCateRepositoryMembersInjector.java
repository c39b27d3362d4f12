/*
 * Fills the fields of a BillCateRepository that already exists instead of creating one.
 * injectMembers pulls one value from each of four stored providers and writes it. The first three
 * go through RepositoryBaseInjector and the category DAO goes through injectCateDao. injectCateDao
 * is static and public, and BillCateRepositoryFactory reuses it after constructing its own
 * instance, so both classes set the same four values in the same order.
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.dao.CateDao;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Injects the three base fields and the category DAO into an existing BillCateRepository.
 */
public final class BillCateRepositoryMembersInjector implements MembersInjector<BillCateRepository> {
    /**
     * One provider per field written by injectMembers; none is called until injectMembers runs,
     * and each run calls each one again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<CateDao> billCateSourceProvider;

    public BillCateRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateDao> billCateSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.billCateSourceProvider = billCateSourceProvider;
    }

    /**
     * Returns the interface type, so callers see only injectMembers.
     */
    public static MembersInjector<BillCateRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateDao> billCateSourceProvider) {
        return new BillCateRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billCateSourceProvider);
    }

    /**
     * The annotation records the target field by its qualified name as a string; the setter writes
     * the field directly, so a null cateDao is stored as given and the field must stay accessible
     * from this package.
     */
    @InjectedFieldSignature("app.data.repository.BillCateRepository.cateDao")
    public static void injectCateDao(BillCateRepository instance, CateDao cateDao) {
        instance.cateDao = cateDao;
    }

    @Override
    public void injectMembers(BillCateRepository instance) {
        // Calling injectMembers again on the same instance overwrites all four fields with fresh
        // provider results.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectCateDao(instance, billCateSourceProvider.get());
    }
}
