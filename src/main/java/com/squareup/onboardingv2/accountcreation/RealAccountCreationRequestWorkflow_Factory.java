/*
 * Creates RealAccountCreationRequestWorkflow instances from a single AccountCreator dependency.
 * get() resolves the provider and forwards the result to newInstance, which calls the constructor.
 * create() and the constructor only store the provider.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.accountcreation.AccountCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationRequestWorkflow_Factory
    implements Factory<RealAccountCreationRequestWorkflow> {
  private final Provider<AccountCreator> accountCreatorProvider;

  public RealAccountCreationRequestWorkflow_Factory(
      Provider<AccountCreator> accountCreatorProvider) {
    this.accountCreatorProvider = accountCreatorProvider;
  }

  @Override
  public RealAccountCreationRequestWorkflow get() {
    // The AccountCreator is fetched again on every call, and a fresh workflow object is returned
    // each time.
    return newInstance(accountCreatorProvider.get());
  }

  public static RealAccountCreationRequestWorkflow_Factory create(
      Provider<AccountCreator> accountCreatorProvider) {
    return new RealAccountCreationRequestWorkflow_Factory(accountCreatorProvider);
  }

  public static RealAccountCreationRequestWorkflow newInstance(
      AccountCreator accountCreator) {
    return new RealAccountCreationRequestWorkflow(accountCreator);
  }
}
