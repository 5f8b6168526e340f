/*
 * Shows the card-on-file legal disclaimer on a card entry view, picking the disclaimer text, link
 * text and form URL for the merchant's country.
 */
package com.squareup.crm.cardonfile

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

/**
 * Default implementation of [CustomerSaveCardDependencies].
 */
@ContributesBinding(ActivityScope::class)
object DefaultCustomerSaveCardDependencies : CustomerSaveCardDependencies {
  /**
   * All three resources are looked up with the same country code, and the fixed string
   * "this_form_link" is always passed as the fourth argument.
   */
  override fun addLegalDisclaimer(
    view: CardEntryLegalDisclaimerDisplayer,
    merchantCountryCode: CountryCode
  ) =
      view.setLegalDisclaimerWithLink(
          CountryResources.cardOnFileEnterCardNonBranLegalDisclaimer(merchantCountryCode),
          CountryResources.cardOnFileEnterCardBuyerAuthFormLinkText(merchantCountryCode),
          CountryResources.cardOnFileEnterCardBuyerAuthFormUrl(merchantCountryCode),
          "this_form_link"
      )
}
