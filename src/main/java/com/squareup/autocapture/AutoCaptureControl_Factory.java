/*
 * Builds AutoCaptureControl from a provider of AutoCaptureTimerStarter. newInstance can reach the
 * package-private @Inject constructor because the factory is in the same package.
 */
package com.squareup.autocapture;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCaptureControl_Factory implements Factory<AutoCaptureControl> {
  private final Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider;

  public AutoCaptureControl_Factory(
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider) {
    this.autoCaptureTimerStarterProvider = autoCaptureTimerStarterProvider;
  }

  @Override
  public AutoCaptureControl get() {
    // The timer starter is resolved again on each call and wrapped in a new control.
    return newInstance(
        autoCaptureTimerStarterProvider.get());
  }

  public static AutoCaptureControl_Factory create(
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider) {
    return new AutoCaptureControl_Factory(autoCaptureTimerStarterProvider);
  }

  public static AutoCaptureControl newInstance(
      AutoCaptureTimerStarter autoCaptureTimerStarter) {
    return new AutoCaptureControl(autoCaptureTimerStarter);
  }
}
