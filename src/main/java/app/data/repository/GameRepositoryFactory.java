/*
 * Serves GameRepository objects to the dependency graph, each holding the AppContext,
 * ExchangeRateRepository and SettingsDataSource its three providers return when get runs.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GameRepository with its no-argument constructor, then injects the base fields (it
 * declares none of its own).
 */
public final class GameRepositoryFactory implements Factory<GameRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    public GameRepositoryFactory(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
    }

    /**
     * Only RepositoryBaseInjector is called, since no field of GameRepository's own is injected; a
     * newly injected field would need a setter call both here and in
     * GameRepositoryMembersInjector.injectMembers.
     */
    @Override
    public GameRepository get() {
        GameRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        return instance;
    }

    /**
     * Passes the providers to the constructor untouched; none is read until get.
     */
    public static GameRepositoryFactory create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource) {
        return new GameRepositoryFactory(appDatabase, userSource, settingsSource);
    }

    /**
     * The result has its three base fields still unset.
     */
    public static GameRepository newInstance() {
        return new GameRepository();
    }
}
