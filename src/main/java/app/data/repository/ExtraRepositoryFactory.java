/*
 * Builds a ShoppingSyncRepository on each get() call from five providers. The three shared
 * dependencies go to RepositoryBaseInjector. The shopping-list and goods sources are then passed
 * to two static setters on ShoppingListRepositoryMembersInjector. The provider field names differ
 * from the setter names, so it is the types that tie each provider to its setter.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.GoodsDataSource;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.ShoppingListDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Each get() returns a distinct object, because newInstance always calls the constructor.
 */
public final class ExtraRepositoryFactory implements Factory<ShoppingSyncRepository> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    /**
     * Supplies the value passed to injectShoppingListDataSource.
     */
    private final Provider<ShoppingListDataSource> extraSourceProvider;

    /**
     * Supplies the value passed to injectGoodsDataSource.
     */
    private final Provider<GoodsDataSource> auxSourceProvider;

    public ExtraRepositoryFactory(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<ShoppingListDataSource> extraSourceProvider,
            Provider<GoodsDataSource> auxSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.extraSourceProvider = extraSourceProvider;
        this.auxSourceProvider = auxSourceProvider;
    }

    /**
     * All five parameter types differ, so misordered arguments do not compile.
     */
    public static ExtraRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<ShoppingListDataSource> extraSourceProvider,
            Provider<GoodsDataSource> auxSourceProvider) {
        return new ExtraRepositoryFactory(contextProvider, commonSourceProvider, sharedSourceProvider, extraSourceProvider, auxSourceProvider);
    }

    /**
     * Constructs the object with no dependencies set; get() fills all five.
     */
    public static ShoppingSyncRepository newInstance() {
        return new ShoppingSyncRepository();
    }

    @Override
    public ShoppingSyncRepository get() {
        // Each get() makes five provider calls in this order; if one throws, the partly filled
        // object is discarded rather than returned.
        ShoppingSyncRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        ShoppingListRepositoryMembersInjector.injectShoppingListDataSource(instance, extraSourceProvider.get());
        ShoppingListRepositoryMembersInjector.injectGoodsDataSource(instance, auxSourceProvider.get());
        return instance;
    }
}
