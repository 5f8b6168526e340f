/*
 * Supplies IdempotencyKeyGenerator objects to Dagger; get() and newInstance() each build a new
 * one, while create() returns one shared factory.
 */
package com.squareup.messages;

import dagger.internal.Factory;

public final class IdempotencyKeyGenerator_Factory implements Factory<IdempotencyKeyGenerator> {
  @Override
  public IdempotencyKeyGenerator get() {
    return newInstance();
  }

  public static IdempotencyKeyGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdempotencyKeyGenerator newInstance() {
    return new IdempotencyKeyGenerator();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches the holder class and the JVM initializes it.
     */
    private static final IdempotencyKeyGenerator_Factory INSTANCE = new IdempotencyKeyGenerator_Factory();
  }
}
