/*
 * Supplies TroubleshootingVisibility to Dagger from a Features provider and a
 * BadMaybeSquareDeviceCheck provider. get() resolves both on each call, features first, and hands
 * them to newInstance, which calls the injected public constructor in the same order. create()
 * wraps the two providers without resolving them.
 */
package com.squareup.help.troubleshooting;

import com.squareup.settings.server.Features;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroubleshootingVisibility_Factory implements Factory<TroubleshootingVisibility> {
  private final Provider<Features> featuresProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  public TroubleshootingVisibility_Factory(Provider<Features> featuresProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.featuresProvider = featuresProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override
  public TroubleshootingVisibility get() {
    // Each get() builds a new TroubleshootingVisibility, and nothing is cached in this factory.
    return newInstance(featuresProvider.get(), badMaybeSquareDeviceCheckProvider.get());
  }

  public static TroubleshootingVisibility_Factory create(Provider<Features> featuresProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    return new TroubleshootingVisibility_Factory(featuresProvider, badMaybeSquareDeviceCheckProvider);
  }

  public static TroubleshootingVisibility newInstance(Features features,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    return new TroubleshootingVisibility(features, badMaybeSquareDeviceCheck);
  }
}
