/*
 * Supplies ActivateViaWebScreen.Presenter instances for Dagger from five providers. Each get()
 * takes a value from every provider and constructs a new Presenter. This class holds no presenter
 * of its own, so any sharing comes from how the component scopes this binding. create builds the
 * factory, and newInstance builds a presenter from values that are already resolved.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.onboarding.ActivationUrlHelper;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateViaWebScreen_Presenter_Factory implements Factory<ActivateViaWebScreen.Presenter> {
  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ActivationUrlHelper> urlHelperProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivateViaWebScreen_Presenter_Factory(
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ActivationUrlHelper> urlHelperProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    this.runnerProvider = runnerProvider;
    this.settingsProvider = settingsProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivateViaWebScreen.Presenter get() {
    // The providers are queried in constructor order: runner, settings, URL helper, resources,
    // analytics. Any change to the Presenter's constructor needs matching changes here and in
    // newInstance.
    return newInstance(
        runnerProvider.get(),
        settingsProvider.get(),
        urlHelperProvider.get(),
        resProvider.get(),
        analyticsProvider.get());
  }

  public static ActivateViaWebScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ActivationUrlHelper> urlHelperProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    return new ActivateViaWebScreen_Presenter_Factory(
        runnerProvider, settingsProvider, urlHelperProvider, resProvider, analyticsProvider);
  }

  public static ActivateViaWebScreen.Presenter newInstance(
      OnboardingActivityRunner runner,
      AccountStatusSettings settings,
      ActivationUrlHelper urlHelper,
      Res res,
      Analytics analytics) {
    // Constructs the presenter directly, with no checks on the arguments.
    return new ActivateViaWebScreen.Presenter(runner, settings, urlHelper, res, analytics);
  }
}
