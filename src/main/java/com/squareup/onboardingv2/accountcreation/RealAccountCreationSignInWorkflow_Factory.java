/*
 * Creates RealAccountCreationSignInWorkflow instances from an AccountCreator supplied by the
 * dependency graph. get() resolves that provider and passes the result to newInstance, which calls
 * the constructor. The request workflow's factory has the same dependency type.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.accountcreation.AccountCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationSignInWorkflow_Factory
    implements Factory<RealAccountCreationSignInWorkflow> {
  private final Provider<AccountCreator> accountCreatorProvider;

  public RealAccountCreationSignInWorkflow_Factory(
      Provider<AccountCreator> accountCreatorProvider) {
    this.accountCreatorProvider = accountCreatorProvider;
  }

  @Override
  public RealAccountCreationSignInWorkflow get() {
    // Every call returns a new workflow, even if the AccountCreator provider gives back the same
    // object each time.
    return newInstance(accountCreatorProvider.get());
  }

  public static RealAccountCreationSignInWorkflow_Factory create(
      Provider<AccountCreator> accountCreatorProvider) {
    return new RealAccountCreationSignInWorkflow_Factory(accountCreatorProvider);
  }

  public static RealAccountCreationSignInWorkflow newInstance(
      AccountCreator accountCreator) {
    return new RealAccountCreationSignInWorkflow(accountCreator);
  }
}
