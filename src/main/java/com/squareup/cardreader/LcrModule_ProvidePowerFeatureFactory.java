/*
 * Provides PowerFeatureLegacy by delegating to LcrModule.providePowerFeature. Each get() resolves
 * the power native provider, while the session pointer provider goes through unresolved for the
 * feature to query later.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvidePowerFeatureFactory implements Factory<PowerFeatureLegacy> {
  /**
   * Kept as a Provider so that resolving the card reader pointer is left to the feature.
   */
  private final Provider<CardReaderPointer> sessionPointerProvider;

  private final Provider<PowerFeatureNativeInterface> powerFeatureNativeProvider;

  public LcrModule_ProvidePowerFeatureFactory(
      Provider<CardReaderPointer> sessionPointerProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeProvider) {
    this.sessionPointerProvider = sessionPointerProvider;
    this.powerFeatureNativeProvider = powerFeatureNativeProvider;
  }

  /**
   * A new feature is built on every call, because this factory stores only providers.
   */
  @Override
  public PowerFeatureLegacy get() {
    return providePowerFeature(sessionPointerProvider, powerFeatureNativeProvider.get());
  }

  public static LcrModule_ProvidePowerFeatureFactory create(
      Provider<CardReaderPointer> sessionPointerProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeProvider) {
    return new LcrModule_ProvidePowerFeatureFactory(
        sessionPointerProvider, powerFeatureNativeProvider);
  }

  /**
   * A null result from the module method makes checkNotNullFromProvides throw a
   * NullPointerException here instead of returning null.
   */
  public static PowerFeatureLegacy providePowerFeature(
      Provider<CardReaderPointer> sessionPointer,
      PowerFeatureNativeInterface powerFeatureNative) {
    return Preconditions.checkNotNullFromProvides(
        LcrModule.providePowerFeature(sessionPointer, powerFeatureNative));
  }
}
