package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreViewEvent

/** Online Checkout settings view events. **/
sealed class SocSettingsViewEvent(
  override val description: String
) : OnlineStoreViewEvent {

  /** Error fetching merchant info. */
  object ViewFetchMerchantInfoError : SocSettingsViewEvent(
    "SPOS Settings: Online Checkout: Settings: View Fetch Merchant Info Error"
  )

  /** Error fetching customer facing name. */
  object ViewFetchCustomerFacingNameError : SocSettingsViewEvent(
    "SPOS Settings: Online Checkout: Settings: View Fetch Customer Facing Name Error"
  )

  /** Error fetching shipping and taxes. */
  object ViewFetchShippingAndTaxesError : SocSettingsViewEvent(
    "SPOS Settings: Online Checkout: Settings: View Fetch Shipping And Taxes Error"
  )

  /** Error fetching email notifications. */
  object ViewFetchEmailNotificationsError : SocSettingsViewEvent(
    "SPOS Settings: Online Checkout: Settings: View Fetch Email Notifications Error"
    )
  }
