/*
 * Injects dependencies into a BudgetUseCase that was constructed elsewhere. It stores four
 * providers, and each injectMembers call fetches one value from each. Three values are passed to
 * RepositoryBaseInjector and the budget data source is written by this class's own static setter.
 * BudgetRepositoryFactory calls that same setter, so both ways of obtaining a BudgetUseCase set
 * the field the same way.
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.api.AppContext;
import app.bill.repository.BudgetDataSource;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

public final class BudgetRepositoryMembersInjector implements MembersInjector<BudgetUseCase> {
    /**
     * Held as providers so that each injection gets whatever the provider supplies at that moment,
     * not a value captured at construction.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BudgetDataSource> budgetSourceProvider;

    public BudgetRepositoryMembersInjector(Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BudgetDataSource> budgetSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.budgetSourceProvider = budgetSourceProvider;
    }

    /**
     * Equivalent to the public constructor but typed as the MembersInjector interface.
     */
    public static MembersInjector<BudgetUseCase> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BudgetDataSource> budgetSourceProvider) {
        return new BudgetRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                budgetSourceProvider);
    }

    /**
     * Direct field write with no checks, so null is stored as given; the field must be visible to
     * this package for this to compile.
     */
    @InjectedFieldSignature("com.dranorix.kittykeeping.repository.activity.BudgetRepository.budgetDataSource")
    public static void injectBudgetDataSource(BudgetUseCase instance,
            BudgetDataSource budgetDataSource) {
        instance.budgetDataSource = budgetDataSource;
    }

    @Override
    public void injectMembers(BudgetUseCase instance) {
        // Base fields are written before the budget data source, so a throw from an earlier
        // provider leaves the later fields untouched.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        injectBudgetDataSource(instance, budgetSourceProvider.get());
    }
}
