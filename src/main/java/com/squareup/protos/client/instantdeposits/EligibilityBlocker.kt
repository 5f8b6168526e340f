/*
 * Lists, by wire number, the reasons an instant deposit can be blocked.
 */
package com.squareup.protos.client.instantdeposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What keeps a balance from being deposited at once.
 */
enum class EligibilityBlocker(
  override val value: Int
) : WireEnum {
  UNKNOWN(0),
  UNVERIFIED_FUNDING_SOURCE(1),
  NO_FUNDING_SOURCE(2),
  OVER_DAILY_DEPOSIT_LIMIT(3),
  OVER_DEPOSIT_LIMIT(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EligibilityBlocker> = object : EnumAdapter<EligibilityBlocker>(
      EligibilityBlocker::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): EligibilityBlocker? = EligibilityBlocker.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EligibilityBlocker? = when (value) {
      0 -> UNKNOWN
      1 -> UNVERIFIED_FUNDING_SOURCE
      2 -> NO_FUNDING_SOURCE
      3 -> OVER_DAILY_DEPOSIT_LIMIT
      4 -> OVER_DEPOSIT_LIMIT
      else -> null
    }
  }
}
