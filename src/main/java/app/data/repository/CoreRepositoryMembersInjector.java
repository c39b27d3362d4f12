/*
 * Sets the context, exchange-rate repository and settings source on a CollectRepository built
 * elsewhere. injectMembers fetches one value from each stored provider and hands it to
 * RepositoryBaseInjector. The class has no setter of its own, so it and CoreRepositoryFactory make
 * the same three calls.
 */
package app.data.repository;

import dagger.MembersInjector;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Sets only the three base fields declared in the shared repository base on an existing
 * CollectRepository.
 */
public final class CoreRepositoryMembersInjector implements MembersInjector<CollectRepository> {
    /**
     * Nothing is fetched at construction time; every injectMembers call asks each provider again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    public CoreRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
    }

    /**
     * Typed as the MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<CollectRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        return new CoreRepositoryMembersInjector(contextProvider, commonSourceProvider, sharedSourceProvider);
    }

    @Override
    public void injectMembers(CollectRepository instance) {
        // These three calls run in the same order as in CoreRepositoryFactory.get(); a throw
        // partway through leaves the remaining fields as they were.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
    }
}
