/*
 * Supplies NoopCheckDepositAnalytics through Dagger's Factory interface. get and newInstance each
 * construct a new instance with the no-argument constructor. create returns one shared factory,
 * which the JVM builds the first time InstanceHolder is accessed.
 */
package com.squareup.checkdeposit;

import dagger.internal.Factory;

public final class NoopCheckDepositAnalytics_Factory implements Factory<NoopCheckDepositAnalytics> {
  @Override
  public NoopCheckDepositAnalytics get() {
    return newInstance();
  }

  public static NoopCheckDepositAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopCheckDepositAnalytics newInstance() {
    return new NoopCheckDepositAnalytics();
  }

  private static final class InstanceHolder {
    private static final NoopCheckDepositAnalytics_Factory INSTANCE = new NoopCheckDepositAnalytics_Factory();
  }
}
