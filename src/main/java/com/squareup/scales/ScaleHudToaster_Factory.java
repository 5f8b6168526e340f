/*
 * Supplies ScaleHudToaster to Dagger, built from six dependencies: a ScaleTracker, a HudToaster,
 * Res, Features, a MainThread and a Boolean flag. Each get() resolves all six providers in that
 * order and forwards them to newInstance, which passes them to the constructor in the same order.
 * Nothing is resolved when the factory itself is created.
 */
package com.squareup.scales;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScaleHudToaster_Factory implements Factory<ScaleHudToaster> {
  private final Provider<ScaleTracker> scaleTrackerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Boxed Boolean provider feeding a primitive boolean parameter; the value is unboxed when get()
   * calls newInstance, so a provider returning null makes get() throw NullPointerException.
   */
  private final Provider<Boolean> scaleToastDelayProvider;

  public ScaleHudToaster_Factory(Provider<ScaleTracker> scaleTrackerProvider,
      Provider<HudToaster> hudToasterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<MainThread> mainThreadProvider,
      Provider<Boolean> scaleToastDelayProvider) {
    this.scaleTrackerProvider = scaleTrackerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.scaleToastDelayProvider = scaleToastDelayProvider;
  }

  @Override
  public ScaleHudToaster get() {
    // All six providers are called on every get(), so each toaster receives the providers' current
    // objects and flag value; an exception from any of them stops construction.
    return newInstance(scaleTrackerProvider.get(), hudToasterProvider.get(), resProvider.get(), featuresProvider.get(), mainThreadProvider.get(), scaleToastDelayProvider.get());
  }

  public static ScaleHudToaster_Factory create(Provider<ScaleTracker> scaleTrackerProvider,
      Provider<HudToaster> hudToasterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<MainThread> mainThreadProvider,
      Provider<Boolean> scaleToastDelayProvider) {
    return new ScaleHudToaster_Factory(scaleTrackerProvider, hudToasterProvider, resProvider, featuresProvider, mainThreadProvider, scaleToastDelayProvider);
  }

  /**
   * Takes a primitive boolean, so the flag cannot be null here; a caller holding a Boolean must
   * unbox it first.
   */
  public static ScaleHudToaster newInstance(ScaleTracker scaleTracker, HudToaster hudToaster,
      Res res, Features features, MainThread mainThread, boolean scaleToastDelay) {
    return new ScaleHudToaster(scaleTracker, hudToaster, res, features, mainThread, scaleToastDelay);
  }
}
