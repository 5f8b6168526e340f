/*
 * Copies two feature flags into device preferences. When the app scope is entered, it subscribes
 * to each flag and writes every emitted value under the matching companion key.
 */
package com.squareup.server.analytics

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesMultibinding(AppScope::class)
@ForScope(AppScope::class)
@SingleIn(AppScope::class)
class EventstreamFeatureSync @Inject constructor(
  private val features: Features,
  @DeviceSettings private val devicePrefs: RxSharedPreferences
) : Scoped {
  // Mirrors the feature flags into device preferences while the scope is alive.
  override fun onEnterScope(scope: MortarScope) {
    // Each subscription is handed the scope through subscribeWith. onExitScope does no
    // unsubscribing of its own.
    features.enabled(Feature.EVENTSTREAM_USE_WORKMANAGER).subscribeWith(scope) { enable ->
      devicePrefs.getBoolean(EVENTSTREAM_USE_WORKMANAGER).set(enable)
    }
    features.enabled(Feature.EVENTSTREAM_USE_MAX_FLUSH_INTERVAL).subscribeWith(scope) { enable ->
      devicePrefs.getBoolean(EVENTSTREAM_USE_MAX_FLUSH_INTERVAL).set(enable)
    }
  }

  override fun onExitScope() {
  }

  companion object {
    /**
     * These strings are the keys in device preferences. Renaming either one leaves values stored
     * under the old key behind, and readers of the new key will not see them.
     */
    const val EVENTSTREAM_USE_WORKMANAGER = "com.squareup.server.analytics.eventstream.use_workmanager"
    const val EVENTSTREAM_USE_MAX_FLUSH_INTERVAL = "com.squareup.server.analytics.eventstream.use_max_flush_interval"
  }
}
