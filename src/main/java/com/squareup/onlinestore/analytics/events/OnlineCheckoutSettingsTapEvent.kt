/*
 * Turns online checkout settings taps into analytics descriptions built from an event name's
 * value, joined to further details with ": ". The three share-app events reuse the base text and
 * append the chosen activity and link.
 */
package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreTapEvent

internal open class OnlineCheckoutSettingsTapEvent(
  name: OnlineCheckoutSettingsTapEventName,
  linkId: String? = null
) : OnlineStoreTapEvent() {
  /**
   * A null, empty or whitespace-only linkId is dropped, leaving just name.value.
   */
  override val description = if (linkId.isNullOrBlank()) {
    name.value
  } else {
    "${name.value}: $linkId"
  }

  data class SharePayLinkAppSelectedEvent(
    private val activityName: String,
    private val linkId: String
  ) : OnlineCheckoutSettingsTapEvent(OnlineCheckoutSettingsTapEventName.SHARE_PAY) {
    /**
     * No linkId reaches the parent here, so this reads as "<SHARE_PAY value>: activityName:
     * linkId".
     */
    override val description = "${super.description}: $activityName: $linkId"
  }

  data class ShareDonationLinkAppSelectedEvent(
    private val activityName: String,
    private val linkId: String
  ) : OnlineCheckoutSettingsTapEvent(OnlineCheckoutSettingsTapEventName.SHARE_DONATION) {
    override val description = "${super.description}: $activityName: $linkId"
  }

  data class ShareItemLinkAppSelectedEvent(
    private val activityName: String,
    private val linkId: String
  ) : OnlineCheckoutSettingsTapEvent(OnlineCheckoutSettingsTapEventName.SHARE_ITEM) {
    override val description = "${super.description}: $activityName: $linkId"
  }
}
