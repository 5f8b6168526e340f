/*
 * Supplies VerificationCodeSmsLayoutRunner.Factory to Dagger: get() resolves the Res and
 * ToastFactory providers at call time and hands them to newInstance(), which constructs the nested
 * factory with resources first and the toast factory second.
 */
package com.squareup.ui.login;

import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeSmsLayoutRunner_Factory_Factory implements Factory<VerificationCodeSmsLayoutRunner.Factory> {
    private final Provider<Res> resProvider;
    private final Provider<ToastFactory> toastFactoryProvider;

    public VerificationCodeSmsLayoutRunner_Factory_Factory(Provider<Res> resProvider, Provider<ToastFactory> toastFactoryProvider) {
        this.resProvider = resProvider;
        this.toastFactoryProvider = toastFactoryProvider;
    }

    @Override
    public VerificationCodeSmsLayoutRunner.Factory get() {
        // Resources are requested before the toast factory, matching the nested factory's
        // constructor order; each get() call yields a new nested factory.
        return newInstance(this.resProvider.get(), this.toastFactoryProvider.get());
    }

    public static VerificationCodeSmsLayoutRunner_Factory_Factory create(Provider<Res> resProvider, Provider<ToastFactory> toastFactoryProvider) {
        return new VerificationCodeSmsLayoutRunner_Factory_Factory(resProvider, toastFactoryProvider);
    }

    public static VerificationCodeSmsLayoutRunner.Factory newInstance(Res res, ToastFactory toastFactory) {
        return new VerificationCodeSmsLayoutRunner.Factory(res, toastFactory);
    }
}
