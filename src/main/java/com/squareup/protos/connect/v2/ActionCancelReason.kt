/*
 * Maps cancellation reasons to the wire integers 0 to 4 and back, and the adapter treats the zero
 * constant as its identity value.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Why a terminal action or checkout was canceled. */
enum class ActionCancelReason(override val value: Int) : WireEnum {
  ACTION_CANCEL_REASON_DO_NOT_USE(0),
  BUYER_CANCELED(1),
  SELLER_CANCELED(2),
  TIMED_OUT(3),
  UNSUPPORTED(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActionCancelReason> =
      object : EnumAdapter<ActionCancelReason>(ActionCancelReason::class, Syntax.PROTO_2, ACTION_CANCEL_REASON_DO_NOT_USE) {
        override fun fromValue(value: Int): ActionCancelReason? = ActionCancelReason.fromValue(value)
      }

    @JvmStatic
    fun fromValue(value: Int): ActionCancelReason? = values().firstOrNull { it.value == value }
  }
}
