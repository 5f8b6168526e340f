/*
 * Dagger factory for the Preference<Set<String>> binding. Each get() resolves an
 * RxSharedPreferences and passes it to DeviceSettingsModule.provideX2FeatureTourItemsSeen.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideX2FeatureTourItemsSeenFactory implements Factory<Preference<Set<String>>> {
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public DeviceSettingsModule_ProvideX2FeatureTourItemsSeenFactory(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    // The module method runs again on each call; this factory keeps no reference to earlier
    // results.
    return provideX2FeatureTourItemsSeen(rxSharedPreferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideX2FeatureTourItemsSeenFactory create(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    // create does not call the provider, so no preferences are read until get().
    return new DeviceSettingsModule_ProvideX2FeatureTourItemsSeenFactory(rxSharedPreferencesProvider);
  }

  public static Preference<Set<String>> provideX2FeatureTourItemsSeen(
      RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides guards only the Preference object. An empty stored set is still a
    // valid, non-null Preference and passes this check.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideX2FeatureTourItemsSeen(rxSharedPreferences));
  }
}
