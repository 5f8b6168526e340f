/*
 * Dagger factory for the RxSharedPreferences wrapper around the logged-in user's
 * SharedPreferences. get() fetches the SharedPreferences from the held provider each time and
 * passes it to the static provideRx2UserPreferences, which calls the module method and rejects a
 * null result.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory
    implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // Each call builds a new wrapper via the module; any reuse depends on how the component scopes
    // this binding.
    return provideRx2UserPreferences(sharedPreferencesProvider.get());
  }

  public static LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory(
        sharedPreferencesProvider);
  }

  public static RxSharedPreferences provideRx2UserPreferences(SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(
        LoggedInSettingsPreferenceModule.provideRx2UserPreferences(prefs));
  }
}
