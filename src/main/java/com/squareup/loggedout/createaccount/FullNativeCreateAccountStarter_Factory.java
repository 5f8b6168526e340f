/*
 * Dagger factory for FullNativeCreateAccountStarter that mixes deferred and eager dependencies.
 * get() wraps the Flow and AccountCreationV2WorkflowRunner providers in DoubleCheck.lazy, so
 * neither is resolved when the starter is built. The consent banner status, consent launcher and
 * legacy screen provider are fetched right away and passed as plain objects. The constructor and
 * create() only store providers, and newInstance is the one place the starter's constructor is
 * called.
 */
package com.squareup.loggedout.createaccount;

import com.squareup.consent.ConsentBannerStatus;
import com.squareup.consent.loggedout.CreateAccountConsentLauncher;
import com.squareup.loggedout.createaccount.legacy.LegacyCreateAccountScreenProvider;
import com.squareup.onboardingv2.accountcreation.AccountCreationV2WorkflowRunner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class FullNativeCreateAccountStarter_Factory
    implements Factory<FullNativeCreateAccountStarter> {
  private final Provider<Flow> flowProvider;

  private final Provider<AccountCreationV2WorkflowRunner> accountCreationV2WorkflowRunnerProvider;

  private final Provider<ConsentBannerStatus> consentBannerStatusProvider;

  private final Provider<CreateAccountConsentLauncher> consentBannerLauncherProvider;

  private final Provider<LegacyCreateAccountScreenProvider> legacyCreateAccountScreenProvider;

  public FullNativeCreateAccountStarter_Factory(
      Provider<Flow> flowProvider,
      Provider<AccountCreationV2WorkflowRunner> accountCreationV2WorkflowRunnerProvider,
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<CreateAccountConsentLauncher> consentBannerLauncherProvider,
      Provider<LegacyCreateAccountScreenProvider> legacyCreateAccountScreenProvider) {
    this.flowProvider = flowProvider;
    this.accountCreationV2WorkflowRunnerProvider = accountCreationV2WorkflowRunnerProvider;
    this.consentBannerStatusProvider = consentBannerStatusProvider;
    this.consentBannerLauncherProvider = consentBannerLauncherProvider;
    this.legacyCreateAccountScreenProvider = legacyCreateAccountScreenProvider;
  }

  @Override
  public FullNativeCreateAccountStarter get() {
    // DoubleCheck.lazy returns a Lazy that calls the wrapped provider on its first get() and
    // returns that same value on later calls. A new Lazy is made on each factory get(), so two
    // starters share a Flow or runner only if the underlying provider returns a shared one.
    return newInstance(
        DoubleCheck.lazy(flowProvider),
        DoubleCheck.lazy(accountCreationV2WorkflowRunnerProvider),
        consentBannerStatusProvider.get(),
        consentBannerLauncherProvider.get(),
        legacyCreateAccountScreenProvider.get());
  }

  public static FullNativeCreateAccountStarter_Factory create(
      Provider<Flow> flowProvider,
      Provider<AccountCreationV2WorkflowRunner> accountCreationV2WorkflowRunnerProvider,
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<CreateAccountConsentLauncher> consentBannerLauncherProvider,
      Provider<LegacyCreateAccountScreenProvider> legacyCreateAccountScreenProvider) {
    return new FullNativeCreateAccountStarter_Factory(
        flowProvider,
        accountCreationV2WorkflowRunnerProvider,
        consentBannerStatusProvider,
        consentBannerLauncherProvider,
        legacyCreateAccountScreenProvider);
  }

  /**
   * Callers outside Dagger must supply their own Lazy wrappers for the first two arguments, and
   * those decide when Flow and the runner are created. The other three arguments are used as
   * given.
   */
  public static FullNativeCreateAccountStarter newInstance(
      Lazy<Flow> flow,
      Lazy<AccountCreationV2WorkflowRunner> lazyAccountCreationV2WorkflowRunner,
      ConsentBannerStatus consentBannerStatus,
      CreateAccountConsentLauncher consentBannerLauncher,
      LegacyCreateAccountScreenProvider legacyCreateAccountScreenProvider) {
    return new FullNativeCreateAccountStarter(
        flow,
        lazyAccountCreationV2WorkflowRunner,
        consentBannerStatus,
        consentBannerLauncher,
        legacyCreateAccountScreenProvider);
  }
}
