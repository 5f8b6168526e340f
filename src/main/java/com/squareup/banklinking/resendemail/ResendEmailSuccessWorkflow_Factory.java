/*
 * Supplies ResendEmailSuccessWorkflow instances to Dagger; its constructor takes nothing, so
 * create() returns one shared, stateless factory.
 */
package com.squareup.banklinking.resendemail;

import dagger.internal.Factory;

public final class ResendEmailSuccessWorkflow_Factory implements Factory<ResendEmailSuccessWorkflow> {
  @Override
  public ResendEmailSuccessWorkflow get() {
    return newInstance();
  }

  public static ResendEmailSuccessWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResendEmailSuccessWorkflow newInstance() {
    return new ResendEmailSuccessWorkflow();
  }

  /**
   * Created only when create() first loads this holder class, and class initialization makes that
   * happen once.
   */
  private static final class InstanceHolder {
    private static final ResendEmailSuccessWorkflow_Factory INSTANCE = new ResendEmailSuccessWorkflow_Factory();
  }
}
