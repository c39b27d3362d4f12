/*
 * Injects dependencies into an already constructed SaveMoneyRepository. Four providers are stored,
 * and each injectMembers call asks every one of them once. The three shared values go to
 * RepositoryBaseInjector and the SaveMoneyDao is stored by the static injectSaveMoneyDataSource.
 * SaveMoneyRepositoryFactory calls that setter too, so both paths write the DAO into
 * saveMoneyDataSource.
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SaveMoneyDao;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

public final class SaveMoneyRepositoryMembersInjector implements MembersInjector<SaveMoneyRepository> {
    /**
     * Nothing is fetched at construction; every injection reads each provider again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<SaveMoneyDao> saveMoneySourceProvider;

    public SaveMoneyRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<SaveMoneyDao> saveMoneySourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.saveMoneySourceProvider = saveMoneySourceProvider;
    }

    /**
     * Returns the interface type; the public constructor stays available for direct use.
     */
    public static MembersInjector<SaveMoneyRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<SaveMoneyDao> saveMoneySourceProvider) {
        return new SaveMoneyRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                saveMoneySourceProvider);
    }

    /**
     * Direct field write with no null check, so the field must be accessible from this package;
     * the annotation records the field's qualified name as a string.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.SaveMoneyRepository.saveMoneyDataSource")
    public static void injectSaveMoneyDataSource(SaveMoneyRepository instance,
            SaveMoneyDao saveMoneyDataSource) {
        instance.saveMoneyDataSource = saveMoneyDataSource;
    }

    @Override
    public void injectMembers(SaveMoneyRepository instance) {
        // Runs in the same order as SaveMoneyRepositoryFactory.get(); a throw from a provider
        // leaves the later fields as they were, and a repeat call overwrites all four.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectSaveMoneyDataSource(instance, saveMoneySourceProvider.get());
    }
}
