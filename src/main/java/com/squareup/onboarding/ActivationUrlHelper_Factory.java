/*
 * Dagger factory for ActivationUrlHelper that holds one provider per constructor argument and
 * reads all five only when get() runs. create() wraps the providers in a factory. newInstance()
 * takes ready values with no providers and passes them straight to the constructor, so both paths
 * build the helper the same way.
 */
package com.squareup.onboarding;

import com.squareup.caller.ProgressAndFailureRxGlue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationUrlHelper_Factory implements Factory<ActivationUrlHelper> {
  private final Provider<Res> resProvider;

  private final Provider<ActivationServiceHelper> activationServiceProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivationUrlHelper_Factory(Provider<Res> resProvider,
      Provider<ActivationServiceHelper> activationServiceProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.resProvider = resProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.progressAndFailureRxFactoryProvider = progressAndFailureRxFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivationUrlHelper get() {
    // The arguments must stay in the helper's constructor order: res, activation service, browser
    // launcher, glue factory, thread enforcer. Each get() returns a new helper.
    return newInstance(resProvider.get(), activationServiceProvider.get(),
        browserLauncherProvider.get(), progressAndFailureRxFactoryProvider.get(),
        threadEnforcerProvider.get());
  }

  public static ActivationUrlHelper_Factory create(Provider<Res> resProvider,
      Provider<ActivationServiceHelper> activationServiceProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<ProgressAndFailureRxGlue.Factory> progressAndFailureRxFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActivationUrlHelper_Factory(resProvider, activationServiceProvider,
        browserLauncherProvider, progressAndFailureRxFactoryProvider, threadEnforcerProvider);
  }

  public static ActivationUrlHelper newInstance(Res res,
      ActivationServiceHelper activationService, BrowserLauncher browserLauncher,
      ProgressAndFailureRxGlue.Factory progressAndFailureRxFactory,
      ThreadEnforcer threadEnforcer) {
    return new ActivationUrlHelper(res, activationService, browserLauncher,
        progressAndFailureRxFactory, threadEnforcer);
  }
}
