/*
 * Static setters for the three fields that BaseRepository declares, each assigning its argument
 * straight to the field named in its InjectedFieldSignature. The class holds no state and cannot
 * be instantiated. Callers pass in the repository and the dependency, already built.
 */
package app.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the three fields every repository inherits from BaseRepository; the repositories' own
 * factories and members injectors call these before their own setters.
 */
public final class RepositoryBaseInjector {
    private RepositoryBaseInjector() {
    }

    @InjectedFieldSignature("app.repository.BaseRepository.dataApiDataSource")
    public static void injectAppContext(BaseRepository instance, AppContext dataApiDataSource) {
        // The method is named after the argument's type, AppContext, while the field it sets is
        // dataApiDataSource.
        instance.dataApiDataSource = dataApiDataSource;
    }

    @InjectedFieldSignature("app.repository.BaseRepository.rateDataSource")
    public static void injectExchangeRateRepository(BaseRepository instance,
            ExchangeRateRepository rateDataSource) {
        instance.rateDataSource = rateDataSource;
    }

    @InjectedFieldSignature("app.repository.BaseRepository.userLocalDataSource")
    public static void injectSettingsDataSource(BaseRepository instance,
            SettingsDataSource userLocalDataSource) {
        instance.userLocalDataSource = userLocalDataSource;
    }
}
