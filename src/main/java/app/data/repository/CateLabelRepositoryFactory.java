/*
 * Produces a new LabelUseCase on each get() call and wires in four dependencies taken from
 * providers. Three of them go to RepositoryBaseInjector. The category-label data source is handed
 * to CateLabelRepositoryMembersInjector.injectLocalDataSource, so the localDataSource field is
 * written by a single method whether the object comes from here or from member injection.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.CateLabelDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * The four providers are final and get() only reads them, so the factory does not change after
 * construction.
 */
public final class CateLabelRepositoryFactory implements Factory<LabelUseCase> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<CateLabelDataSource> cateLabelSourceProvider;

    public CateLabelRepositoryFactory(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.cateLabelSourceProvider = cateLabelSourceProvider;
    }

    /**
     * Stores the arguments in the given order; each provider type differs, so a misordered call
     * fails to compile.
     */
    public static CateLabelRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<CateLabelDataSource> cateLabelSourceProvider) {
        return new CateLabelRepositoryFactory(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                cateLabelSourceProvider);
    }

    /**
     * Bare construction; localDataSource and the three base fields remain unset here.
     */
    public static LabelUseCase newInstance() {
        return new LabelUseCase();
    }

    @Override
    public LabelUseCase get() {
        // Each get() asks all four providers again, so whether LabelUseCase objects share
        // dependencies depends on what those providers return.
        LabelUseCase instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        CateLabelRepositoryMembersInjector.injectLocalDataSource(instance, cateLabelSourceProvider.get());
        return instance;
    }
}
