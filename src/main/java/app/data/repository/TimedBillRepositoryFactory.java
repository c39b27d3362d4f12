/*
 * Constructs and wires a TimedBillUseCase each time get runs: a bare object from newInstance, the
 * three shared fields through RepositoryBaseInjector, then timedBillDataSource through the static
 * setter of TimedBillRepositoryMembersInjector, which keeps the single assignment to that field in
 * one class.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.TimedBillDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedBillRepositoryFactory implements Factory<TimedBillUseCase> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<TimedBillDataSource> timedBillDataSource;

    public TimedBillRepositoryFactory(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<TimedBillDataSource> timedBillDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.timedBillDataSource = timedBillDataSource;
    }

    /**
     * All four providers are read on every call, so repeated calls yield separate use-case objects
     * wired with whatever the providers return at that moment.
     */
    @Override
    public TimedBillUseCase get() {
        TimedBillUseCase instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        TimedBillRepositoryMembersInjector.injectTimedBillDataSource(instance, timedBillDataSource.get());
        return instance;
    }

    /**
     * Keeps no state beyond the four providers it forwards to the constructor.
     */
    public static TimedBillRepositoryFactory create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<TimedBillDataSource> timedBillDataSource) {
        return new TimedBillRepositoryFactory(appDatabase, userSource, settingsSource, timedBillDataSource);
    }

    /**
     * No-argument construction; the four injected fields stay unset.
     */
    public static TimedBillUseCase newInstance() {
        return new TimedBillUseCase();
    }
}
