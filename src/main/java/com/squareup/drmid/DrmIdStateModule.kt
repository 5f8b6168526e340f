/*
 * Supplies a single persisted enum preference holding the DRM ID state, backed by the device
 * settings RxSharedPreferences.
 */
package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object DrmIdStateModule {

  @Provides
  @SingleIn(AppScope::class)
  fun provideDrmIdStateSetting(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<DrmIdState> {
    // The value is stored under a fixed key and reads as DrmIdUninitialized while nothing has been
    // stored, so a new install starts uninitialized.
    return preferences.getEnum(
        "drm-id-state-key",
        DrmIdState.DrmIdUninitialized,
        DrmIdState::class.java
    )
  }
}
