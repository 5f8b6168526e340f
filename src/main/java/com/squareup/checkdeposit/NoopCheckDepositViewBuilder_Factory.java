/*
 * Supplies NoopCheckDepositViewBuilder through Dagger's Factory interface. get and newInstance
 * each construct a new instance with the no-argument constructor. create returns one shared
 * factory, which the JVM builds the first time InstanceHolder is accessed.
 */
package com.squareup.checkdeposit;

import dagger.internal.Factory;

public final class NoopCheckDepositViewBuilder_Factory implements Factory<NoopCheckDepositViewBuilder> {
  @Override
  public NoopCheckDepositViewBuilder get() {
    return newInstance();
  }

  public static NoopCheckDepositViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopCheckDepositViewBuilder newInstance() {
    return new NoopCheckDepositViewBuilder();
  }

  private static final class InstanceHolder {
    private static final NoopCheckDepositViewBuilder_Factory INSTANCE = new NoopCheckDepositViewBuilder_Factory();
  }
}
