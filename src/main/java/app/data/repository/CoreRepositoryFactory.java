/*
 * Makes a new CollectRepository on each get() call and passes the context, exchange-rate
 * repository and settings source to RepositoryBaseInjector to set them. Unlike the factories for
 * types with extra fields, it uses no members-injector setter.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * CollectRepository needs only the three base fields, so this factory has no setters of its own.
 */
public final class CoreRepositoryFactory implements Factory<CollectRepository> {
    /**
     * Three providers, each read once per get() call.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    public CoreRepositoryFactory(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
    }

    /**
     * The parameter types all differ, so arguments passed in the wrong order fail to compile.
     */
    public static CoreRepositoryFactory create(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        return new CoreRepositoryFactory(contextProvider, commonSourceProvider, sharedSourceProvider);
    }

    /**
     * Returns an object whose three base fields are not yet set.
     */
    public static CollectRepository newInstance() {
        return new CollectRepository();
    }

    @Override
    public CollectRepository get() {
        // If any provider throws, the new instance is dropped, because it is only returned after
        // all three setters succeed.
        CollectRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        return instance;
    }
}
