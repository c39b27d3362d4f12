/*
 * Sets the injected fields of a TimedBillUseCase created outside TimedBillRepositoryFactory.
 * injectMembers draws one value from each of four providers and writes the three shared fields
 * through RepositoryBaseInjector before timedBillDataSource.
 */
package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.bill.repository.TimedBillDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TimedBillRepositoryMembersInjector implements MembersInjector<TimedBillUseCase> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<TimedBillDataSource> timedBillDataSource;

    /**
     * Only stores the providers; none is called until injectMembers.
     */
    public TimedBillRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<TimedBillDataSource> timedBillDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.timedBillDataSource = timedBillDataSource;
    }

    /**
     * Each call builds a separate injector, returned under its MembersInjector interface.
     */
    public static MembersInjector<TimedBillUseCase> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<TimedBillDataSource> timedBillDataSource) {
        return new TimedBillRepositoryMembersInjector(appDatabase, userSource, settingsSource, timedBillDataSource);
    }

    /**
     * Follows the factory's order; a second call overwrites all four fields with fresh provider
     * results, and a throwing provider leaves the fields after it unchanged.
     */
    @Override
    public void injectMembers(TimedBillUseCase instance) {
        RepositoryBaseInjector.injectAppContext(instance, appDatabase.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, settingsSource.get());
        injectTimedBillDataSource(instance, timedBillDataSource.get());
    }

    /**
     * Static so the factory can set the field without an injector; the value is stored directly
     * with no checks, which needs the field to stay writable from this package.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.TimedBillRepository.timedBillDataSource")
    public static void injectTimedBillDataSource(TimedBillUseCase instance,
            TimedBillDataSource timedBillDataSource) {
        instance.timedBillDataSource = timedBillDataSource;
    }
}
