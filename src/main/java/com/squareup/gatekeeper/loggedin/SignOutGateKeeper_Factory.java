/*
 * Dagger factory for SignOutGateKeeper; each get resolves the SignOutWorkflow provider and
 * constructs a new gatekeeper through newInstance.
 */
package com.squareup.gatekeeper.loggedin;

import com.squareup.signoutv2.SignOutWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutGateKeeper_Factory implements Factory<SignOutGateKeeper> {
  private final Provider<SignOutWorkflow> signOutWorkflowProvider;

  public SignOutGateKeeper_Factory(Provider<SignOutWorkflow> signOutWorkflowProvider) {
    this.signOutWorkflowProvider = signOutWorkflowProvider;
  }

  @Override
  public SignOutGateKeeper get() {
    // The provider is resolved again on every call, and no gatekeeper is cached.
    return newInstance(signOutWorkflowProvider.get());
  }

  public static SignOutGateKeeper_Factory create(
      Provider<SignOutWorkflow> signOutWorkflowProvider) {
    return new SignOutGateKeeper_Factory(signOutWorkflowProvider);
  }

  public static SignOutGateKeeper newInstance(SignOutWorkflow signOutWorkflow) {
    return new SignOutGateKeeper(signOutWorkflow);
  }
}
