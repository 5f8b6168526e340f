/*
 * Lists the consent states a customer can have for being messaged, each with its wire number from
 * 0 to 7, where 0 is UNKNOWN_CONSENT_STATUS. fromValue turns a number back into a constant, and
 * the companion ADAPTER uses it to decode.
 */
package com.squareup.protos.messenger.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Whether the customer agreed to get messages on a medium, and how.
 */
enum class ConsentStatus(
  override val value: Int
) : WireEnum {
  UNKNOWN_CONSENT_STATUS(0),
  GRANTED_BY_DEFAULT(1),
  GRANTED_MARKETING(2),
  GRANTED_TRANSACTIONAL(3),
  DENIED_BY_DEFAULT(4),
  DENIED_BY_AI(5),
  DENIED_CONSENT_REQUESTED(6),
  REVOKED(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConsentStatus> = object : EnumAdapter<ConsentStatus>(
      ConsentStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      // Delegates to the companion fromValue; a null result makes the enum adapter report the
      // number as an unknown constant.
      override fun fromValue(value: Int): ConsentStatus? = ConsentStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ConsentStatus? = when (value) {
      0 -> UNKNOWN_CONSENT_STATUS
      1 -> GRANTED_BY_DEFAULT
      2 -> GRANTED_MARKETING
      3 -> GRANTED_TRANSACTIONAL
      4 -> DENIED_BY_DEFAULT
      5 -> DENIED_BY_AI
      6 -> DENIED_CONSENT_REQUESTED
      7 -> REVOKED
      else -> null
    }
  }
}
