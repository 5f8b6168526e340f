/*
 * Builds RealCardPresentRefundViewBuilder from a PinPadViewBuilder and a SecureTouchViewBuilder.
 * create stores two providers, and each get() resolves both, pin pad first, and hands them to
 * newInstance, which calls the constructor.
 */
package com.squareup.refund;

import com.squareup.pinpad.dialog.PinPadViewBuilder;
import com.squareup.securetouch.SecureTouchViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardPresentRefundViewBuilder_Factory implements Factory<RealCardPresentRefundViewBuilder> {
  private final Provider<PinPadViewBuilder> pinPadViewFactoryProvider;

  private final Provider<SecureTouchViewBuilder> secureTouchViewFactoryProvider;

  public RealCardPresentRefundViewBuilder_Factory(
      Provider<PinPadViewBuilder> pinPadViewFactoryProvider,
      Provider<SecureTouchViewBuilder> secureTouchViewFactoryProvider) {
    this.pinPadViewFactoryProvider = pinPadViewFactoryProvider;
    this.secureTouchViewFactoryProvider = secureTouchViewFactoryProvider;
  }

  @Override
  public RealCardPresentRefundViewBuilder get() {
    // Every call makes a new builder object; only what the providers themselves cache is shared
    // between calls.
    return newInstance(pinPadViewFactoryProvider.get(), secureTouchViewFactoryProvider.get());
  }

  public static RealCardPresentRefundViewBuilder_Factory create(
      Provider<PinPadViewBuilder> pinPadViewFactoryProvider,
      Provider<SecureTouchViewBuilder> secureTouchViewFactoryProvider) {
    return new RealCardPresentRefundViewBuilder_Factory(pinPadViewFactoryProvider, secureTouchViewFactoryProvider);
  }

  /**
   * Direct path for callers that already hold both builders, with no providers involved.
   */
  public static RealCardPresentRefundViewBuilder newInstance(
      PinPadViewBuilder pinPadViewFactory, SecureTouchViewBuilder secureTouchViewFactory) {
    return new RealCardPresentRefundViewBuilder(pinPadViewFactory, secureTouchViewFactory);
  }
}
