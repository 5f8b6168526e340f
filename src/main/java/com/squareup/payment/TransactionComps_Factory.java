/*
 * Dagger Factory for TransactionComps. It keeps four providers, employee management, resources,
 * transaction and void/comp settings. Each get call resolves them all and passes them to
 * newInstance. Static create only wraps the providers, and newInstance constructs directly from
 * resolved values.
 */
package com.squareup.payment;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionComps_Factory implements Factory<TransactionComps> {
    private final Provider<EmployeeManagement> employeeManagementProvider;
    private final Provider<Res> resProvider;
    private final Provider<Transaction> transactionProvider;
    private final Provider<VoidCompSettings> voidCompSettingsProvider;

    public TransactionComps_Factory(Provider<EmployeeManagement> employeeManagementProvider, Provider<Res> resProvider, Provider<Transaction> transactionProvider, Provider<VoidCompSettings> voidCompSettingsProvider) {
        this.employeeManagementProvider = employeeManagementProvider;
        this.resProvider = resProvider;
        this.transactionProvider = transactionProvider;
        this.voidCompSettingsProvider = voidCompSettingsProvider;
    }

    @Override
    public TransactionComps get() {
        // A new TransactionComps is built on every call, with each provider resolved at that
        // moment.
        return newInstance(this.employeeManagementProvider.get(), this.resProvider.get(), this.transactionProvider.get(), this.voidCompSettingsProvider.get());
    }

    /**
     * Stores the providers without calling them; argument order must match the TransactionComps
     * constructor.
     */
    public static TransactionComps_Factory create(Provider<EmployeeManagement> employeeManagementProvider, Provider<Res> resProvider, Provider<Transaction> transactionProvider, Provider<VoidCompSettings> voidCompSettingsProvider) {
        return new TransactionComps_Factory(employeeManagementProvider, resProvider, transactionProvider, voidCompSettingsProvider);
    }

    /**
     * Direct construction path that skips providers, for callers already holding the dependencies.
     */
    public static TransactionComps newInstance(EmployeeManagement employeeManagement, Res res, Transaction transaction, VoidCompSettings voidCompSettings) {
        return new TransactionComps(employeeManagement, res, transaction, voidCompSettings);
    }
}
