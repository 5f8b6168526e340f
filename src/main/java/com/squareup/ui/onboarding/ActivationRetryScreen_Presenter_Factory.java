/*
 * Builds ActivationRetryScreen.Presenter from five providers: get() pulls one value from each
 * provider and passes them, in constructor order, to newInstance, which calls the presenter's
 * constructor. The static create and newInstance let callers build either the factory or a
 * presenter without holding a factory instance.
 */
package com.squareup.ui.onboarding;

import com.squareup.caller.ProgressAndFailureRxGlue;
import com.squareup.server.activation.ActivationService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationRetryScreen_Presenter_Factory implements Factory<ActivationRetryScreen.Presenter> {
  /**
   * Providers are stored instead of values, so each get() reads them again.
   */
  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<ActivationService> activationServiceProvider;

  private final Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivationRetryScreen_Presenter_Factory(
      Provider<OnboardingActivityRunner> runnerProvider, Provider<Res> resProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.progressAndFailureRxFactoryProvider = progressAndFailureRxFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivationRetryScreen.Presenter get() {
    // Every call builds a new Presenter; nothing is cached at this level, so any sharing depends
    // on how this factory is used.
    return newInstance(runnerProvider.get(), resProvider.get(), activationServiceProvider.get(), progressAndFailureRxFactoryProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivationRetryScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider, Provider<Res> resProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActivationRetryScreen_Presenter_Factory(runnerProvider, resProvider, activationServiceProvider, progressAndFailureRxFactoryProvider, threadEnforcerProvider);
  }

  public static ActivationRetryScreen.Presenter newInstance(OnboardingActivityRunner runner,
      Res res, ActivationService activationService,
      ProgressAndFailureRxGlue.Factory progressAndFailureRxFactory,
      ThreadEnforcer threadEnforcer) {
    // Argument order must match the Presenter constructor: runner, res, service, glue factory,
    // enforcer.
    return new ActivationRetryScreen.Presenter(runner, res, activationService, progressAndFailureRxFactory, threadEnforcer);
  }
}
