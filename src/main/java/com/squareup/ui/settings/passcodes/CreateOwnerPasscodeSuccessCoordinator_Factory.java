/*
 * Gives dependency injection a way to build CreateOwnerPasscodeSuccessCoordinator. Each get() call
 * reads the four stored providers (resources, main scheduler, device, scope runner) once and
 * passes the values to newInstance, which calls the coordinator's constructor. create is a static
 * equivalent of the constructor, and newInstance serves callers that already hold the four values.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateOwnerPasscodeSuccessCoordinator_Factory implements Factory<CreateOwnerPasscodeSuccessCoordinator> {
  private final Provider<Res> resProvider;

  /**
   * Meant to supply the main-thread scheduler the coordinator observes screen data on; the factory
   * itself does not check which scheduler it receives.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  public CreateOwnerPasscodeSuccessCoordinator_Factory(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Device> deviceProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.deviceProvider = deviceProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public CreateOwnerPasscodeSuccessCoordinator get() {
    // Nothing is cached here, so each get() returns a new coordinator built from fresh provider
    // reads.
    return newInstance(resProvider.get(), mainSchedulerProvider.get(), deviceProvider.get(), scopeRunnerProvider.get());
  }

  public static CreateOwnerPasscodeSuccessCoordinator_Factory create(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Device> deviceProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    return new CreateOwnerPasscodeSuccessCoordinator_Factory(resProvider, mainSchedulerProvider, deviceProvider, scopeRunnerProvider);
  }

  public static CreateOwnerPasscodeSuccessCoordinator newInstance(Res res, Scheduler mainScheduler,
      Device device, PasscodesSettingsScopeRunner scopeRunner) {
    return new CreateOwnerPasscodeSuccessCoordinator(res, mainScheduler, device, scopeRunner);
  }
}
