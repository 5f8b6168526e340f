/*
 * Dagger factory for NoOpAccessibilitySettings. create() returns one shared factory that
 * InstanceHolder builds lazily, while get and newInstance build a new settings object on every
 * call.
 */
package com.squareup.accessibility;

import dagger.internal.Factory;

public final class NoOpAccessibilitySettings_Factory implements Factory<NoOpAccessibilitySettings> {
  @Override
  public NoOpAccessibilitySettings get() {
    return newInstance();
  }

  public static NoOpAccessibilitySettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpAccessibilitySettings newInstance() {
    return new NoOpAccessibilitySettings();
  }

  private static final class InstanceHolder {
    private static final NoOpAccessibilitySettings_Factory INSTANCE = new NoOpAccessibilitySettings_Factory();
  }
}
