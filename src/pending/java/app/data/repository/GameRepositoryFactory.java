package app.data.repository;

import app.api.AppContext;
import app.bill.repository.CatBaseDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GameRepository with its no-argument constructor, then injects the base fields and
 * catBaseDataSource.
 */
public final class GameRepositoryFactory implements Factory<GameRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<CatBaseDataSource> catBaseDataSource;

    public GameRepositoryFactory(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatBaseDataSource> catBaseDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.catBaseDataSource = catBaseDataSource;
    }

    @Override
    public GameRepository get() {
        // The instance has no dependencies set until the injections below have run.
        GameRepository instance = newInstance();
        RepositoryBaseInjector.injectAppDatabase(instance, appDatabase.get());
        RepositoryBaseInjector.injectUserSource(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsSource(instance, settingsSource.get());
        // Reuses the members injector's setter so that both creation paths assign the field
        // identically.
        GameRepositoryMembersInjector.injectCatBaseDataSource(instance, catBaseDataSource.get());
        return instance;
    }

    /**
     * Stores the providers without resolving any of them.
     */
    public static GameRepositoryFactory create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatBaseDataSource> catBaseDataSource) {
        return new GameRepositoryFactory(appDatabase, userSource, settingsSource, catBaseDataSource);
    }

    /**
     * Returns an instance with no fields set, for callers that inject it separately.
     */
    public static GameRepository newInstance() {
        return new GameRepository();
    }
}
