/*
 * Supplies RealTransactionIdGenerator objects, which take no dependencies, from a single factory
 * kept in a lazily initialized holder class.
 */
package com.squareup.externalpayments.paywithsquarecash.state;

import dagger.internal.Factory;

public final class RealTransactionIdGenerator_Factory implements Factory<RealTransactionIdGenerator> {
  @Override
  public RealTransactionIdGenerator get() {
    // Even though the factory is shared, each call builds a new generator.
    return newInstance();
  }

  public static RealTransactionIdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealTransactionIdGenerator newInstance() {
    return new RealTransactionIdGenerator();
  }

  private static final class InstanceHolder {
    private static final RealTransactionIdGenerator_Factory INSTANCE = new RealTransactionIdGenerator_Factory();
  }
}
