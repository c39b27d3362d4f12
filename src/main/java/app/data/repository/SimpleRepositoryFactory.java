/*
 * Returns a new RemindRepository from each get() call and sets only the context, exchange-rate
 * repository and settings source, each passed to RepositoryBaseInjector. There are no
 * type-specific setters, so this factory and SimpleRepositoryMembersInjector make the same three
 * calls.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * As a Dagger Factory it also serves as a Provider of RemindRepository.
 */
public final class SimpleRepositoryFactory implements Factory<RemindRepository> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    public SimpleRepositoryFactory(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
    }

    /**
     * The three provider types all differ, so a misordered call does not compile.
     */
    public static SimpleRepositoryFactory create(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        return new SimpleRepositoryFactory(contextProvider, commonSourceProvider, sharedSourceProvider);
    }

    /**
     * The object comes back with its three base fields unset.
     */
    public static RemindRepository newInstance() {
        return new RemindRepository();
    }

    @Override
    public RemindRepository get() {
        // A throw from any provider drops this instance before it is returned.
        RemindRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        return instance;
    }
}
