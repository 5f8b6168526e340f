/*
 * Supplies a Preference<Boolean> built from RxSharedPreferences by delegating to the module
 * companion's provideCompletedMessagingTutorial method. get resolves the preferences provider on
 * each call and forwards it to the static provideCompletedMessagingTutorial below.
 */
package com.squareup.ui.help;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosCommonHelpAppletSettingsModule_Companion_ProvideCompletedMessagingTutorialFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public PosCommonHelpAppletSettingsModule_Companion_ProvideCompletedMessagingTutorialFactory(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideCompletedMessagingTutorial(rxPrefsProvider.get());
  }

  public static PosCommonHelpAppletSettingsModule_Companion_ProvideCompletedMessagingTutorialFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new PosCommonHelpAppletSettingsModule_Companion_ProvideCompletedMessagingTutorialFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideCompletedMessagingTutorial(
      RxSharedPreferences rxPrefs) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the companion method
    // returns null, so a missing preference fails here instead of deep inside a consumer.
    return Preconditions.checkNotNullFromProvides(
        PosCommonHelpAppletSettingsModule.Companion.provideCompletedMessagingTutorial(rxPrefs));
  }
}
