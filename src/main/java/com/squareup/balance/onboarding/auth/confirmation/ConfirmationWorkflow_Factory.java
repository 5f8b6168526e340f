/*
 * Supplies new ConfirmationWorkflow objects from one shared factory that needs no inputs.
 */
package com.squareup.balance.onboarding.auth.confirmation;

import dagger.internal.Factory;

public final class ConfirmationWorkflow_Factory implements Factory<ConfirmationWorkflow> {
  @Override
  public ConfirmationWorkflow get() {
    return newInstance();
  }

  public static ConfirmationWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationWorkflow newInstance() {
    return new ConfirmationWorkflow();
  }

  /**
   * The holder class makes the JVM build the single factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ConfirmationWorkflow_Factory INSTANCE = new ConfirmationWorkflow_Factory();
  }
}
