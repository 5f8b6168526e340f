/*
 * Supplies BarcodeScannerHudToaster instances for dependency injection from four providers of its
 * constructor arguments. create wraps the providers. get resolves each provider and passes the
 * results to newInstance. newInstance just calls the constructor, so callers that already hold the
 * dependencies can skip the providers entirely.
 */
package com.squareup.hardware.barcodescanners;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerHudToaster_Factory implements Factory<BarcodeScannerHudToaster> {
  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public BarcodeScannerHudToaster_Factory(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Builds a new toaster on every call. Whether the tracker, toaster, resources and features are
   * shared between instances depends only on what each provider returns.
   */
  @Override
  public BarcodeScannerHudToaster get() {
    return newInstance(barcodeScannerTrackerProvider.get(), hudToasterProvider.get(),
        resProvider.get(), featuresProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static BarcodeScannerHudToaster_Factory create(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new BarcodeScannerHudToaster_Factory(barcodeScannerTrackerProvider, hudToasterProvider,
        resProvider, featuresProvider);
  }

  public static BarcodeScannerHudToaster newInstance(BarcodeScannerTracker barcodeScannerTracker,
      HudToaster hudToaster, Res res, Features features) {
    return new BarcodeScannerHudToaster(barcodeScannerTracker, hudToaster, res, features);
  }
}
