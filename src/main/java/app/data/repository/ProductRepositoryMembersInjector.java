/*
 * Sets the dependencies of a ProductRepository that already exists. It stores five providers and
 * injectMembers asks each of them once. The context, exchange-rate repository and settings source
 * are written through RepositoryBaseInjector. The local and user product sources are written
 * through the two setters here, which are public and static and so can also be called on their own
 * without an injector instance.
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.LocalProductDataSource;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.UserProductDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Fills the fields of an already constructed ProductRepository: three shared base fields through
 * RepositoryBaseInjector, then the two data sources it declares itself.
 */
public final class ProductRepositoryMembersInjector implements MembersInjector<ProductRepository> {
    /**
     * Providers are kept rather than values, so each injectMembers call reads them again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    /**
     * Feeds the localDataSource field through injectLocalDataSource.
     */
    private final Provider<LocalProductDataSource> localDataSourceProvider;

    /**
     * Feeds the userProductDataSource field through injectUserProductDataSource.
     */
    private final Provider<UserProductDataSource> userProductSourceProvider;

    public ProductRepositoryMembersInjector(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<LocalProductDataSource> localDataSourceProvider,
            Provider<UserProductDataSource> userProductSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.userProductSourceProvider = userProductSourceProvider;
    }

    /**
     * Same as the constructor but typed as MembersInjector; all five provider types differ, so a
     * misordered call fails to compile.
     */
    public static MembersInjector<ProductRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<LocalProductDataSource> localDataSourceProvider,
            Provider<UserProductDataSource> userProductSourceProvider) {
        return new ProductRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                localDataSourceProvider,
                userProductSourceProvider);
    }

    /**
     * Writes the field directly with no check, so a null argument clears it; the annotation
     * carries the field's qualified name as a string.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.ProductRepository.localDataSource")
    public static void injectLocalDataSource(ProductRepository instance,
            LocalProductDataSource localDataSource) {
        instance.localDataSource = localDataSource;
    }

    /**
     * Independent of injectLocalDataSource, so calling only one of the two leaves the other field
     * unchanged.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.ProductRepository.userProductDataSource")
    public static void injectUserProductDataSource(ProductRepository instance,
            UserProductDataSource userProductDataSource) {
        instance.userProductDataSource = userProductDataSource;
    }

    @Override
    public void injectMembers(ProductRepository instance) {
        // Base fields go first, so the two fields below are set only after these calls return;
        // if a provider throws, the later fields stay unset.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        // Calling injectMembers again replaces all five fields with whatever the providers return
        // that time.
        injectLocalDataSource(instance, localDataSourceProvider.get());
        injectUserProductDataSource(instance, userProductSourceProvider.get());
    }
}
