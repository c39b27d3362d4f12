/*
 * Injects an existing ShoppingSyncRepository: the three fields shared with other repositories go
 * through RepositoryBaseInjector, then shoppingListDataSource and goodsDataSource through the two
 * static setters at the end. The five providers are fixed in the constructor and each is read once
 * per injectMembers call. The setters are public and static, so other code can set a single field
 * without building an injector.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.GoodsDataSource;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.ShoppingListDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShoppingListRepositoryMembersInjector implements MembersInjector<ShoppingSyncRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<ShoppingListDataSource> shoppingListDataSource;

    private final Provider<GoodsDataSource> goodsDataSource;

    public ShoppingListRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<ShoppingListDataSource> shoppingListDataSource,
            Provider<GoodsDataSource> goodsDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.shoppingListDataSource = shoppingListDataSource;
        this.goodsDataSource = goodsDataSource;
    }

    /**
     * Typed as MembersInjector so callers rely only on injectMembers; a new injector is made on
     * each call.
     */
    public static MembersInjector<ShoppingSyncRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<ShoppingListDataSource> shoppingListDataSource,
            Provider<GoodsDataSource> goodsDataSource) {
        return new ShoppingListRepositoryMembersInjector(appDatabase, userSource, settingsSource, shoppingListDataSource, goodsDataSource);
    }

    /**
     * Base fields first, then the two list fields; if a provider throws, the fields set before it
     * keep their new values and the later ones keep their old ones.
     */
    @Override
    public void injectMembers(ShoppingSyncRepository instance) {
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        injectShoppingListDataSource(instance, shoppingListDataSource.get());
        injectGoodsDataSource(instance, goodsDataSource.get());
    }

    /**
     * Assigns the field directly; whatever is passed, null included, replaces the earlier value.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.ShoppingListRepository.shoppingListDataSource")
    public static void injectShoppingListDataSource(ShoppingSyncRepository instance,
            ShoppingListDataSource shoppingListDataSource) {
        instance.shoppingListDataSource = shoppingListDataSource;
    }

    /**
     * Independent of the setter above, so the two can be called in either order.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.ShoppingListRepository.goodsDataSource")
    public static void injectGoodsDataSource(ShoppingSyncRepository instance,
            GoodsDataSource goodsDataSource) {
        instance.goodsDataSource = goodsDataSource;
    }
}
