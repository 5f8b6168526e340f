/*
 * Supplies StartTwoFactorAuthWorkflow instances from a Provider of the logged-in authentication
 * service. create only stores the Provider; get resolves it and hands the value to newInstance,
 * which calls the constructor.
 */
package com.squareup.balance.twofactorauth.starttwofactor;

import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTwoFactorAuthWorkflow_Factory implements Factory<StartTwoFactorAuthWorkflow> {
  private final Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider;

  public StartTwoFactorAuthWorkflow_Factory(
      Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider) {
    this.loggedInAuthenticationServiceProvider = loggedInAuthenticationServiceProvider;
  }

  /**
   * Every call resolves the Provider again and builds a new workflow rather than reusing one.
   */
  @Override
  public StartTwoFactorAuthWorkflow get() {
    return newInstance(loggedInAuthenticationServiceProvider.get());
  }

  public static StartTwoFactorAuthWorkflow_Factory create(
      Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider) {
    return new StartTwoFactorAuthWorkflow_Factory(loggedInAuthenticationServiceProvider);
  }

  /**
   * Constructs the workflow directly from a given service, bypassing the Provider.
   */
  public static StartTwoFactorAuthWorkflow newInstance(
      LoggedInAuthenticationService loggedInAuthenticationService) {
    return new StartTwoFactorAuthWorkflow(loggedInAuthenticationService);
  }
}
