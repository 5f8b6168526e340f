/*
 * Supplies NoopCheckDepositWorkflow through Dagger's Factory interface. get and newInstance each
 * construct a new instance with the no-argument constructor. create returns one shared factory,
 * which the JVM builds the first time InstanceHolder is accessed.
 */
package com.squareup.checkdeposit;

import dagger.internal.Factory;

public final class NoopCheckDepositWorkflow_Factory implements Factory<NoopCheckDepositWorkflow> {
  @Override
  public NoopCheckDepositWorkflow get() {
    return newInstance();
  }

  public static NoopCheckDepositWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopCheckDepositWorkflow newInstance() {
    return new NoopCheckDepositWorkflow();
  }

  private static final class InstanceHolder {
    private static final NoopCheckDepositWorkflow_Factory INSTANCE = new NoopCheckDepositWorkflow_Factory();
  }
}
