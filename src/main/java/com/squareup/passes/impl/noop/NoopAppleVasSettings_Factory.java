/*
 * Supplies NoopAppleVasSettings objects: create returns one shared factory, and get or newInstance
 * builds a new settings object on every call.
 */
package com.squareup.passes.impl.noop;

import dagger.internal.Factory;

public final class NoopAppleVasSettings_Factory implements Factory<NoopAppleVasSettings> {
  @Override
  public NoopAppleVasSettings get() {
    return newInstance();
  }

  public static NoopAppleVasSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopAppleVasSettings newInstance() {
    return new NoopAppleVasSettings();
  }

  /**
   * The shared factory is built only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final NoopAppleVasSettings_Factory INSTANCE = new NoopAppleVasSettings_Factory();
  }
}
