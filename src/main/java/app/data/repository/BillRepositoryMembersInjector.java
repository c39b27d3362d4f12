/*
 * Sets the dependencies of an existing BillRepository instead of constructing one. Six providers
 * are stored at construction, and injectMembers asks each of them once per call. The context,
 * exchange-rate and settings values are written through RepositoryBaseInjector, then the bill,
 * borrow and transfer DAOs through this class's own static setters. BillRepositoryFactory calls
 * those same static setters on a new instance, so a field added to BillRepository needs a setter
 * here and a call in both injectMembers and the factory's get().
 */
package app.data.repository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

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
 * Injects the base fields plus the bill, borrow and transfer DAOs into an existing
 * BillRepository.
 */
public final class BillRepositoryMembersInjector implements MembersInjector<BillRepository> {
    /**
     * Only references are kept; nothing is fetched until injectMembers runs.
     */
    private final Provider<AppContext> contextProvider;

    private final Provider<ExchangeRateRepository> commonSourceProvider;

    private final Provider<SettingsDataSource> sharedSourceProvider;

    private final Provider<BillDao> billSourceProvider;

    private final Provider<BorrowDao> borrowSourceProvider;

    private final Provider<TransferAccountDao> transferSourceProvider;

    public BillRepositoryMembersInjector(Provider<AppContext> contextProvider,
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
     * Returns the MembersInjector interface type; the concrete class is still reachable through
     * the public constructor.
     */
    public static MembersInjector<BillRepository> create(
            Provider<AppContext> contextProvider,
            Provider<ExchangeRateRepository> commonSourceProvider,
            Provider<SettingsDataSource> sharedSourceProvider,
            Provider<BillDao> billSourceProvider,
            Provider<BorrowDao> borrowSourceProvider,
            Provider<TransferAccountDao> transferSourceProvider) {
        return new BillRepositoryMembersInjector(
                contextProvider,
                commonSourceProvider,
                sharedSourceProvider,
                billSourceProvider,
                borrowSourceProvider,
                transferSourceProvider);
    }

    /**
     * Each static setter writes one field directly and does no checks, so null is stored
     * unchanged; the annotation records the field's qualified name as a string.
     */
    @InjectedFieldSignature("app.bill.repository.BillRepository.billDao")
    public static void injectBillDao(BillRepository instance,
            BillDao billDao) {
        instance.billDao = billDao;
    }

    /**
     * Used both by injectMembers here and by BillRepositoryFactory.get(), so a change to this body
     * affects both paths.
     */
    @InjectedFieldSignature("app.bill.repository.BillRepository.borrowDao")
    public static void injectBorrowDao(BillRepository instance,
            BorrowDao borrowDao) {
        instance.borrowDao = borrowDao;
    }

    /**
     * Takes a TransferAccountDao and writes the field named transferDao, which matches the
     * annotation string.
     */
    @InjectedFieldSignature("app.bill.repository.BillRepository.transferDao")
    public static void injectTransferDao(BillRepository instance,
            TransferAccountDao transferDao) {
        instance.transferDao = transferDao;
    }

    @Override
    public void injectMembers(BillRepository instance) {
        // Base fields go first; if a provider throws, the DAO fields remain unset.
        RepositoryBaseInjector.injectAppContext(instance, contextProvider.get());
        RepositoryBaseInjector.injectExchangeRateRepository(instance, commonSourceProvider.get());
        RepositoryBaseInjector.injectSettingsDataSource(instance, sharedSourceProvider.get());
        // Calling injectMembers again replaces all six fields with whatever the providers return
        // on that call.
        injectBillDao(instance, billSourceProvider.get());
        injectBorrowDao(instance, borrowSourceProvider.get());
        injectTransferDao(instance, transferSourceProvider.get());
    }
}
