/*
 * One shared factory instance, held in InstanceHolder and created by class initialization on the
 * first create call, hands out a new RealProcessInfo on every get.
 */
package com.squareup.shark;

import dagger.internal.Factory;

public final class RealProcessInfo_Factory implements Factory<RealProcessInfo> {
  @Override
  public RealProcessInfo get() {
    return newInstance();
  }

  public static RealProcessInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealProcessInfo newInstance() {
    return new RealProcessInfo();
  }

  private static final class InstanceHolder {
    private static final RealProcessInfo_Factory INSTANCE = new RealProcessInfo_Factory();
  }
}
