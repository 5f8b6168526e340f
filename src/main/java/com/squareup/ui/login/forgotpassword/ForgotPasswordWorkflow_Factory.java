/*
 * Supplies ForgotPasswordWorkflow instances to Dagger by combining an AuthenticatorLogger and a
 * BrowserLauncher. Both providers are stored at construction and only queried when get() runs,
 * logger first, so each workflow receives the values resolved at that moment. create() and the
 * constructor give the same result for a given provider pair.
 */
package com.squareup.ui.login.forgotpassword;

import com.squareup.ui.login.analytics.AuthenticatorLogger;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordWorkflow_Factory implements Factory<ForgotPasswordWorkflow> {
  private final Provider<AuthenticatorLogger> loggerProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  public ForgotPasswordWorkflow_Factory(
      Provider<AuthenticatorLogger> loggerProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.loggerProvider = loggerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public ForgotPasswordWorkflow get() {
    return newInstance(loggerProvider.get(), browserLauncherProvider.get());
  }

  public static ForgotPasswordWorkflow_Factory create(
      Provider<AuthenticatorLogger> loggerProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new ForgotPasswordWorkflow_Factory(loggerProvider, browserLauncherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; arguments pass
   * straight to the workflow constructor, logger first and then launcher.
   */
  public static ForgotPasswordWorkflow newInstance(AuthenticatorLogger logger,
      BrowserLauncher browserLauncher) {
    return new ForgotPasswordWorkflow(logger, browserLauncher);
  }
}
