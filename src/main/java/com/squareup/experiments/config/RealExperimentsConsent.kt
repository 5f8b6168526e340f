/*
 * Copies the user's performance-and-analytics consent into a state flow that experiment code can
 * read at any time. Because it is bound as a Mortar Scoped in the app scope, it starts collecting
 * the consent status when that scope is entered.
 */
package com.squareup.experiments.config

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.ConsentStatus
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.experiments.ExperimentsConsent
import com.squareup.mortar.asCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mortar.MortarScope
import mortar.Scoped

/**
 * Experiments consent: follows the [ConsentCategory.PERFORMANCE_AND_ANALYTICS] consent of the user,
 * assuming consent until the first status arrives.
 */
@SingleIn(AppScope::class)
@ForScope(AppScope::class)
@ContributesBinding(AppScope::class, boundType = ExperimentsConsent::class, ignoreQualifier = true)
@ContributesMultibinding(AppScope::class, boundType = Scoped::class)
class RealExperimentsConsent @Inject constructor(
  private val consentStatus: ConsentStatus,
) : ExperimentsConsent, Scoped {

  /**
   * The collector in onEnterScope writes this flow. A StateFlow holds only the latest value and
   * emits equal consecutive values once.
   */
  override val hasConsentForExperimentation = MutableStateFlow(true)

  override fun onEnterScope(scope: MortarScope) {
    scope.asCoroutineScope().launch {
      consentStatus.hasConsent(ConsentCategory.PERFORMANCE_AND_ANALYTICS)
          .collect {
            // Each consent change overwrites the value, so revoking consent turns it false until
            // consent is granted again.
            hasConsentForExperimentation.value = it
          }
    }
  }

  /**
   * Nothing is torn down here; the collecting coroutine belongs to the coroutine scope derived
   * from the Mortar scope.
   */
  override fun onExitScope() {
  }
}
