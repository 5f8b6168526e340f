/*
 * Supplies EmailPasswordWorkflow instances to Dagger. Each one is built around an
 * AuthenticatorLogger fetched from the held provider when get() runs, so the logger is looked up
 * once per workflow rather than when the factory is constructed.
 */
package com.squareup.ui.login.emailpassword;

import com.squareup.ui.login.analytics.AuthenticatorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPasswordWorkflow_Factory implements Factory<EmailPasswordWorkflow> {
  private final Provider<AuthenticatorLogger> loggerProvider;

  public EmailPasswordWorkflow_Factory(Provider<AuthenticatorLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmailPasswordWorkflow get() {
    return newInstance(loggerProvider.get());
  }

  public static EmailPasswordWorkflow_Factory create(Provider<AuthenticatorLogger> loggerProvider) {
    return new EmailPasswordWorkflow_Factory(loggerProvider);
  }

  /**
   * Builds a workflow from a logger already in hand, with no provider lookup.
   */
  public static EmailPasswordWorkflow newInstance(AuthenticatorLogger logger) {
    return new EmailPasswordWorkflow(logger);
  }
}
