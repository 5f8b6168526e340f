/*
 * Fetches the logged-out consent feature flags when the Mortar scope is entered, then passes them
 * to the app-scoped flag setter and reports a load status. The request runs in a coroutine
 * launched from the scope. On success the flags are pushed before the status becomes Loaded. On
 * failure only FailedToLoad is reported and the flags are not touched.
 */
package com.squareup.consent.featureflag

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.mortar.asCoroutineScope
import com.squareup.protos.account.status.consent.message.ConsentFeaturesRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.loggedout.LoggedOutActivityScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mortar.MortarScope
import mortar.Scoped

/**
 * This class is responsible for loading the feature-flag values needed to properly initialize the
 * logged out parts of the consent library.
 */
@ContributesMultibinding(LoggedOutScope::class)
@ForScope(LoggedOutActivityScope::class)
@SingleIn(LoggedOutScope::class)
class LoggedOutConsentFeatureFlagLoader @Inject constructor(
  private val featureFlagService: ConsentLoggedOutFeatureFlagService,
  private val appScopeFlagSetter: ConsentRolloutFeatureFlagSetter,
  private val featureFlagLoadStatus: ConsentFeatureFlagsLoadStatus,
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // launch returns at once, so onEnterScope does not wait for the network call to finish.
    scope.asCoroutineScope().launch {
      val request = ConsentFeaturesRequest()
      val response = featureFlagService.fetchLoggedOutConsentFeatureFlag(request)
        .awaitSuccessOrFailure()

      when (response) {
        is SuccessOrFailure.HandleSuccess -> {
          // A missing (null) field counts as false, so only an explicit true turns each option on.
          val flags = ConsentRolloutFeatureFlags(
            shouldInitializeConsent = response.response.should_initialize_consent_library == true,
            shouldEnableConsentHandling = response.response.should_enable_consent_handling == true
          )
          appScopeFlagSetter.updateFeatureFlag(flags)
          // The status changes only after the flags have been handed to the setter.
          featureFlagLoadStatus.updateStatus(FeatureFlagLoadStatus.Loaded)
        }
        is SuccessOrFailure.ShowFailure -> featureFlagLoadStatus.updateStatus(FeatureFlagLoadStatus.FailedToLoad)
      }
    }
  }

  override fun onExitScope() {
  }
}
