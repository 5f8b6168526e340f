/*
 * A Dagger factory for TimeTrackingSettingsCoordinator. get draws Res, the scope runner, the
 * scheduler and the server from providers and passes them to newInstance, which calls the
 * package-visible injected constructor. Because that constructor reads the server URL, each
 * coordinator's dashboard host is fixed at the moment get runs.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.http.Server;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TimeTrackingSettingsCoordinator_Factory implements Factory<TimeTrackingSettingsCoordinator> {
  private final Provider<Res> resProvider;
  private final Provider<TimeTrackingSettingsScopeRunner> scopeRunnerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Server> serverProvider;

  public TimeTrackingSettingsCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<TimeTrackingSettingsScopeRunner> scopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Server> serverProvider) {
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public TimeTrackingSettingsCoordinator get() {
    // Creates a new coordinator on every call; nothing is reused between views.
    return newInstance(resProvider.get(),
        scopeRunnerProvider.get(),
        mainSchedulerProvider.get(),
        serverProvider.get());
  }

  public static TimeTrackingSettingsCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<TimeTrackingSettingsScopeRunner> scopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Server> serverProvider) {
    return new TimeTrackingSettingsCoordinator_Factory(resProvider,
        scopeRunnerProvider,
        mainSchedulerProvider,
        serverProvider);
  }

  /**
   * The argument order must match the coordinator's constructor: res, scope runner, scheduler,
   * server.
   */
  public static TimeTrackingSettingsCoordinator newInstance(
      Res res,
      TimeTrackingSettingsScopeRunner scopeRunner,
      Scheduler mainScheduler,
      Server server) {
    return new TimeTrackingSettingsCoordinator(res, scopeRunner, mainScheduler, server);
  }
}
