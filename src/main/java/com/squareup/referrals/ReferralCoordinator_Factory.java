/*
 * Creates ReferralCoordinator instances from providers of Res, ReferralRunner, Device and
 * GlassSpinner. Each get() takes one value from each provider and passes them to newInstance(),
 * which runs the coordinator constructor. create() only wraps the providers in a new factory.
 */
package com.squareup.referrals;

import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralCoordinator_Factory implements Factory<ReferralCoordinator> {
  private final Provider<Res> resProvider;
  private final Provider<ReferralRunner> referralRunnerProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<GlassSpinner> spinnerProvider;

  public ReferralCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<ReferralRunner> referralRunnerProvider,
      Provider<Device> deviceProvider,
      Provider<GlassSpinner> spinnerProvider) {
    this.resProvider = resProvider;
    this.referralRunnerProvider = referralRunnerProvider;
    this.deviceProvider = deviceProvider;
    this.spinnerProvider = spinnerProvider;
  }

  @Override
  public ReferralCoordinator get() {
    return newInstance(
        resProvider.get(),
        referralRunnerProvider.get(),
        deviceProvider.get(),
        spinnerProvider.get());
  }

  public static ReferralCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<ReferralRunner> referralRunnerProvider,
      Provider<Device> deviceProvider,
      Provider<GlassSpinner> spinnerProvider) {
    return new ReferralCoordinator_Factory(
        resProvider,
        referralRunnerProvider,
        deviceProvider,
        spinnerProvider);
  }

  /**
   * Builds a coordinator from values that are already resolved, without any providers. The
   * arguments reach the constructor unchanged and in this order.
   */
  public static ReferralCoordinator newInstance(
      Res res,
      ReferralRunner referralRunner,
      Device device,
      GlassSpinner spinner) {
    return new ReferralCoordinator(
        res,
        referralRunner,
        device,
        spinner);
  }
}
