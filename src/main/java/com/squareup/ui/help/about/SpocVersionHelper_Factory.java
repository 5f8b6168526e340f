/*
 * Supplies SpocVersionHelper objects to Dagger. It has no dependencies, so create() returns one
 * shared factory from a nested class initialized on first use, and each get() or newInstance()
 * call builds a new helper.
 */
package com.squareup.ui.help.about;

import dagger.internal.Factory;

public final class SpocVersionHelper_Factory implements Factory<SpocVersionHelper> {
  @Override
  public SpocVersionHelper get() {
    return newInstance();
  }

  public static SpocVersionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpocVersionHelper newInstance() {
    return new SpocVersionHelper();
  }

  private static final class InstanceHolder {
    private static final SpocVersionHelper_Factory INSTANCE = new SpocVersionHelper_Factory();
  }
}
