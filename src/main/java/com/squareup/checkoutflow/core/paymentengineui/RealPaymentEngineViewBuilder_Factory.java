/*
 * Supplies RealPaymentEngineViewBuilder objects to Dagger; the builder needs no dependencies, so a
 * single factory instance serves every caller.
 */
package com.squareup.checkoutflow.core.paymentengineui;

import dagger.internal.Factory;

/**
 * @see RealPaymentEngineViewBuilder
 */
public final class RealPaymentEngineViewBuilder_Factory implements Factory<RealPaymentEngineViewBuilder> {
  @Override
  public RealPaymentEngineViewBuilder get() {
    // Only the factory is shared; each call still returns a new builder.
    return newInstance();
  }

  public static RealPaymentEngineViewBuilder_Factory create() {
    // The holder class is initialised on first use, so the shared factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static RealPaymentEngineViewBuilder newInstance() {
    return new RealPaymentEngineViewBuilder();
  }

  private static final class InstanceHolder {
    private static final RealPaymentEngineViewBuilder_Factory INSTANCE = new RealPaymentEngineViewBuilder_Factory();
  }
}
