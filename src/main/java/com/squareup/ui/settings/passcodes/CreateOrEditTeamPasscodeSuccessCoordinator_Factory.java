/*
 * Builds CreateOrEditTeamPasscodeSuccessCoordinator instances for dependency injection. The
 * constructor stores four providers. Each get() call pulls one value from each provider and passes
 * them, in a fixed order, to newInstance, which calls the coordinator's constructor. create is a
 * static shorthand for the constructor, and newInstance lets callers that already hold the four
 * values build the coordinator without providers.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateOrEditTeamPasscodeSuccessCoordinator_Factory implements Factory<CreateOrEditTeamPasscodeSuccessCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  public CreateOrEditTeamPasscodeSuccessCoordinator_Factory(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Device> deviceProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.deviceProvider = deviceProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public CreateOrEditTeamPasscodeSuccessCoordinator get() {
    // Every call asks each provider again, so whether the arguments are shared between
    // coordinators depends on how the providers were bound, not on this factory.
    return newInstance(resProvider.get(), mainSchedulerProvider.get(), deviceProvider.get(), scopeRunnerProvider.get());
  }

  public static CreateOrEditTeamPasscodeSuccessCoordinator_Factory create(
      Provider<Res> resProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Device> deviceProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    return new CreateOrEditTeamPasscodeSuccessCoordinator_Factory(resProvider, mainSchedulerProvider, deviceProvider, scopeRunnerProvider);
  }

  public static CreateOrEditTeamPasscodeSuccessCoordinator newInstance(Res res,
      Scheduler mainScheduler, Device device, PasscodesSettingsScopeRunner scopeRunner) {
    return new CreateOrEditTeamPasscodeSuccessCoordinator(res, mainScheduler, device, scopeRunner);
  }
}
