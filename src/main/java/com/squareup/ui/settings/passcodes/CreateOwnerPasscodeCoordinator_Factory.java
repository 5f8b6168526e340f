/*
 * Supplies CreateOwnerPasscodeCoordinator instances to dependency injection. It holds providers
 * for resources, the main scheduler and the scope runner. get() takes one value from each and
 * forwards them through newInstance to the coordinator's package-private constructor. create wraps
 * the constructor for static use.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateOwnerPasscodeCoordinator_Factory implements Factory<CreateOwnerPasscodeCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  public CreateOwnerPasscodeCoordinator_Factory(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public CreateOwnerPasscodeCoordinator get() {
    // Argument order matches newInstance and the coordinator constructor: resources, scheduler,
    // scope runner. Since the three types differ, a swap would not compile.
    return newInstance(resProvider.get(), mainSchedulerProvider.get(), scopeRunnerProvider.get());
  }

  public static CreateOwnerPasscodeCoordinator_Factory create(Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider) {
    return new CreateOwnerPasscodeCoordinator_Factory(resProvider, mainSchedulerProvider, scopeRunnerProvider);
  }

  public static CreateOwnerPasscodeCoordinator newInstance(Res res, Scheduler mainScheduler,
      PasscodesSettingsScopeRunner scopeRunner) {
    return new CreateOwnerPasscodeCoordinator(res, mainScheduler, scopeRunner);
  }
}
