/*
 * Builds CreateOrEditTeamPasscodeCoordinator objects for Dagger from providers of Res, the main
 * Scheduler and the scope runner. get reads each provider once per call and passes the values to
 * newInstance in constructor order, while create only wraps the providers.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateOrEditTeamPasscodeCoordinator_Factory implements Factory<CreateOrEditTeamPasscodeCoordinator> {
  private final Provider<Res> resProvider;

  /**
   * This provider must yield the main-thread scheduler, because the coordinator observes screen
   * data on it before touching views; the field itself carries no qualifier.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  public CreateOrEditTeamPasscodeCoordinator_Factory(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public CreateOrEditTeamPasscodeCoordinator get() {
    return newInstance(resProvider.get(), mainSchedulerProvider.get(), scopeRunnerProvider.get());
  }

  public static CreateOrEditTeamPasscodeCoordinator_Factory create(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    return new CreateOrEditTeamPasscodeCoordinator_Factory(resProvider, mainSchedulerProvider, scopeRunnerProvider);
  }

  public static CreateOrEditTeamPasscodeCoordinator newInstance(Res res, Scheduler mainScheduler,
      PasscodesSettingsScopeRunner scopeRunner) {
    return new CreateOrEditTeamPasscodeCoordinator(res, mainScheduler, scopeRunner);
  }
}
