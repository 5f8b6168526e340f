/*
 * Answers, as a flow per consent category, whether consent counts as given. A user who is not
 * subject to consent handling is treated as consenting. When the consent feature flag is off, the
 * result is always true, whatever the category or subject status.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.ConsentStatus
import com.squareup.dagger.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@ContributesBinding(AppScope::class)
class RealConsentStatus @Inject constructor(
  private val categoryStatusProvider: ConsentCategoryStatusProvider,
  private val latestConsentData: LatestConsentData,
  internal val consentFeatureFlags: ConsentFeatureFlags
) : ConsentStatus {
  /**
   * Each value from the combined subject/category flow restarts collection of the flag flow
   * through transformLatest, cancelling the previous one. The output reflects the latest of all
   * three inputs.
   */
  override fun hasConsent(category: ConsentCategory): Flow<Boolean> {
    // For example, subject=false with category=false yields true, while subject=true with
    // category=false yields false. No value appears until both sources have emitted.
    return combine(
        categoryStatusProvider.hasConsentForCategory(category),
        latestConsentData.isSubjectToConsentHandling
    ) { hasCategoryConsent, isSubjectToConsentHandling ->
      !isSubjectToConsentHandling || hasCategoryConsent
    }
        .transformLatest { hasCategoryConsentOrIsNotSubject ->
          emitAll(
              consentFeatureFlags.shouldEnableConsentHandlingFeatures
                  .map { shouldEnableConsentHandlingFeatures ->
                    // Only gate behind subject/category consent if feature flag is set
                    if (shouldEnableConsentHandlingFeatures) {
                      // With the flag on, the combined subject/category result passes through
                      // unchanged.
                      hasCategoryConsentOrIsNotSubject
                    } else {
                      // With the flag off, consent is reported as given, so nothing is gated.
                      true
                    }
                  }
          )
        }
        .distinctUntilChanged()
  }
}
