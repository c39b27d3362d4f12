/*
 * Supplies dependencies to an existing LabelUseCase. Four providers are captured when the injector
 * is built, and injectMembers queries each of them once. The context, exchange-rate repository and
 * settings source go to RepositoryBaseInjector, and the category-label source is written into
 * localDataSource by the static injectLocalDataSource. CateLabelRepositoryFactory reuses that
 * static setter after constructing its own LabelUseCase.
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.CateLabelDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

public final class CateLabelRepositoryMembersInjector implements MembersInjector<LabelUseCase> {
    /**
     * Nothing is read from these providers until injectMembers is called.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<CateLabelDataSource> cateLabelSourceProvider;

    public CateLabelRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.cateLabelSourceProvider = cateLabelSourceProvider;
    }

    /**
     * Returns the interface type, so callers that only need injectMembers do not see the concrete
     * class.
     */
    public static MembersInjector<LabelUseCase> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        return new CateLabelRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                cateLabelSourceProvider);
    }

    /**
     * Takes a CateLabelDataSource and writes it directly into localDataSource with no null check;
     * the annotation holds the field's qualified name as text.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.CateLabelRepository.localDataSource")
    public static void injectLocalDataSource(LabelUseCase instance,
            CateLabelDataSource localDataSource) {
        instance.localDataSource = localDataSource;
    }

    @Override
    public void injectMembers(LabelUseCase instance) {
        // Repeated calls overwrite all four fields with fresh provider results; a throw from a
        // provider stops the sequence and leaves the later fields as they were.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectLocalDataSource(instance, cateLabelSourceProvider.get());
    }
}
