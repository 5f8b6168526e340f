/*
 * Supplies RealJailDebugCodeGenerator objects through a factory with no dependencies: create()
 * hands out one shared factory instance, and get() builds a fresh generator on each call.
 */
package com.squareup.jail;

import dagger.internal.Factory;

public final class RealJailDebugCodeGenerator_Factory implements Factory<RealJailDebugCodeGenerator> {
  @Override
  public RealJailDebugCodeGenerator get() {
    return newInstance();
  }

  public static RealJailDebugCodeGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealJailDebugCodeGenerator newInstance() {
    return new RealJailDebugCodeGenerator();
  }

  private static final class InstanceHolder {
    private static final RealJailDebugCodeGenerator_Factory INSTANCE = new RealJailDebugCodeGenerator_Factory();
  }
}
