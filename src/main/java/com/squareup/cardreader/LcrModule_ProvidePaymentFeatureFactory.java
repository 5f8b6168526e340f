/*
 * Creates PaymentFeatureLegacy for injection by forwarding to LcrModule.providePaymentFeature. Of
 * its seven providers, six are resolved in get(), including the PaymentFeatureV2 delegate. The
 * card reader pointer provider is passed on unresolved, so the feature can look the pointer up
 * when it needs it. create() only stores the providers, and the static providePaymentFeature
 * performs the module call with a null check.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvidePaymentFeatureFactory implements Factory<PaymentFeatureLegacy> {
  /**
   * Passed on as a Provider rather than resolved, matching the Provider parameter of the module
   * method.
   */
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider;

  private final Provider<TmnTimings> tmnTimingsProvider;

  /**
   * Supplies the PaymentFeatureV2 that the legacy feature receives as its delegate; it is resolved
   * afresh on each get().
   */
  private final Provider<PaymentFeatureV2> delegateProvider;

  public LcrModule_ProvidePaymentFeatureFactory(
      Provider<CardReaderPointer> sessionProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider,
      Provider<TmnTimings> tmnTimingsProvider,
      Provider<PaymentFeatureV2> delegateProvider) {
    this.sessionProvider = sessionProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.paymentFeatureNativeProvider = paymentFeatureNativeProvider;
    this.tmnTimingsProvider = tmnTimingsProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Arguments follow the module method's order, with mainThread before paymentFeatureNative; the
   * module then swaps those two when calling the PaymentFeatureLegacy constructor, so the factory
   * and the module must be edited together.
   */
  @Override
  public PaymentFeatureLegacy get() {
    return providePaymentFeature(
        sessionProvider,
        cardReaderInfoProvider.get(),
        cardReaderListenersProvider.get(),
        mainThreadProvider.get(),
        paymentFeatureNativeProvider.get(),
        tmnTimingsProvider.get(),
        delegateProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static LcrModule_ProvidePaymentFeatureFactory create(
      Provider<CardReaderPointer> sessionProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider,
      Provider<TmnTimings> tmnTimingsProvider,
      Provider<PaymentFeatureV2> delegateProvider) {
    return new LcrModule_ProvidePaymentFeatureFactory(
        sessionProvider,
        cardReaderInfoProvider,
        cardReaderListenersProvider,
        mainThreadProvider,
        paymentFeatureNativeProvider,
        tmnTimingsProvider,
        delegateProvider);
  }

  /**
   * Usable without a factory when all values are already at hand. checkNotNullFromProvides throws
   * a NullPointerException if the module method returns null.
   */
  public static PaymentFeatureLegacy providePaymentFeature(
      Provider<CardReaderPointer> sessionProvider,
      CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners,
      MainThread mainThread,
      PaymentFeatureNativeInterface paymentFeatureNative,
      TmnTimings tmnTimings,
      PaymentFeatureV2 delegate) {
    return Preconditions.checkNotNullFromProvides(
        LcrModule.providePaymentFeature(
            sessionProvider,
            cardReaderInfo,
            cardReaderListeners,
            mainThread,
            paymentFeatureNative,
            tmnTimings,
            delegate));
  }
}
