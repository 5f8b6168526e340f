/*
 * Maps four subscription action kinds to the wire numbers 1 to 4. ADAPTER turns numbers back into
 * constants through fromValue.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The type of a [SubscriptionAction]. */
enum class SubscriptionActionType(override val value: Int) : WireEnum {
  CANCEL(1),
  PAUSE(2),
  RESUME(3),
  SWAP_PLAN(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionActionType> =
      object : EnumAdapter<SubscriptionActionType>(SubscriptionActionType::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): SubscriptionActionType? = SubscriptionActionType.fromValue(value)
      }

    /**
     * Scans every constant for a matching number and returns null when none matches, for example 0
     * or 5.
     */
    @JvmStatic
    fun fromValue(value: Int): SubscriptionActionType? = values().firstOrNull { it.value == value }
  }
}
