/*
 * Provides AppFeedbackConfirmationScreen.ScreenData.Factory for Dagger, built from one
 * AppNameFormatter. That ScreenData factory is in turn a dependency of
 * AppFeedbackScopeRunner_Factory in this package, which takes it as its fifth provider.
 */
package com.squareup.feedback;

import com.squareup.util.AppNameFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeedbackConfirmationScreen_ScreenData_Factory_Factory implements Factory<AppFeedbackConfirmationScreen.ScreenData.Factory> {
  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public AppFeedbackConfirmationScreen_ScreenData_Factory_Factory(
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  @Override
  public AppFeedbackConfirmationScreen.ScreenData.Factory get() {
    // Each call asks the provider for an AppNameFormatter and wraps it in a new
    // ScreenData.Factory; no instance is kept here.
    return newInstance(appNameFormatterProvider.get());
  }

  public static AppFeedbackConfirmationScreen_ScreenData_Factory_Factory create(
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new AppFeedbackConfirmationScreen_ScreenData_Factory_Factory(appNameFormatterProvider);
  }

  public static AppFeedbackConfirmationScreen.ScreenData.Factory newInstance(
      AppNameFormatter appNameFormatter) {
    return new AppFeedbackConfirmationScreen.ScreenData.Factory(appNameFormatter);
  }
}
