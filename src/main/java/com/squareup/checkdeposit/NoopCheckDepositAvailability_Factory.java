/*
 * Supplies NoopCheckDepositAvailability through Dagger's Factory interface. get and newInstance
 * each construct a new instance with the no-argument constructor. create returns one shared
 * factory, which the JVM builds the first time InstanceHolder is accessed.
 */
package com.squareup.checkdeposit;

import dagger.internal.Factory;

public final class NoopCheckDepositAvailability_Factory implements Factory<NoopCheckDepositAvailability> {
  @Override
  public NoopCheckDepositAvailability get() {
    return newInstance();
  }

  public static NoopCheckDepositAvailability_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopCheckDepositAvailability newInstance() {
    return new NoopCheckDepositAvailability();
  }

  private static final class InstanceHolder {
    private static final NoopCheckDepositAvailability_Factory INSTANCE = new NoopCheckDepositAvailability_Factory();
  }
}
