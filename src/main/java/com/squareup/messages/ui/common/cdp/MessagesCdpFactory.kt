/*
 * Builds analytics track messages for Messages screens. Each public method prefixes the event name
 * with a verb and hands off to track, which drops null-valued properties and appends the platform
 * and referral applet keys. Every message shares one lazily built entity keyed by the merchant
 * token.
 */
package com.squareup.messages.ui.common.cdp

import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.MessagesReferralApplet.Messages
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import javax.inject.Inject

/** Provides [CdpMessage]s for important Messages events. */
class MessagesCdpFactory @Inject constructor(
  @MerchantToken private val merchantToken: String,
  @UserToken private val unitToken: String
) {
  /**
   * Built on the first track call and reused by every later message, so all events report the same
   * merchant-typed entity.
   */
  private val entity by lazy {
    CdpEntity.ofType(
        type = SENDER,
        id = merchantToken
    )
  }

  /**
   * For example, click("Compose") yields the event name "Click Compose". If a key is passed twice
   * in properties, toMap keeps the last value.
   */
  fun click(
    name: String,
    referralApplet: MessagesReferralApplet = Messages,
    vararg properties: Pair<String, Any?>
  ) = track(
      eventName = "Click $name",
      referralApplet = referralApplet,
      properties = properties.toMap()
  )

  fun open(
    name: String,
    referralApplet: MessagesReferralApplet = Messages,
    vararg properties: Pair<String, Any?>
  ) = track(
      eventName = "Open $name",
      referralApplet = referralApplet,
      properties = properties.toMap()
  )

  /**
   * Unlike the other events, send adds sender and token keys; because plus lets later entries
   * win, these replace any caller property with the same key. Null values are dropped.
   */
  fun send(
    name: String,
    referralApplet: MessagesReferralApplet = Messages,
    vararg properties: Pair<String, Any?>
  ) = track(
      eventName = "Send $name",
      referralApplet = referralApplet,
      properties = properties.toMap().plus(
          mapOf(
              KEY_SENDER to SENDER,
              KEY_MERCHANT_TOKEN to merchantToken,
              KEY_UNIT_TOKEN to unitToken
          )
      )
  )

  fun view(
    name: String,
    referralApplet: MessagesReferralApplet = Messages,
    vararg properties: Pair<String, Any?>
  ) = track(
      eventName = "View $name",
      referralApplet = referralApplet,
      properties = properties.toMap()
  )

  /**
   * Nulls are filtered first and the platform and referral applet entries are appended afterwards.
   * Because plus lets later entries win, those two keys always replace caller properties with the
   * same names.
   */
  private fun track(
    eventName: String,
    referralApplet: MessagesReferralApplet = Messages,
    properties: Map<String, Any?>
  ) = CdpMessage.Track(
      entity = entity,
      eventName = eventName,
      properties = properties
          .filterNullValues()
          .plus(extraProperties(referralApplet))
  )

  /**
   * Supplies the two keys that every event carries, whichever public method built it.
   */
  private fun extraProperties(referralApplet: MessagesReferralApplet): Map<String, Any> = mapOf(
      KEY_PLATFORM to ANDROID,
      KEY_REFERRAL_APPLET to referralApplet.analyticsName
  )

  /**
   * The unchecked cast holds because filterValues has already removed every null value.
   */
  @Suppress("UNCHECKED_CAST")
  private fun Map<String, Any?>.filterNullValues(): Map<String, Any> =
    filterValues { it != null } as Map<String, Any>

  /**
   * Property keys and values are public constants, so callers can use the same names when they
   * read or match properties.
   */
  companion object {
    const val KEY_MERCHANT_TOKEN = "merchant_token"
    const val KEY_PLATFORM = "platform"
    const val KEY_REFERRAL_APPLET = "referral_applet"
    const val KEY_SENDER = "sender"
    const val KEY_UNIT_TOKEN = "unit_token"

    const val ANDROID = "android"
    const val SENDER = "merchant"
  }
}
