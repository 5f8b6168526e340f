/*
 * Supplies ResendEmailFailureWorkflow instances to Dagger; its constructor takes nothing, so
 * create() returns one shared, stateless factory.
 */
package com.squareup.banklinking.resendemail;

import dagger.internal.Factory;

public final class ResendEmailFailureWorkflow_Factory implements Factory<ResendEmailFailureWorkflow> {
  @Override
  public ResendEmailFailureWorkflow get() {
    return newInstance();
  }

  public static ResendEmailFailureWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResendEmailFailureWorkflow newInstance() {
    return new ResendEmailFailureWorkflow();
  }

  /**
   * Lazily created on the first create() call and set up once by class initialization.
   */
  private static final class InstanceHolder {
    private static final ResendEmailFailureWorkflow_Factory INSTANCE = new ResendEmailFailureWorkflow_Factory();
  }
}
