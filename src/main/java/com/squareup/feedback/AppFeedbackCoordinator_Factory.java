/*
 * Builds AppFeedbackCoordinator for Dagger from five dependencies: the AppFeedbackScreen.Runner,
 * Res, Device, GlassSpinner and AppNameFormatter. The fields keep one provider per dependency;
 * get() resolves them all and passes the values to newInstance, and create is the static entry
 * point that wraps the providers without resolving any.
 */
package com.squareup.feedback;

import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeedbackCoordinator_Factory implements Factory<AppFeedbackCoordinator> {
  /**
   * The runner is typed as AppFeedbackScreen.Runner, unlike the confirmation coordinator's
   * factory, which takes AppFeedbackConfirmationScreen.Runner.
   */
  private final Provider<AppFeedbackScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public AppFeedbackCoordinator_Factory(Provider<AppFeedbackScreen.Runner> runnerProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  @Override
  public AppFeedbackCoordinator get() {
    // All five providers are read on every call, in constructor order, so the coordinator receives
    // whatever each provider currently returns; reordering arguments here or in newInstance has to
    // follow the coordinator's constructor.
    return newInstance(runnerProvider.get(), resProvider.get(), deviceProvider.get(), glassSpinnerProvider.get(), appNameFormatterProvider.get());
  }

  public static AppFeedbackCoordinator_Factory create(
      Provider<AppFeedbackScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<GlassSpinner> glassSpinnerProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new AppFeedbackCoordinator_Factory(runnerProvider, resProvider, deviceProvider, glassSpinnerProvider, appNameFormatterProvider);
  }

  public static AppFeedbackCoordinator newInstance(AppFeedbackScreen.Runner runner, Res res,
      Device device, GlassSpinner glassSpinner, AppNameFormatter appNameFormatter) {
    return new AppFeedbackCoordinator(runner, res, device, glassSpinner, appNameFormatter);
  }
}
