/*
 * Builds the top-level RealAccountCreationWorkflow by combining the data entry, request and
 * sign-in child workflows with a BrowserLauncher and a CaptchaVerifier. Each get() resolves all
 * five providers and passes the results to newInstance, which calls the constructor. The three
 * children are requested by interface type, so the graph decides which implementations arrive,
 * such as those built by the Real*_Factory classes. create() only stores the providers.
 * newInstance lets a caller assemble the workflow from objects it already holds.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.captcha.CaptchaVerifier;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationWorkflow_Factory
    implements Factory<RealAccountCreationWorkflow> {
  /**
   * These three child fields use the workflow interfaces, not the Real* classes, so this factory
   * does not depend on which implementation the graph binds.
   */
  private final Provider<AccountCreationDataEntryWorkflow> accountCreationDataEntryWorkflowProvider;

  private final Provider<AccountCreationRequestWorkflow> accountCreationRequestWorkflowProvider;

  private final Provider<AccountCreationSignInWorkflow> accountCreationSignInWorkflowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Any CaptchaVerifier that the graph binds for this slot is passed to the constructor as
   * enterpriseCaptchaVerifier.
   */
  private final Provider<CaptchaVerifier> enterpriseCaptchaVerifierProvider;

  public RealAccountCreationWorkflow_Factory(
      Provider<AccountCreationDataEntryWorkflow> accountCreationDataEntryWorkflowProvider,
      Provider<AccountCreationRequestWorkflow> accountCreationRequestWorkflowProvider,
      Provider<AccountCreationSignInWorkflow> accountCreationSignInWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CaptchaVerifier> enterpriseCaptchaVerifierProvider) {
    this.accountCreationDataEntryWorkflowProvider = accountCreationDataEntryWorkflowProvider;
    this.accountCreationRequestWorkflowProvider = accountCreationRequestWorkflowProvider;
    this.accountCreationSignInWorkflowProvider = accountCreationSignInWorkflowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.enterpriseCaptchaVerifierProvider = enterpriseCaptchaVerifierProvider;
  }

  @Override
  public RealAccountCreationWorkflow get() {
    // The five providers are resolved left to right in constructor order. If the data entry
    // provider throws, the request, sign-in, browser and captcha providers are not called.
    return newInstance(accountCreationDataEntryWorkflowProvider.get(),
        accountCreationRequestWorkflowProvider.get(), accountCreationSignInWorkflowProvider.get(),
        browserLauncherProvider.get(), enterpriseCaptchaVerifierProvider.get());
  }

  public static RealAccountCreationWorkflow_Factory create(
      Provider<AccountCreationDataEntryWorkflow> accountCreationDataEntryWorkflowProvider,
      Provider<AccountCreationRequestWorkflow> accountCreationRequestWorkflowProvider,
      Provider<AccountCreationSignInWorkflow> accountCreationSignInWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CaptchaVerifier> enterpriseCaptchaVerifierProvider) {
    return new RealAccountCreationWorkflow_Factory(accountCreationDataEntryWorkflowProvider,
        accountCreationRequestWorkflowProvider, accountCreationSignInWorkflowProvider,
        browserLauncherProvider, enterpriseCaptchaVerifierProvider);
  }

  /**
   * Takes the dependencies already resolved, in the same order as the constructor, so a caller can
   * build the workflow without any Provider.
   */
  public static RealAccountCreationWorkflow newInstance(
      AccountCreationDataEntryWorkflow accountCreationDataEntryWorkflow,
      AccountCreationRequestWorkflow accountCreationRequestWorkflow,
      AccountCreationSignInWorkflow accountCreationSignInWorkflow, BrowserLauncher browserLauncher,
      CaptchaVerifier enterpriseCaptchaVerifier) {
    // The argument order is fixed by the constructor. The three child workflows have different
    // interface types, so passing them in a different order would not compile.
    return new RealAccountCreationWorkflow(accountCreationDataEntryWorkflow,
        accountCreationRequestWorkflow, accountCreationSignInWorkflow, browserLauncher,
        enterpriseCaptchaVerifier);
  }
}
