/*
 * Sets the context, exchange-rate repository and settings source on a RemindRepository that
 * already exists. It fetches each value from its stored provider and passes it to
 * RepositoryBaseInjector. It writes no field itself and follows the same steps as
 * SimpleRepositoryFactory.get().
 */
package app.data.repository;

import dagger.MembersInjector;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

public final class SimpleRepositoryMembersInjector implements MembersInjector<RemindRepository> {
    /**
     * Providers are read only inside injectMembers, once each per call.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    public SimpleRepositoryMembersInjector(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
    }

    /**
     * Typed as the MembersInjector interface, which hides the concrete class.
     */
    public static MembersInjector<RemindRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider) {
        return new SimpleRepositoryMembersInjector(contextProvider, commonSourceProvider, sharedSourceProvider);
    }

    @Override
    public void injectMembers(RemindRepository instance) {
        // Calling again replaces all three fields; if a provider throws, the remaining fields keep
        // their old values.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
    }
}
