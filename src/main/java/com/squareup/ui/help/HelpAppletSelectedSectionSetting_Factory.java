/*
 * Creates HelpAppletSelectedSectionSetting objects backed by RxSharedPreferences. get resolves the
 * preferences provider on each call and passes the result to newInstance, which constructs a new
 * setting.
 */
package com.squareup.ui.help;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class HelpAppletSelectedSectionSetting_Factory implements Factory<HelpAppletSelectedSectionSetting> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public HelpAppletSelectedSectionSetting_Factory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HelpAppletSelectedSectionSetting get() {
    // The preferences object is fetched only when a setting is requested, not when the factory is
    // built.
    return newInstance(preferencesProvider.get());
  }

  public static HelpAppletSelectedSectionSetting_Factory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new HelpAppletSelectedSectionSetting_Factory(preferencesProvider);
  }

  public static HelpAppletSelectedSectionSetting newInstance(RxSharedPreferences preferences) {
    return new HelpAppletSelectedSectionSetting(preferences);
  }
}
