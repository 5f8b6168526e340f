/*
 * Lists the activity kinds with fixed wire numbers 0 to 5, and ADAPTER reads and writes them
 * through those numbers.
 */
package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kinds of activity a customer's timeline shows.
 */
enum class EventType(
  override val value: Int
) : WireEnum {
  UNKNOWN(0),
  PAYMENT(1),
  FEEDBACK_CONVERSATION(2),
  LOYALTY_ADJUSTMENT(3),
  LOYALTY_REWARD(4),
  OTHER(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
      EventType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EventType? = when (value) {
      0 -> UNKNOWN
      1 -> PAYMENT
      2 -> FEEDBACK_CONVERSATION
      3 -> LOYALTY_ADJUSTMENT
      4 -> LOYALTY_REWARD
      5 -> OTHER
      else -> null
    }
  }
}
