/*
 * Places a send-referrals flow can be opened from, each with its analytics label.
 */
package com.squareup.referralsv2.ui

enum class ReferralsEntryPoint(val analyticsName: String) {
  YOUR_REWARDS("your_rewards"),
  SETTING_ACCOUNT("setting_account"),
  REFERRALS_APPLET("referrals_applet"),
  EXTERNAL_DEEP_LINK("deeplink"),
  INTERNAL_DEEP_LINK("internal_deeplink"),
}
