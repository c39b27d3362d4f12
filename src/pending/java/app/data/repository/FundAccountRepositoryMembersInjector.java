package app.data.repository;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.FundAccountDataSource;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base-class fields and fundAccountDataSource into a FundAccountRepository that
 * already exists.
 */
public final class FundAccountRepositoryMembersInjector implements MembersInjector<FundAccountRepository> {
    private final Provider<AppContext> appDatabase;

    private final Provider<ExchangeRateRepository> userSource;

    private final Provider<SettingsDataSource> settingsSource;

    private final Provider<FundAccountDataSource> fundAccountDataSource;

    public FundAccountRepositoryMembersInjector(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource) {
        this.appDatabase = appDatabase;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.fundAccountDataSource = fundAccountDataSource;
    }

    public static MembersInjector<FundAccountRepository> create(Provider<AppContext> appDatabase,
            Provider<ExchangeRateRepository> userSource, Provider<SettingsDataSource> settingsSource,
            Provider<FundAccountDataSource> fundAccountDataSource) {
        return new FundAccountRepositoryMembersInjector(appDatabase, userSource, settingsSource, fundAccountDataSource);
    }

    /**
     * Each get() call may return a new object when its binding is unscoped, so calling this twice
     * can swap in different dependencies.
     */
    @Override
    public void injectMembers(FundAccountRepository instance) {
        // The base-class fields go first, then the field declared on this class, matching the
        // order FundAccountRepositoryFactory.get uses.
        RepositoryBaseInjector.injectAppDatabase(instance, appDatabase.get());
        RepositoryBaseInjector.injectUserSource(instance, userSource.get());
        RepositoryBaseInjector.injectSettingsSource(instance, settingsSource.get());
        injectFundAccountDataSource(instance, fundAccountDataSource.get());
    }

    /**
     * This signature string tells Dagger which field the setter writes; it has to stay equal to
     * the field's qualified name.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.FundAccountRepository.fundAccountDataSource")
    public static void injectFundAccountDataSource(FundAccountRepository instance,
            FundAccountDataSource fundAccountDataSource) {
        // A direct assignment, so the field must stay non-private and non-final.
        instance.fundAccountDataSource = fundAccountDataSource;
    }
}
