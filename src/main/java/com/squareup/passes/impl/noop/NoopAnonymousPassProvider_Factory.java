/*
 * Supplies NoopAnonymousPassProvider objects: create returns one shared factory, and get or
 * newInstance builds a new provider on every call.
 */
package com.squareup.passes.impl.noop;

import dagger.internal.Factory;

public final class NoopAnonymousPassProvider_Factory implements Factory<NoopAnonymousPassProvider> {
  @Override
  public NoopAnonymousPassProvider get() {
    return newInstance();
  }

  public static NoopAnonymousPassProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopAnonymousPassProvider newInstance() {
    return new NoopAnonymousPassProvider();
  }

  /**
   * The shared factory is built only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final NoopAnonymousPassProvider_Factory INSTANCE = new NoopAnonymousPassProvider_Factory();
  }
}
