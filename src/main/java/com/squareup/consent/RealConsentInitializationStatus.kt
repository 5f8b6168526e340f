/*
 * Tracks whether consent data initialization has finished, as a StateFlow that starts false. On
 * entering the app scope, it ignores feature flag statuses while they are Loading. It then mirrors
 * the initializer's status, and transformLatest restarts that collection whenever a new
 * non-Loading flag status arrives. The collection is launched in a coroutine scope derived from
 * the Mortar scope.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.consent.featureflag.ConsentFeatureFlagsLoadStatus
import com.squareup.consent.featureflag.FeatureFlagLoadStatus
import com.squareup.consent.status.ConsentInitializationStatus
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppScope::class)
@ContributesBinding(
  scope = AppScope::class,
  boundType = ConsentInitializationStatus::class,
  ignoreQualifier = true
)
@ContributesMultibinding(
  scope = AppScope::class,
  boundType = Scoped::class
)
@ForScope(AppScope::class)
class RealConsentInitializationStatus @Inject constructor(
  private val featureFlagLoadStatus: ConsentFeatureFlagsLoadStatus,
  internal val consentInitializer: ConsentDataInitializer,
) : ConsentInitializationStatus, Scoped {
  /**
   * Stays false until onEnterScope launches collection and the flags have left Loading.
   */
  override val initializationComplete = MutableStateFlow(false)

  override fun onEnterScope(scope: MortarScope) {
    featureFlagLoadStatus.status
      .filter { loadStatus -> loadStatus != FeatureFlagLoadStatus.Loading }
      .transformLatest { emitAll(consentInitializer.initializationStatus) }
      .map {
        // Any InitializationStatus value other than Initializing counts as complete.
        it == InitializationStatus.Initializing
      }
      .onEach {
        initializationComplete.value = !it
      }
      .launchIn(scope.asCoroutineScope())
  }

  override fun onExitScope() {}
}
