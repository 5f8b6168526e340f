/*
 * Supplies Dagger with the payment feature's native interface by calling LcrModule.Real, through
 * one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.providePaymentFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvidePaymentFeatureNativeFactory implements Factory<PaymentFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvidePaymentFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvidePaymentFeatureNativeFactory();

  @Override public PaymentFeatureNativeInterface get() {
    return providePaymentFeatureNative();
  }

  public static LcrModule_Real_ProvidePaymentFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static PaymentFeatureNativeInterface providePaymentFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.providePaymentFeatureNative());
  }
}
