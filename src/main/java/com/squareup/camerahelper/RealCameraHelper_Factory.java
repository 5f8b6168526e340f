/*
 * Builds RealCameraHelper objects for Dagger. The constructor or create() stores six Providers.
 * Each get() call asks every Provider for a value, in the stored order, and hands the six values
 * to newInstance, which calls the RealCameraHelper constructor. The class keeps no instance of its
 * own, so whether callers share one helper depends on how the Providers and the binding are
 * scoped, not on this code. newInstance can also be called directly with ready values when no
 * Providers are involved.
 */
package com.squareup.camerahelper;

import android.app.Application;

import com.squareup.systempermissions.SystemPermissionsChecker;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealCameraHelper_Factory implements Factory<RealCameraHelper> {
  /**
   * Providers are kept rather than their values, so each dependency is resolved lazily at get()
   * time, not when the factory is built.
   */
  private final Provider<Application> appProvider;

  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider;

  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<SystemPermissionsChecker> systemPermissionsCheckerProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  public RealCameraHelper_Factory(
      Provider<Application> appProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<SystemPermissionsChecker> systemPermissionsCheckerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.appProvider = appProvider;
    this.activityResultHandlerProvider = activityResultHandlerProvider;
    this.activityPermissionsHandlerProvider = activityPermissionsHandlerProvider;
    this.activityProvider = activityProvider;
    this.systemPermissionsCheckerProvider = systemPermissionsCheckerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  @Override
  public RealCameraHelper get() {
    // Each get() builds a fresh RealCameraHelper, and the argument order must match the
    // constructor, with app first and the rpc scheduler last.
    return newInstance(
        appProvider.get(),
        activityResultHandlerProvider.get(),
        activityPermissionsHandlerProvider.get(),
        activityProvider.get(),
        systemPermissionsCheckerProvider.get(),
        rpcSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six Providers in the same order.
   */
  public static RealCameraHelper_Factory create(
      Provider<Application> appProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<SystemPermissionsChecker> systemPermissionsCheckerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new RealCameraHelper_Factory(
        appProvider,
        activityResultHandlerProvider,
        activityPermissionsHandlerProvider,
        activityProvider,
        systemPermissionsCheckerProvider,
        rpcSchedulerProvider);
  }

  /** Proxies {@link RealCameraHelper#RealCameraHelper} */
  public static RealCameraHelper newInstance(
      Application app,
      ActivityResultHandler activityResultHandler,
      ActivityPermissionsHandler activityPermissionsHandler,
      ForegroundActivityProvider activityProvider,
      SystemPermissionsChecker systemPermissionsChecker,
      Scheduler rpcScheduler) {
    // Passes the values through unchanged, with no null checks here, so a null from any Provider
    // reaches the constructor as is.
    return new RealCameraHelper(
        app,
        activityResultHandler,
        activityPermissionsHandler,
        activityProvider,
        systemPermissionsChecker,
        rpcScheduler);
  }
}
