/*
 * Creates a BudgetUseCase on every get() call and fills its dependencies from four providers. The
 * context, exchange-rate repository and settings source are passed to RepositoryBaseInjector. The
 * budget data source goes through the static setter on BudgetRepositoryMembersInjector, the same
 * setter that class uses when it injects an existing instance.
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.BudgetDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a Provider, and get() is the only method that hands out objects,
 * each one new.
 */
public final class BudgetRepositoryFactory implements Factory<BudgetUseCase> {
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BudgetDataSource> budgetSourceProvider;

    public BudgetRepositoryFactory(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BudgetDataSource> budgetSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.budgetSourceProvider = budgetSourceProvider;
    }

    /**
     * The four parameter types all differ, so arguments passed in the wrong order fail to compile.
     */
    public static BudgetRepositoryFactory create(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BudgetDataSource> budgetSourceProvider) {
        return new BudgetRepositoryFactory(contextProvider, commonSourceProvider, sharedSourceProvider, budgetSourceProvider);
    }

    /**
     * Calls the no-argument constructor only; the four injected fields stay unset until get() or a
     * members injector fills them.
     */
    public static BudgetUseCase newInstance() {
        return new BudgetUseCase();
    }

    @Override
    public BudgetUseCase get() {
        // Each get() makes four provider calls in this order; an exception from any of them
        // discards the half-filled instance.
        BudgetUseCase instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        BudgetRepositoryMembersInjector.injectBudgetDataSource(instance, budgetSourceProvider.get());
        return instance;
    }
}
