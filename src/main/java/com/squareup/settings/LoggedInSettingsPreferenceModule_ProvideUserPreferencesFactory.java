/*
 * Dagger factory for the logged-in user's SharedPreferences. It resolves the Application and user
 * id providers on each get() and passes them to the module's provideUserPreferences through a
 * null-checking wrapper.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory
    implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  /**
   * Supplies the user id string that selects which user's preferences are returned.
   */
  private final Provider<String> userIdProvider;

  public LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory(
      Provider<Application> appProvider, Provider<String> userIdProvider) {
    this.appProvider = appProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(appProvider.get(), userIdProvider.get());
  }

  public static LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory create(
      Provider<Application> appProvider, Provider<String> userIdProvider) {
    return new LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory(
        appProvider, userIdProvider);
  }

  public static SharedPreferences provideUserPreferences(Application app, String userId) {
    // The lookup itself is done by Users.getUserPreferences; a null result raises a
    // NullPointerException here rather than later at an injection site.
    return Preconditions.checkNotNullFromProvides(LoggedInSettingsPreferenceModule.provideUserPreferences(
        app, userId));
  }
}
