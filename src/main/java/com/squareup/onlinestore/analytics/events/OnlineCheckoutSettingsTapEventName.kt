package com.squareup.onlinestore.analytics.events

/**
 * Names of the taps in the Online Checkout settings; [value] is the logged text.
 */
internal enum class OnlineCheckoutSettingsTapEventName(val value: String) {
  HOME("SPOS Settings: Online Checkout: Home"),
  SHARE_PAY("SPOS Settings: Online Checkout: Home: Share Pay Link"),
  SHARE_DONATION("SPOS Settings: Online Checkout: Home: Share Donation Link"),
  SHARE_ITEM("SPOS Settings: Online Checkout: Home: Share Item Link"),
}
