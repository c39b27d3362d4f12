/*
 * Creates a new SaveMoneyRepository on each get() call and fills it from four providers. The
 * context, exchange-rate repository and settings source go through RepositoryBaseInjector. The
 * SaveMoneyDao is written into the field saveMoneyDataSource by
 * SaveMoneyRepositoryMembersInjector.injectSaveMoneyDataSource, the same static setter that member
 * injection uses.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SaveMoneyDao;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

public final class SaveMoneyRepositoryFactory implements Factory<SaveMoneyRepository> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    /**
     * Typed for SaveMoneyDao; its value ends up in the field saveMoneyDataSource.
     */
    private final Provider<SaveMoneyDao> saveMoneySourceProvider;

    public SaveMoneyRepositoryFactory(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<SaveMoneyDao> saveMoneySourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.saveMoneySourceProvider = saveMoneySourceProvider;
    }

    /**
     * The provider types all differ, so arguments in the wrong order fail to compile.
     */
    public static SaveMoneyRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<SaveMoneyDao> saveMoneySourceProvider) {
        return new SaveMoneyRepositoryFactory(contextProvider, commonSourceProvider, sharedSourceProvider, saveMoneySourceProvider);
    }

    /**
     * Returns a repository with none of its four injected fields set.
     */
    public static SaveMoneyRepository newInstance() {
        return new SaveMoneyRepository();
    }

    @Override
    public SaveMoneyRepository get() {
        // The DAO is set last; if any provider throws, the instance is never returned.
        SaveMoneyRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        SaveMoneyRepositoryMembersInjector.injectSaveMoneyDataSource(instance, saveMoneySourceProvider.get());
        return instance;
    }
}
