/*
 * Checks how consent status combines three inputs, each held in a mutable state flow: consent for
 * the category, whether the user is subject to consent handling, and the flag that enables
 * handling. Stub providers hand these flows straight to the status. A test can therefore change
 * one value and read the next answer at once.
 */
package com.squareup.consent

import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.consent.status.ConsentCategory.ADVERTISING
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mortar.MortarScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RealConsentStatusTest {
  private val categoryConsent = MutableStateFlow(false)
  private val subject = MutableStateFlow(true)
  private val handlingEnabled = MutableStateFlow(true)

  private val status = RealConsentStatus(
    categoryStatusProvider = object : ConsentCategoryStatusProvider {
      override fun hasConsentForCategory(category: com.squareup.consent.status.ConsentCategory) =
        categoryConsent

      override fun onEnterScope(scope: MortarScope) = Unit
      override fun onExitScope() = Unit
    },
    latestConsentData = object : LatestConsentData {
      override val consentLocation: StateFlow<ConsentLocation?> = MutableStateFlow(null)
      override val shouldShowConsentBanner: StateFlow<Boolean> = MutableStateFlow(false)
      override val isSubjectToConsentHandling: StateFlow<Boolean> = subject
      override fun onEnterScope(scope: MortarScope) = Unit
      override fun onExitScope() = Unit
    },
    consentFeatureFlags = object : ConsentFeatureFlags {
      override val shouldInitializeConsentLibrary: StateFlow<Boolean> = MutableStateFlow(true)
      override val shouldEnableConsentHandlingFeatures: StateFlow<Boolean> = handlingEnabled
    }
  )

  /**
   * first() takes the flow's current value and stops collecting, so each call reads one answer for
   * the state at that moment.
   */
  private fun hasConsent() = runBlocking { status.hasConsent(ADVERTISING).first() }

  /**
   * The user is subject and handling is on, so the category's consent alone decides: false first,
   * then true.
   */
  @Test fun aSubjectWithoutCategoryConsentHasNoConsent() {
    assertFalse(hasConsent())
    categoryConsent.value = true
    assertTrue(hasConsent())
  }

  /**
   * Not being subject, or having handling disabled, each yields consent even though the category
   * consent stays false.
   */
  @Test fun whoIsNotSubjectOrHasHandlingOffCountsAsConsented() {
    subject.value = false
    assertTrue(hasConsent())

    subject.value = true
    handlingEnabled.value = false
    assertTrue(hasConsent())
  }
}
