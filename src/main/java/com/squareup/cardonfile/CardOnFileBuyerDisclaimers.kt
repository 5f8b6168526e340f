package com.squareup.cardonfile

import com.squareup.CountryCode
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject

/**
 * Picks the buyer-facing card on file text by merchant country: each message has one
 * country-specific template and a shared default for every other country.
 */
class CardOnFileBuyerDisclaimers @Inject constructor(
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) {

  /**
   * Gets the authorization message to use when asking a buyer to authorize the saving of this card.
   */
  fun getCardOnFileBuyerAuthorizationMessage(
    buyerFirstName: String,
    buyerLastName: String,
    formattedCardInfo: String,
    merchantName: String
  ): TextModel<CharSequence> {
    // The country is read on each call, so a change in the provider's country shows up on the next
    // message.
    return when (merchantCountryCodeProvider.countryCode) {
      // The AU template is filled with the merchant name only; the buyer's name and card info are
      // passed in but not used here.
      CountryCode.AU -> PhraseModel(R.string.buyer_card_on_file_auth_message_au)
        .with("merchant_name", merchantName)
      else -> PhraseModel(R.string.buyer_card_on_file_auth_message)
        .with("buyer_first_name", buyerFirstName)
        .with("buyer_last_name", buyerLastName)
        .with("merchant_name", merchantName)
        .with("card", formattedCardInfo)
    }
  }

  /**
   * Get the message to use when asking a buyer to enter their email address.
   *
   * Custom text for the US.
   */
  fun getCardOnFileEmailCollectionDisclaimerMessage(
    merchantName: String
  ): TextModel<CharSequence> {
    // Only the US gets its own email text; every other country falls through to the default
    // template.
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.US -> PhraseModel(R.string.buyer_card_on_file_email_message_us)
        .with("merchant_name", merchantName)
      else -> PhraseModel(R.string.buyer_card_on_file_email_message)
        .with("merchant_name", merchantName)
    }
  }

  /**
   * Get the message to use when asking a buyer to enter their postal code.
   *
   * Custom text for AU.
   */
  fun getCardOnFilePostalCodeDisclaimerMessage(merchantName: String): TextModel<CharSequence> {
    return when (merchantCountryCodeProvider.countryCode) {
      // Only AU gets its own postal code text; both templates take the same merchant_name
      // argument.
      CountryCode.AU -> PhraseModel(R.string.buyer_card_on_file_postal_code_message_au)
          .with("merchant_name", merchantName)
      else -> PhraseModel(R.string.buyer_card_on_file_postal_code_message)
          .with("merchant_name", merchantName)
    }
  }
}
