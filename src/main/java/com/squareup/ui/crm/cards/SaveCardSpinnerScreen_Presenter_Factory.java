/*
 * Builds SaveCardSpinnerScreen.Presenter for dependency injection from four providers. get pulls a
 * value from each provider on every call and passes them to the Presenter's package-private
 * constructor through newInstance, so each call yields a new Presenter. create and newInstance are
 * static entry points for wiring code that needs a factory or a direct construction.
 */
package com.squareup.ui.crm.cards;

import com.squareup.analytics.Analytics;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCardSpinnerScreen_Presenter_Factory implements Factory<SaveCardSpinnerScreen.Presenter> {
  private final Provider<SaveCardSpinnerScreen.Runner> runnerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  public SaveCardSpinnerScreen_Presenter_Factory(
      Provider<SaveCardSpinnerScreen.Runner> runnerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    this.runnerProvider = runnerProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SaveCardSpinnerScreen.Presenter get() {
    // The arguments must stay in the constructor's order: runner, rolodex, res, analytics.
    return newInstance(
        runnerProvider.get(), rolodexProvider.get(), resProvider.get(), analyticsProvider.get());
  }

  public static SaveCardSpinnerScreen_Presenter_Factory create(
      Provider<SaveCardSpinnerScreen.Runner> runnerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    return new SaveCardSpinnerScreen_Presenter_Factory(runnerProvider, rolodexProvider, resProvider, analyticsProvider);
  }

  public static SaveCardSpinnerScreen.Presenter newInstance(SaveCardSpinnerScreen.Runner runner,
      RolodexServiceHelper rolodex, Res res, Analytics analytics) {
    return new SaveCardSpinnerScreen.Presenter(runner, rolodex, res, analytics);
  }
}
