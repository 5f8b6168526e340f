/*
 * Supplies NoopPassesServiceHelper objects: create returns one shared factory, and get or
 * newInstance builds a new helper on every call.
 */
package com.squareup.passes.impl.noop;

import dagger.internal.Factory;

public final class NoopPassesServiceHelper_Factory implements Factory<NoopPassesServiceHelper> {
  @Override
  public NoopPassesServiceHelper get() {
    return newInstance();
  }

  public static NoopPassesServiceHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopPassesServiceHelper newInstance() {
    return new NoopPassesServiceHelper();
  }

  /**
   * The shared factory is built only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final NoopPassesServiceHelper_Factory INSTANCE = new NoopPassesServiceHelper_Factory();
  }
}
