/*
 * Dagger Factory for the additional bus services binding. It stores one Provider per dependency
 * and, on each get(), resolves them and passes the results to
 * PosLoggedInComponent.Module.provideAdditionalBusServices. The static helper adds a null check on
 * the module's result.
 */
package com.squareup;

import com.squareup.payment.Transaction;
import com.squareup.payment.pending.PaymentNotifier;
import com.squareup.print.PrinterScoutsProvider;
import com.squareup.print.TicketAutoIdentifiers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosLoggedInComponent_Module_ProvideAdditionalBusServicesFactory implements Factory<LoggedInScopeRunner.AdditionalBusServices> {
    private final Provider<PaymentNotifier> paymentNotifierProvider;
    private final Provider<PrinterScoutsProvider> printerScoutsProvider;
    private final Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider;
    private final Provider<Transaction> transactionProvider;

    /**
     * Parameters follow the module method's order, not the field order. All four types differ, so
     * a misordered call fails to compile.
     */
    public PosLoggedInComponent_Module_ProvideAdditionalBusServicesFactory(Provider<PrinterScoutsProvider> printerScoutsProvider, Provider<Transaction> transactionProvider, Provider<PaymentNotifier> paymentNotifierProvider, Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider) {
        this.printerScoutsProvider = printerScoutsProvider;
        this.transactionProvider = transactionProvider;
        this.paymentNotifierProvider = paymentNotifierProvider;
        this.ticketAutoIdentifiersProvider = ticketAutoIdentifiersProvider;
    }

    /**
     * Each call resolves all four providers afresh, so whether instances are shared depends on how
     * those providers are scoped.
     */
    public LoggedInScopeRunner.AdditionalBusServices get() {
        return provideAdditionalBusServices(this.printerScoutsProvider.get(), this.transactionProvider.get(), this.paymentNotifierProvider.get(), this.ticketAutoIdentifiersProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same providers in the same order.
     */
    public static PosLoggedInComponent_Module_ProvideAdditionalBusServicesFactory create(Provider<PrinterScoutsProvider> printerScoutsProvider, Provider<Transaction> transactionProvider, Provider<PaymentNotifier> paymentNotifierProvider, Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider) {
        return new PosLoggedInComponent_Module_ProvideAdditionalBusServicesFactory(printerScoutsProvider, transactionProvider, paymentNotifierProvider, ticketAutoIdentifiersProvider);
    }

    public static LoggedInScopeRunner.AdditionalBusServices provideAdditionalBusServices(PrinterScoutsProvider printerScouts, Transaction transaction, PaymentNotifier paymentNotifier, TicketAutoIdentifiers ticketAutoIdentifiers) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // the graph never hands out a null AdditionalBusServices.
        return Preconditions.checkNotNullFromProvides(PosLoggedInComponent.Module.provideAdditionalBusServices(printerScouts, transaction, paymentNotifier, ticketAutoIdentifiers));
    }
}
