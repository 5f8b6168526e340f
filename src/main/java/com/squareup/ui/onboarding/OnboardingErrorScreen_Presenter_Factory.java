/*
 * Dagger factory for OnboardingErrorScreen.Presenter. create stores five providers, and get takes
 * one value from each of them on every call. It passes them to newInstance in constructor order,
 * so every get builds a new Presenter. newInstance lets callers that already hold the values build
 * a Presenter without providers.
 */
package com.squareup.ui.onboarding;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingErrorScreen_Presenter_Factory implements Factory<OnboardingErrorScreen.Presenter> {
  private final Provider<OnboardingModel> modelProvider;

  /**
   * Holds a Provider, while the Presenter's field of the same name holds the AccountStatusSettings
   * itself.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  public OnboardingErrorScreen_Presenter_Factory(Provider<OnboardingModel> modelProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OnboardingActivityRunner> runnerProvider, Provider<Res> resProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public OnboardingErrorScreen.Presenter get() {
    // The argument order must match the Presenter constructor: model, settings, runner, res,
    // browser launcher.
    return newInstance(modelProvider.get(), settingsProvider.get(), runnerProvider.get(),
        resProvider.get(), browserLauncherProvider.get());
  }

  public static OnboardingErrorScreen_Presenter_Factory create(
      Provider<OnboardingModel> modelProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<OnboardingActivityRunner> runnerProvider, Provider<Res> resProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new OnboardingErrorScreen_Presenter_Factory(modelProvider, settingsProvider,
        runnerProvider, resProvider, browserLauncherProvider);
  }

  public static OnboardingErrorScreen.Presenter newInstance(OnboardingModel model, AccountStatusSettings settingsProvider,
      OnboardingActivityRunner runner, Res res, BrowserLauncher browserLauncher) {
    return new OnboardingErrorScreen.Presenter(model, settingsProvider, runner, res, browserLauncher);
  }
}
