package com.squareup.onlinestore.analytics.events

/**
 * The taps of the online checkout settings. The value string carries the event text, under the
 * "SPOS Settings: Online Checkout" prefix of the settings' view events.
 */
enum class OnlineCheckoutSettingsTapEventName(val value: String) {
  HOME("SPOS Settings: Online Checkout: Home"),
  SHARE_PAY("SPOS Settings: Online Checkout: Home: Share Pay Link"),
  SHARE_DONATION("SPOS Settings: Online Checkout: Home: Share Donation Link"),
  SHARE_ITEM("SPOS Settings: Online Checkout: Home: Share Item Link"),
}
