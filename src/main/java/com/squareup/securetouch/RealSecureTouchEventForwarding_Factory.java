/*
 * Assembles RealSecureTouchEventForwarding from three dependencies: the secure touch feature, the
 * card reader listeners and the active card reader. create stores the three providers, get
 * resolves them and newInstance calls the constructor, so construction lives in one static method.
 */
package com.squareup.securetouch;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.ActiveCardReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchEventForwarding_Factory
    implements Factory<RealSecureTouchEventForwarding> {
  private final Provider<SecureTouchFeature> secureTouchFeatureProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  public RealSecureTouchEventForwarding_Factory(
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider) {
    this.secureTouchFeatureProvider = secureTouchFeatureProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
  }

  @Override
  public RealSecureTouchEventForwarding get() {
    // Providers are resolved left to right in constructor order: feature, listeners, then active
    // reader. If one throws, the later ones are never asked and no instance is built.
    return newInstance(secureTouchFeatureProvider.get(), cardReaderListenersProvider.get(), activeCardReaderProvider.get());
  }

  public static RealSecureTouchEventForwarding_Factory create(
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider) {
    return new RealSecureTouchEventForwarding_Factory(secureTouchFeatureProvider, cardReaderListenersProvider, activeCardReaderProvider);
  }

  /**
   * Parameter order must match the RealSecureTouchEventForwarding constructor; the three types
   * differ, so a swapped argument would not type check.
   */
  public static RealSecureTouchEventForwarding newInstance(
      SecureTouchFeature secureTouchFeature,
      CardReaderListeners cardReaderListeners,
      ActiveCardReader activeCardReader) {
    return new RealSecureTouchEventForwarding(secureTouchFeature, cardReaderListeners, activeCardReader);
  }
}
