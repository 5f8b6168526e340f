/*
 * Supplies SubmitTwoFactorCodeWorkflow instances from a Provider of the logged-in authentication
 * service. create only stores the Provider; get resolves it and delegates to newInstance, which
 * calls the constructor.
 */
package com.squareup.balance.twofactorauth.entercode;

import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitTwoFactorCodeWorkflow_Factory implements Factory<SubmitTwoFactorCodeWorkflow> {
  private final Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider;

  public SubmitTwoFactorCodeWorkflow_Factory(
      Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider) {
    this.loggedInAuthenticationServiceProvider = loggedInAuthenticationServiceProvider;
  }

  /**
   * A new workflow is built on every call, using whatever service instance the Provider returns at
   * that moment.
   */
  @Override
  public SubmitTwoFactorCodeWorkflow get() {
    return newInstance(loggedInAuthenticationServiceProvider.get());
  }

  public static SubmitTwoFactorCodeWorkflow_Factory create(
      Provider<LoggedInAuthenticationService> loggedInAuthenticationServiceProvider) {
    return new SubmitTwoFactorCodeWorkflow_Factory(loggedInAuthenticationServiceProvider);
  }

  /**
   * Usable without a Provider, to construct the workflow directly from a service instance already
   * in hand.
   */
  public static SubmitTwoFactorCodeWorkflow newInstance(
      LoggedInAuthenticationService loggedInAuthenticationService) {
    return new SubmitTwoFactorCodeWorkflow(loggedInAuthenticationService);
  }
}
