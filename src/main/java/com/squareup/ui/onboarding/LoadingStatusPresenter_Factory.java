/*
 * Builds LoadingStatusPresenter instances from four providers held since construction. Each get
 * call asks every provider for a value and passes the values to the constructor in its order: Res,
 * runner, ActivationService, GlassSpinner. create wraps the providers in a new factory, and
 * newInstance calls the constructor directly without any provider.
 */
package com.squareup.ui.onboarding;

import com.squareup.register.widgets.GlassSpinner;
import com.squareup.server.activation.ActivationService;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingStatusPresenter_Factory implements Factory<LoadingStatusPresenter> {
  private final Provider<Res> resourcesProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<ActivationService> activationServiceProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  public LoadingStatusPresenter_Factory(
      Provider<Res> resourcesProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.runnerProvider = runnerProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public LoadingStatusPresenter get() {
    // Makes one fresh get call on each provider per presenter; whether the values are shared
    // between presenters is up to the providers.
    return newInstance(
        resourcesProvider.get(),
        runnerProvider.get(),
        activationServiceProvider.get(),
        glassSpinnerProvider.get());
  }

  public static LoadingStatusPresenter_Factory create(
      Provider<Res> resourcesProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new LoadingStatusPresenter_Factory(resourcesProvider, runnerProvider,
        activationServiceProvider, glassSpinnerProvider);
  }

  /**
   * The argument order matches the constructor, with Res first even though the constructor assigns
   * it last.
   */
  public static LoadingStatusPresenter newInstance(Res res, OnboardingActivityRunner runner,
      ActivationService activationService, GlassSpinner glassSpinner) {
    return new LoadingStatusPresenter(res, runner, activationService, glassSpinner);
  }
}
