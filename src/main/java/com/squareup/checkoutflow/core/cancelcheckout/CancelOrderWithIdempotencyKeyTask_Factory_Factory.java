/*
 * Gives Dagger CancelOrderWithIdempotencyKeyTask.Factory objects through a factory with no
 * providers, because the built type has a no-argument constructor.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import dagger.internal.Factory;

public final class CancelOrderWithIdempotencyKeyTask_Factory_Factory
    implements Factory<CancelOrderWithIdempotencyKeyTask.Factory> {
  @Override
  public CancelOrderWithIdempotencyKeyTask.Factory get() {
    return newInstance();
  }

  public static CancelOrderWithIdempotencyKeyTask_Factory_Factory create() {
    // Every create() call returns the same instance, which is built on first access to
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CancelOrderWithIdempotencyKeyTask.Factory newInstance() {
    // Nothing is cached here, so each call builds a new Factory.
    return new CancelOrderWithIdempotencyKeyTask.Factory();
  }

  private static final class InstanceHolder {
    private static final CancelOrderWithIdempotencyKeyTask_Factory_Factory INSTANCE =
        new CancelOrderWithIdempotencyKeyTask_Factory_Factory();
  }
}
