/*
 * Feeds two consent flags from two sources: server feature toggles and rollout values passed to
 * updateFeatureFlag. Both flags read false until a source emits. updateFeatureFlag may be called
 * before onEnterScope, because the shared flow replays its last value once collection starts
 * there.
 */
package com.squareup.consent.featureflag

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.settings.server.Features
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope
import mortar.Scoped

/** Simple source of truth for [ConsentFeatureFlags]. */
@SingleIn(AppScope::class)
class ConsolidatedConsentFeatureFlag @Inject constructor(
  private val features: Features
) : ConsentRolloutFeatureFlagSetter, ConsentFeatureFlags, Scoped {
  /**
   * Keeps the latest rollout value so collectors started later in onEnterScope still receive it.
   */
  private val rolloutFlags = MutableSharedFlow<ConsentRolloutFeatureFlags>(replay = 1)
  override val shouldInitializeConsentLibrary = MutableStateFlow(false)
  override val shouldEnableConsentHandlingFeatures = MutableStateFlow(false)

  override fun updateFeatureFlag(newValue: ConsentRolloutFeatureFlags) {
    rolloutFlags.tryEmit(newValue)
  }

  override fun onEnterScope(scope: MortarScope) {
    val coroutineScope = scope.asCoroutineScope()

    // The sources are not combined logically; whichever emits last sets the flag, so a toggle
    // emitting true followed by a rollout value of false leaves it false.
    merge(*listOf(
      features.enabled(Features.Feature.ENABLE_CONSENT_INITIALIZATION).asFlow(),
      rolloutFlags.map { it.shouldInitializeConsent }
    ).toTypedArray()).onEach {
      shouldInitializeConsentLibrary.value = it
    }.launchIn(coroutineScope)

    merge(*listOf(
      features.enabled(Features.Feature.ENABLE_CONSENT_HANDLING).asFlow(),
      rolloutFlags.map { it.shouldEnableConsentHandling }
    ).toTypedArray()).onEach {
      shouldEnableConsentHandlingFeatures.value = it
    }.launchIn(coroutineScope)
  }

  override fun onExitScope() = Unit
}
