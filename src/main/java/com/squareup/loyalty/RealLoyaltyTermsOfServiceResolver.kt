/*
 * Hands out the program's terms of service straight from LoyaltySettings, ignoring the loyalty
 * event. It also turns a given terms proto into the copy the enrollment screen shows, along with
 * the Consent that records which version the buyer accepted.
 */
package com.squareup.loyalty

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.Consent
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.BlockText
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.CheckboxWithMiddleText
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

/**
 * The program's terms of service from the account status. In the UK and Ireland the buyer agrees
 * by checking a box when the terms give its text; elsewhere enrolling agrees to the terms shown.
 */
@ContributesBinding(LoggedInScope::class)
class RealLoyaltyTermsOfServiceResolver @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : LoyaltyTermsOfServiceResolver {
  override fun getTermsOfService(loyaltyEvent: LoyaltyEvent): LoyaltyTermsOfService? =
    loyaltySettings.termsOfService

  override fun withCopy(
    termsOfService: LoyaltyTermsOfService,
    locale: Locale,
    res: Res
  ): TermsOfServiceWithCopy {
    // A terms proto with no version gives a Consent of version 0; missing text becomes an empty
    // string.
    val consent = Consent(termsOfService.version ?: 0)
    val text = termsOfService.text.orEmpty()
    val checkboxText = termsOfService.checkbox_text
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.GB, CountryCode.IE ->
        if (checkboxText.isNullOrBlank()) BlockText(text, consent) else CheckboxWithMiddleText(checkboxText, text, consent)
      else -> BlockText(text, consent)
    }
  }
}
