/*
 * Builds RealAuthenticatorRendererWorkflow for Dagger by pulling an Authenticator from the stored
 * provider on every get() call and passing it to the constructor through newInstance(); create()
 * wraps a provider in this factory without calling it, so the Authenticator is first requested in
 * get().
 */
package com.squareup.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAuthenticatorRendererWorkflow_Factory implements Factory<RealAuthenticatorRendererWorkflow> {
    private final Provider<Authenticator> authenticatorProvider;

    public RealAuthenticatorRendererWorkflow_Factory(Provider<Authenticator> authenticatorProvider) {
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public RealAuthenticatorRendererWorkflow get() {
        return newInstance(this.authenticatorProvider.get());
    }

    public static RealAuthenticatorRendererWorkflow_Factory create(Provider<Authenticator> authenticatorProvider) {
        return new RealAuthenticatorRendererWorkflow_Factory(authenticatorProvider);
    }

    public static RealAuthenticatorRendererWorkflow newInstance(Authenticator authenticator) {
        return new RealAuthenticatorRendererWorkflow(authenticator);
    }
}
