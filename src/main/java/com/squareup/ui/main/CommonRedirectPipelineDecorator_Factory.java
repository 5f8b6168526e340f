/*
 * Creates CommonRedirectPipelineDecorator instances for Dagger from nine javax.inject Providers,
 * one per constructor dependency. The constructor and create() only store the providers. get()
 * resolves all nine eagerly and passes the values through newInstance() to the decorator's
 * constructor. No dependency is wrapped in a Lazy, so every value is obtained at the moment get()
 * runs, and nothing is cached, so each call builds a new decorator.
 */
package com.squareup.ui.main;

import com.squareup.SquareDeviceTour;
import com.squareup.applet.Applets;
import com.squareup.logging.RemoteLogger;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.timecards.api.TimecardsLauncher;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRedirectPipelineDecorator_Factory
    implements Factory<CommonRedirectPipelineDecorator> {
  /**
   * Each provider is asked once per get(), so whether decorators share a dependency instance is
   * decided by the provider's binding, not by this factory.
   */
  private final Provider<SquareDeviceTour> squareDeviceTourProvider;

  private final Provider<Applets> appletsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OpenTicketsHomeScreenRedirectStep>
      openTicketsHomeScreenRedirectStepProvider;

  private final Provider<Home> homeProvider;

  private final Provider<MainActivityLoaded> mainActivityLoadedProvider;

  private final Provider<PasscodeEmployeeManagement> employeeManagementProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<TimecardsLauncher> timecardsLauncherProvider;

  public CommonRedirectPipelineDecorator_Factory(
      Provider<SquareDeviceTour> squareDeviceTourProvider,
      Provider<Applets> appletsProvider,
      Provider<Device> deviceProvider,
      Provider<OpenTicketsHomeScreenRedirectStep> openTicketsHomeScreenRedirectStepProvider,
      Provider<Home> homeProvider,
      Provider<MainActivityLoaded> mainActivityLoadedProvider,
      Provider<PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    // Only stores references; no provider is queried until get().
    this.squareDeviceTourProvider = squareDeviceTourProvider;
    this.appletsProvider = appletsProvider;
    this.deviceProvider = deviceProvider;
    this.openTicketsHomeScreenRedirectStepProvider = openTicketsHomeScreenRedirectStepProvider;
    this.homeProvider = homeProvider;
    this.mainActivityLoadedProvider = mainActivityLoadedProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.timecardsLauncherProvider = timecardsLauncherProvider;
  }

  @Override
  public CommonRedirectPipelineDecorator get() {
    // The Applets value is passed whole, and the decorator's constructor reads its applet list
    // once, when the decorator is built. Providers are queried left to right, so an exception from
    // one stops the later ones.
    return newInstance(
        squareDeviceTourProvider.get(),
        appletsProvider.get(),
        deviceProvider.get(),
        openTicketsHomeScreenRedirectStepProvider.get(),
        homeProvider.get(),
        mainActivityLoadedProvider.get(),
        employeeManagementProvider.get(),
        remoteLoggerProvider.get(),
        timecardsLauncherProvider.get());
  }

  /**
   * Only wraps the providers in a new factory and resolves nothing.
   */
  public static CommonRedirectPipelineDecorator_Factory create(
      Provider<SquareDeviceTour> squareDeviceTourProvider,
      Provider<Applets> appletsProvider,
      Provider<Device> deviceProvider,
      Provider<OpenTicketsHomeScreenRedirectStep> openTicketsHomeScreenRedirectStepProvider,
      Provider<Home> homeProvider,
      Provider<MainActivityLoaded> mainActivityLoadedProvider,
      Provider<PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    return new CommonRedirectPipelineDecorator_Factory(
        squareDeviceTourProvider,
        appletsProvider,
        deviceProvider,
        openTicketsHomeScreenRedirectStepProvider,
        homeProvider,
        mainActivityLoadedProvider,
        employeeManagementProvider,
        remoteLoggerProvider,
        timecardsLauncherProvider);
  }

  /**
   * Forwards values that are already resolved, unchanged and in the same order, to the decorator
   * constructor, bypassing the providers. A new dependency has to be added to the fields, the
   * constructor, create(), get() and this method together.
   */
  public static CommonRedirectPipelineDecorator newInstance(
      SquareDeviceTour squareDeviceTour,
      Applets applets,
      Device device,
      OpenTicketsHomeScreenRedirectStep openTicketsHomeScreenRedirectStep,
      Home home,
      MainActivityLoaded mainActivityLoaded,
      PasscodeEmployeeManagement employeeManagement,
      RemoteLogger remoteLogger,
      TimecardsLauncher timecardsLauncher) {
    return new CommonRedirectPipelineDecorator(
        squareDeviceTour,
        applets,
        device,
        openTicketsHomeScreenRedirectStep,
        home,
        mainActivityLoaded,
        employeeManagement,
        remoteLogger,
        timecardsLauncher);
  }
}
