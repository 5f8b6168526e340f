/*
 * Supplies RealAuthenticator to Dagger from eight providers: the main Scheduler, a ThreadEnforcer,
 * the credential-entry and merchant-selection workflows, the authentication service endpoint, a
 * logger, the account cache and the trusted-device details store. Construction is deferred: the
 * constructor stores the providers, and get() resolves each one on every call and passes the
 * values to newInstance(), which invokes the RealAuthenticator constructor. create() is the static
 * way to build this factory from providers.
 */
package com.squareup.ui.login;

import com.squareup.account.accountservice.AppAccountCache;
import com.squareup.authenticator.services.AuthenticationServiceEndpoint;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.login.analytics.AuthenticatorLogger;
import com.squareup.ui.login.workflows.CredentialEntryWorkflow;
import com.squareup.ui.login.workflows.MerchantSelectionWorkflow;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealAuthenticator_Factory implements Factory<RealAuthenticator> {
    /**
     * Field order differs from parameter order and carries no meaning; the order that matters is
     * the one shared by the constructor, create(), get() and newInstance(), which starts with the
     * main scheduler.
     */
    private final Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider;
    private final Provider<CredentialEntryWorkflow> credentialEntryWorkflowProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<AuthenticatorLogger> loggerProvider;
    private final Provider<MerchantSelectionWorkflow> merchantSelectionWorkflowProvider;
    private final Provider<AppAccountCache> persistentAccountCacheProvider;
    private final Provider<ThreadEnforcer> threadEnforcerProvider;
    private final Provider<TrustedDeviceDetailsStore> trustedDeviceDetailsStoreProvider;

    /**
     * Only stores the providers and calls none of them; dependencies are first requested in get().
     */
    public RealAuthenticator_Factory(Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider, Provider<CredentialEntryWorkflow> credentialEntryWorkflowProvider, Provider<MerchantSelectionWorkflow> merchantSelectionWorkflowProvider, Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider, Provider<AuthenticatorLogger> loggerProvider, Provider<AppAccountCache> persistentAccountCacheProvider, Provider<TrustedDeviceDetailsStore> trustedDeviceDetailsStoreProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
        this.credentialEntryWorkflowProvider = credentialEntryWorkflowProvider;
        this.merchantSelectionWorkflowProvider = merchantSelectionWorkflowProvider;
        this.authenticationServiceEndpointProvider = authenticationServiceEndpointProvider;
        this.loggerProvider = loggerProvider;
        this.persistentAccountCacheProvider = persistentAccountCacheProvider;
        this.trustedDeviceDetailsStoreProvider = trustedDeviceDetailsStoreProvider;
    }

    @Override
    public RealAuthenticator get() {
        // Each call asks all eight providers again, in parameter order from the main scheduler to
        // the trusted-device store, and returns a new RealAuthenticator rather than a cached one.
        return newInstance(this.mainSchedulerProvider.get(), this.threadEnforcerProvider.get(), this.credentialEntryWorkflowProvider.get(), this.merchantSelectionWorkflowProvider.get(), this.authenticationServiceEndpointProvider.get(), this.loggerProvider.get(), this.persistentAccountCacheProvider.get(), this.trustedDeviceDetailsStoreProvider.get());
    }

    /**
     * Equivalent to calling the constructor; the arguments are passed on in the same order.
     */
    public static RealAuthenticator_Factory create(Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider, Provider<CredentialEntryWorkflow> credentialEntryWorkflowProvider, Provider<MerchantSelectionWorkflow> merchantSelectionWorkflowProvider, Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider, Provider<AuthenticatorLogger> loggerProvider, Provider<AppAccountCache> persistentAccountCacheProvider, Provider<TrustedDeviceDetailsStore> trustedDeviceDetailsStoreProvider) {
        return new RealAuthenticator_Factory(mainSchedulerProvider, threadEnforcerProvider, credentialEntryWorkflowProvider, merchantSelectionWorkflowProvider, authenticationServiceEndpointProvider, loggerProvider, persistentAccountCacheProvider, trustedDeviceDetailsStoreProvider);
    }

    /**
     * Direct constructor path used by get(); a caller that already holds the eight values can
     * build a RealAuthenticator through it without any providers.
     */
    public static RealAuthenticator newInstance(Scheduler mainScheduler, ThreadEnforcer threadEnforcer, CredentialEntryWorkflow credentialEntryWorkflow, MerchantSelectionWorkflow merchantSelectionWorkflow, AuthenticationServiceEndpoint authenticationServiceEndpoint, AuthenticatorLogger logger, AppAccountCache persistentAccountCache, TrustedDeviceDetailsStore trustedDeviceDetailsStore) {
        return new RealAuthenticator(mainScheduler, threadEnforcer, credentialEntryWorkflow, merchantSelectionWorkflow, authenticationServiceEndpoint, logger, persistentAccountCache, trustedDeviceDetailsStore);
    }
}
