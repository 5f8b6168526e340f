/*
 * Defines the closed set of analytics view events for the online checkout settings screens. Each
 * event supplies the description string that OnlineStoreViewEvent requires. Payload-free events
 * are singleton objects. Events tied to a link or an error are data classes that splice that value
 * into their description when constructed. Because the class is sealed, a `when` over these events
 * can be exhaustive.
 */
package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreViewEvent

/**
 * The description is fixed at construction and exposed through this override, so subclasses only
 * choose the text and never compute it later.
 */
sealed class OnlineCheckoutSettingsViewEvent(override val description: String) : OnlineStoreViewEvent {
  object ActionsSheet : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: Actions")
  object CreatePay : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: Create Pay")
  /**
   * linkId is private, yet as a data class property it still drives equals and hashCode, so two
   * events for the same link compare equal. For example, ViewItemLink("abc") yields a description
   * ending in "View Item Link: abc".
   */
  data class ViewItemLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Item Link: $linkId")
  data class ViewDonationLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Donation Link: $linkId")
  data class ViewSharePayLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Share Pay Link: $linkId")
  /**
   * These account-level errors share the "View Link List Error" prefix, unlike the per-list errors
   * below, which append ": Error" to their own list path.
   */
  object VerifyMerchantExistsError : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List Error: Merchant Exists")
  object AccountIneligibleError : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List Error: Account Ineligible")
  object ViewShippingAndTaxes : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Shipping And Taxes")
  object ViewLinkList : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List")

  object ViewPaymentLinkList : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Payment")
  object ViewPaymentLinkListError : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Payment: Error")

  object ViewItemLinkList : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Item")
  object ViewItemLinkListError : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Item: Error")

  object ViewDonationLinkList : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Donation")
  object ViewDonationLinkListError : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List: Donation: Error")

  /**
   * errorReason stays public, unlike the link ids, so callers can read it back; its text is
   * appended verbatim after the fixed prefix.
   */
  data class FetchingPayLinksError(val errorReason: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: View Link List Error: Fetching Pay Links Error: $errorReason")

  /**
   * Print events reuse the "Home" path and end with the link id, just like the view events above.
   */
  data class PrintItemLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: Print Item: $linkId")
  data class PrintPayLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: Print Pay: $linkId")
  data class PrintDonationLink(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: Print Donation: $linkId")

  data class ViewTextPhoneInput(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Text Phone Input: $linkId")
  data class ViewTextSentConfirmation(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Text Sent Confirmation: $linkId")

  /**
   * These four send-text failure events are all keyed by the link whose text attempt failed,
   * matching the phone input and confirmation events.
   */
  data class ViewInvalidPhoneNumberError(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Invalid Phone Number Error: $linkId")
  data class ViewSendTextNetworkError(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Send Text Network Error: $linkId")
  data class ViewPhoneNumberBlockedError(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Phone Number Blocked Error: $linkId")
  data class ViewTextMessageLimitReachedError(private val linkId: String) : OnlineCheckoutSettingsViewEvent("SPOS Settings: Online Checkout: Home: View Text Message Limit Reached Error: $linkId")
}
