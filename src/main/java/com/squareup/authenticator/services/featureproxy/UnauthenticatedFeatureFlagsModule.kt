/*
 * Provides the stored flag map as a Preference in the device-settings shared preferences,
 * converted to and from text with Gson through a map adapter.
 */
package com.squareup.authenticator.services.featureproxy

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.gson.SimpleGson
import com.squareup.settings.DeviceSettings
import com.squareup.settings.MapPreferenceAdapter
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object UnauthenticatedFeatureFlagsModule {

  @Provides
  @UnauthenticatedFeatureFlags
  fun provideUnauthenticatedFeatureFlags(
    @DeviceSettings preferences: RxSharedPreferences,
    @SimpleGson gson: Gson
  ): Preference<Map<String, Boolean>> {
    // Until something is written under this key, reads return the empty map, so readers must cope
    // with missing keys.
    return preferences.getObject(
        "unauthenticated_feature_flags",
        emptyMap(),
        MapPreferenceAdapter(gson)
    )
  }
}
