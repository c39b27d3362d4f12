/*
 * Lets code that already holds a GameRepository have its three shared base fields set from
 * providers fixed when the injector is built.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base-class fields into an existing GameRepository, which declares none of its own.
 */
public final class GameRepositoryMembersInjector implements MembersInjector<GameRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    /**
     * Providers are only stored here; nothing is requested from them until injectMembers runs.
     */
    public GameRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
    }

    /**
     * Returns a fresh injector typed as MembersInjector, whose single method is injectMembers.
     */
    public static MembersInjector<GameRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource) {
        return new GameRepositoryMembersInjector(appDatabase, userSource, settingsSource);
    }

    /**
     * Each call reads all three providers afresh and overwrites whatever the fields already hold;
     * nothing is returned, the passed instance itself is changed.
     */
    @Override
    public void injectMembers(GameRepository instance) {
        // The same order as GameRepositoryFactory.get.
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
    }
}
