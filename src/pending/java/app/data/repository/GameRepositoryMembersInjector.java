package app.data.repository;

import app.api.AppContext;
import app.bill.repository.CatBaseDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base-class fields and catBaseDataSource into an existing GameRepository.
 */
public final class GameRepositoryMembersInjector implements MembersInjector<GameRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<CatBaseDataSource> catBaseDataSource;

    public GameRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatBaseDataSource> catBaseDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.catBaseDataSource = catBaseDataSource;
    }

    public static MembersInjector<GameRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<CatBaseDataSource> catBaseDataSource) {
        return new GameRepositoryMembersInjector(appDatabase, userSource, settingsSource, catBaseDataSource);
    }

    /**
     * The providers are resolved again on every call, so a second call can swap in new dependency
     * objects.
     */
    @Override
    public void injectMembers(GameRepository instance) {
        // Base fields first and this class's field last, as in GameRepositoryFactory.get.
        RepositoryBaseInjector.injectAppDatabase(instance, appDatabase.get());
        RepositoryBaseInjector.injectUserSource(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsSource(instance, settingsSource.get());
        injectCatBaseDataSource(instance, catBaseDataSource.get());
    }

    /**
     * This string names the field for Dagger and must match the field's qualified name.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.GameRepository.catBaseDataSource")
    public static void injectCatBaseDataSource(GameRepository instance,
            CatBaseDataSource catBaseDataSource) {
        // A plain assignment, so the field must not be private or final.
        instance.catBaseDataSource = catBaseDataSource;
    }
}
