/*
 * Dagger Factory for the logged-in Scoped set contribution. Eight Providers are stored at
 * construction and resolved on each get(), and the resulting instances go to
 * PosLoggedInComponent.Module.provideAdditionalServicesAsSet. The returned set passes through a
 * null check before it reaches the graph's multibinding. Fields are declared in a different order
 * from the constructor parameters, but each one is assigned by name, so the order makes no
 * difference.
 */
package com.squareup;

import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.jailkeeper.CogsJailKeeper;
import com.squareup.payment.CrmBillPaymentListener;
import com.squareup.payment.ledger.LedgerUploaderRunner;
import com.squareup.payment.pending.PaymentNotifier;
import com.squareup.permissions.EmployeeCacheUpdater;
import com.squareup.print.HardwarePrintersAnalyticsLogger;
import com.squareup.tickets.TicketCountsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

public final class PosLoggedInComponent_Module_ProvideAdditionalServicesAsSetFactory implements Factory<Set<Scoped>> {
    /**
     * Holds the CogsJailKeeper provider. The field name differs from its type, and it is the fifth
     * constructor parameter.
     */
    private final Provider<CogsJailKeeper> jailKeeperProvider;
    private final Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider;
    private final Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider;
    private final Provider<HardwarePrintersAnalyticsLogger> hardwarePrintersAnalyticsLoggerProvider;
    private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;
    private final Provider<LedgerUploaderRunner> ledgerUploaderRunnerProvider;
    private final Provider<PaymentNotifier> paymentNotifierProvider;
    private final Provider<TicketCountsCache> ticketCountsCacheProvider;

    /**
     * Parameter order mirrors the module method. All eight types differ, so a misordered call
     * fails to compile rather than mixing up services.
     */
    public PosLoggedInComponent_Module_ProvideAdditionalServicesAsSetFactory(Provider<PaymentNotifier> paymentNotifierProvider, Provider<TicketCountsCache> ticketCountsCacheProvider, Provider<HardwarePrintersAnalyticsLogger> hardwarePrintersAnalyticsLoggerProvider, Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<CogsJailKeeper> jailKeeperProvider, Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider, Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider, Provider<LedgerUploaderRunner> ledgerUploaderRunnerProvider) {
        this.paymentNotifierProvider = paymentNotifierProvider;
        this.ticketCountsCacheProvider = ticketCountsCacheProvider;
        this.hardwarePrintersAnalyticsLoggerProvider = hardwarePrintersAnalyticsLoggerProvider;
        this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
        this.jailKeeperProvider = jailKeeperProvider;
        this.employeeCacheUpdaterProvider = employeeCacheUpdaterProvider;
        this.crmBillPaymentListenerProvider = crmBillPaymentListenerProvider;
        this.ledgerUploaderRunnerProvider = ledgerUploaderRunnerProvider;
    }

    /**
     * Resolves the providers in parameter order on every call, and the module builds a new HashSet
     * each time. Whether the elements are the same instances across calls depends on how the
     * providers are scoped.
     */
    public Set<Scoped> get() {
        return provideAdditionalServicesAsSet(this.paymentNotifierProvider.get(), this.ticketCountsCacheProvider.get(), this.hardwarePrintersAnalyticsLoggerProvider.get(), this.invoiceUnitCacheProvider.get(), this.jailKeeperProvider.get(), this.employeeCacheUpdaterProvider.get(), this.crmBillPaymentListenerProvider.get(), this.ledgerUploaderRunnerProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same eight providers in the same order.
     */
    public static PosLoggedInComponent_Module_ProvideAdditionalServicesAsSetFactory create(Provider<PaymentNotifier> paymentNotifierProvider, Provider<TicketCountsCache> ticketCountsCacheProvider, Provider<HardwarePrintersAnalyticsLogger> hardwarePrintersAnalyticsLoggerProvider, Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<CogsJailKeeper> jailKeeperProvider, Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider, Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider, Provider<LedgerUploaderRunner> ledgerUploaderRunnerProvider) {
        return new PosLoggedInComponent_Module_ProvideAdditionalServicesAsSetFactory(paymentNotifierProvider, ticketCountsCacheProvider, hardwarePrintersAnalyticsLoggerProvider, invoiceUnitCacheProvider, jailKeeperProvider, employeeCacheUpdaterProvider, crmBillPaymentListenerProvider, ledgerUploaderRunnerProvider);
    }

    /**
     * Can be called without a factory instance by code that already holds the eight services, and
     * it still applies the null check.
     */
    public static Set<Scoped> provideAdditionalServicesAsSet(PaymentNotifier paymentNotifier, TicketCountsCache ticketCountsCache, HardwarePrintersAnalyticsLogger hardwarePrintersAnalyticsLogger, InvoiceUnitCache invoiceUnitCache, CogsJailKeeper cogsJailKeeper, EmployeeCacheUpdater employeeCacheUpdater, CrmBillPaymentListener crmBillPaymentListener, LedgerUploaderRunner ledgerUploaderRunner) {
        // If the module returns a null set, a NullPointerException is thrown here instead of the
        // null reaching the set multibinding.
        return Preconditions.checkNotNullFromProvides(PosLoggedInComponent.Module.provideAdditionalServicesAsSet(paymentNotifier, ticketCountsCache, hardwarePrintersAnalyticsLogger, invoiceUnitCache, cogsJailKeeper, employeeCacheUpdater, crmBillPaymentListener, ledgerUploaderRunner));
    }
}
