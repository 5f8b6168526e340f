/*
 * Supplies RealAuthenticatorViewBuilder to Dagger from six providers, each yielding the factory
 * for one login screen runner or for the login alert dialog. The constructor only stores the
 * providers, so nothing is resolved until get() runs. get() then asks every provider once and
 * hands the six results to newInstance(), which calls the view builder constructor with the same
 * parameter order. create() is the static entry point that wraps the providers without touching
 * them.
 */
package com.squareup.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAuthenticatorViewBuilder_Factory implements Factory<RealAuthenticatorViewBuilder> {
    /**
     * Providers are kept rather than their values so that each get() call resolves its
     * dependencies at that moment; whether the results are shared instances depends on how each
     * binding is scoped.
     */
    private final Provider<DeviceCodeLoginLayoutRunner.Factory> deviceCodeLoginLayoutRunnerFactoryProvider;
    private final Provider<EmailPasswordLoginLayoutRunner.Factory> emailPasswordLoginFactoryProvider;
    private final Provider<EnrollGoogleAuthCodeLayoutRunner.Factory> enrollGoogleAuthCodeFactoryProvider;
    private final Provider<EnrollSmsLayoutRunner.Factory> enrollSmsFactoryProvider;
    private final Provider<LoginAlertDialogFactory.Factory> loginAlertDialogFactoryProvider;
    private final Provider<VerificationCodeSmsLayoutRunner.Factory> verifySmsCodeFactoryProvider;

    public RealAuthenticatorViewBuilder_Factory(Provider<DeviceCodeLoginLayoutRunner.Factory> deviceCodeLoginLayoutRunnerFactoryProvider, Provider<EmailPasswordLoginLayoutRunner.Factory> emailPasswordLoginFactoryProvider, Provider<EnrollGoogleAuthCodeLayoutRunner.Factory> enrollGoogleAuthCodeFactoryProvider, Provider<EnrollSmsLayoutRunner.Factory> enrollSmsFactoryProvider, Provider<LoginAlertDialogFactory.Factory> loginAlertDialogFactoryProvider, Provider<VerificationCodeSmsLayoutRunner.Factory> verifySmsCodeFactoryProvider) {
        this.deviceCodeLoginLayoutRunnerFactoryProvider = deviceCodeLoginLayoutRunnerFactoryProvider;
        this.emailPasswordLoginFactoryProvider = emailPasswordLoginFactoryProvider;
        this.enrollGoogleAuthCodeFactoryProvider = enrollGoogleAuthCodeFactoryProvider;
        this.enrollSmsFactoryProvider = enrollSmsFactoryProvider;
        this.loginAlertDialogFactoryProvider = loginAlertDialogFactoryProvider;
        this.verifySmsCodeFactoryProvider = verifySmsCodeFactoryProvider;
    }

    @Override
    public RealAuthenticatorViewBuilder get() {
        // Calls the six providers left to right in the constructor's parameter order and builds a
        // new view builder each time; a provider that throws stops construction before the view
        // builder exists.
        return newInstance(this.deviceCodeLoginLayoutRunnerFactoryProvider.get(), this.emailPasswordLoginFactoryProvider.get(), this.enrollGoogleAuthCodeFactoryProvider.get(), this.enrollSmsFactoryProvider.get(), this.loginAlertDialogFactoryProvider.get(), this.verifySmsCodeFactoryProvider.get());
    }

    public static RealAuthenticatorViewBuilder_Factory create(Provider<DeviceCodeLoginLayoutRunner.Factory> deviceCodeLoginLayoutRunnerFactoryProvider, Provider<EmailPasswordLoginLayoutRunner.Factory> emailPasswordLoginFactoryProvider, Provider<EnrollGoogleAuthCodeLayoutRunner.Factory> enrollGoogleAuthCodeFactoryProvider, Provider<EnrollSmsLayoutRunner.Factory> enrollSmsFactoryProvider, Provider<LoginAlertDialogFactory.Factory> loginAlertDialogFactoryProvider, Provider<VerificationCodeSmsLayoutRunner.Factory> verifySmsCodeFactoryProvider) {
        return new RealAuthenticatorViewBuilder_Factory(deviceCodeLoginLayoutRunnerFactoryProvider, emailPasswordLoginFactoryProvider, enrollGoogleAuthCodeFactoryProvider, enrollSmsFactoryProvider, loginAlertDialogFactoryProvider, verifySmsCodeFactoryProvider);
    }

    /**
     * Argument order must match RealAuthenticatorViewBuilder's constructor; adding or removing a
     * dependency means changing this method, get(), create() and the factory constructor in step.
     */
    public static RealAuthenticatorViewBuilder newInstance(DeviceCodeLoginLayoutRunner.Factory deviceCodeLoginLayoutRunnerFactory, EmailPasswordLoginLayoutRunner.Factory emailPasswordLoginFactory, EnrollGoogleAuthCodeLayoutRunner.Factory enrollGoogleAuthCodeFactory, EnrollSmsLayoutRunner.Factory enrollSmsFactory, LoginAlertDialogFactory.Factory loginAlertDialogFactory, VerificationCodeSmsLayoutRunner.Factory verifySmsCodeFactory) {
        return new RealAuthenticatorViewBuilder(deviceCodeLoginLayoutRunnerFactory, emailPasswordLoginFactory, enrollGoogleAuthCodeFactory, enrollSmsFactory, loginAlertDialogFactory, verifySmsCodeFactory);
    }
}
