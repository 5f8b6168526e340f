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
      else -> null
    }
  }
}
