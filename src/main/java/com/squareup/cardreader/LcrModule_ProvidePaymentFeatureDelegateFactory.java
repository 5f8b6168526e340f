/*
 * Builds the PaymentFeatureV2 delegate through LcrModule.providePaymentFeatureDelegate. Both
 * inputs are resolved with get() before the call, because the module method takes plain values and
 * no Provider.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvidePaymentFeatureDelegateFactory
    implements Factory<PaymentFeatureV2> {
  private final Provider<PaymentFeatureDelegateSender> posSenderProvider;

  private final Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider;

  public LcrModule_ProvidePaymentFeatureDelegateFactory(
      Provider<PaymentFeatureDelegateSender> posSenderProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider) {
    this.posSenderProvider = posSenderProvider;
    this.paymentFeatureNativeProvider = paymentFeatureNativeProvider;
  }

  /**
   * Each call yields a new PaymentFeatureV2, since the module method constructs one per call and
   * this class keeps none.
   */
  @Override
  public PaymentFeatureV2 get() {
    return providePaymentFeatureDelegate(posSenderProvider.get(), paymentFeatureNativeProvider.get());
  }

  public static LcrModule_ProvidePaymentFeatureDelegateFactory create(
      Provider<PaymentFeatureDelegateSender> posSenderProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider) {
    return new LcrModule_ProvidePaymentFeatureDelegateFactory(
        posSenderProvider, paymentFeatureNativeProvider);
  }

  /**
   * Wrapping in checkNotNullFromProvides turns a null from the module method into an immediate
   * NullPointerException instead of a null delegate reaching PaymentFeatureLegacy.
   */
  public static PaymentFeatureV2 providePaymentFeatureDelegate(
      PaymentFeatureDelegateSender posSender, PaymentFeatureNativeInterface paymentFeatureNative) {
    return Preconditions.checkNotNullFromProvides(
        LcrModule.providePaymentFeatureDelegate(posSender, paymentFeatureNative));
  }
}
