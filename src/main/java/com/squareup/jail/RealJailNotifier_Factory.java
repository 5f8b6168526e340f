/*
 * Dependency-free factory for RealJailNotifier: create() returns the single factory held by
 * InstanceHolder, and every get() constructs a new notifier through newInstance.
 */
package com.squareup.jail;

import dagger.internal.Factory;

public final class RealJailNotifier_Factory implements Factory<RealJailNotifier> {
  @Override
  public RealJailNotifier get() {
    return newInstance();
  }

  public static RealJailNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealJailNotifier newInstance() {
    return new RealJailNotifier();
  }

  private static final class InstanceHolder {
    private static final RealJailNotifier_Factory INSTANCE = new RealJailNotifier_Factory();
  }
}
