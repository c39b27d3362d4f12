/*
 * Constructs a BillRepository on each get() call and injects six dependencies from the providers
 * given to create or the constructor. The context, exchange-rate repository and settings source go
 * through RepositoryBaseInjector first. The bill, borrow and transfer DAOs follow through the
 * static setters of BillRepositoryMembersInjector, so the field writes for this type live in one
 * class. One get() call therefore queries six providers, in the fixed order shown in get().
 */
package app.data.repository;

import dagger.internal.Factory;

import app.api.AppContext;
import app.bill.repository.BillRepository;
import app.bill.dao.BillDao;
import app.bill.dao.BorrowDao;
import app.bill.dao.TransferAccountDao;
import app.bill.repository.ExchangeRateRepository;
import app.bill.repository.SettingsDataSource;
import app.repository.RepositoryBaseInjector;

import javax.inject.Provider;

/**
 * Builds a BillRepository, then sets the base fields and the bill, borrow and transfer DAOs.
 */
public final class BillRepositoryFactory implements Factory<BillRepository> {
    /**
     * The provider fields are final and set once, so the same factory can serve any number of
     * get() calls, each asking all six providers again.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BillDao> billSourceProvider;

    private final Provider<BorrowDao> borrowSourceProvider;

    private final Provider<TransferAccountDao> transferSourceProvider;

    public BillRepositoryFactory(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDao> billSourceProvider,
            Provider<BorrowDao> borrowSourceProvider,
            Provider<TransferAccountDao> transferSourceProvider) {
        this.contextProvider = contextProvider;
        this.commonSourceProvider = commonSourceProvider;
        this.sharedSourceProvider = sharedSourceProvider;
        this.billSourceProvider = billSourceProvider;
        this.borrowSourceProvider = borrowSourceProvider;
        this.transferSourceProvider = transferSourceProvider;
    }

    /**
     * Static entry point equivalent to the constructor; the six parameter types all differ, so
     * arguments passed in the wrong order fail to compile.
     */
    public static BillRepositoryFactory create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDao> billSourceProvider,
            Provider<BorrowDao> borrowSourceProvider,
            Provider<TransferAccountDao> transferSourceProvider) {
        return new BillRepositoryFactory(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billSourceProvider,
                borrowSourceProvider,
                transferSourceProvider);
    }

    /**
     * Plain constructor call with no fields set; get() or a members injector is what fills the six
     * fields.
     */
    public static BillRepository newInstance() {
        return new BillRepository();
    }

    @Override
    public BillRepository get() {
        // If any provider below throws, this instance is abandoned, because it is only returned
        // after all six setters finish.
        BillRepository instance = newInstance();
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        // There is one setter per DAO, so each field write stays tied to its own annotated method
        // on BillRepositoryMembersInjector.
        BillRepositoryMembersInjector.injectBillDao(instance, billSourceProvider.get());
        BillRepositoryMembersInjector.injectBorrowDao(instance, borrowSourceProvider.get());
        BillRepositoryMembersInjector.injectTransferDao(instance, transferSourceProvider.get());
        return instance;
    }
}
