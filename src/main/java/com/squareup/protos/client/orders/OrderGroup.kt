package com.squareup.protos.client.orders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The status groups the order hub files orders under, as the orders service names them. The
 * project's own enum (the relocated proto copy has none): its values are the project's.
 */
enum class OrderGroup(override val value: Int) : WireEnum {
  UNKNOWN(0),
  ACTIVE(1),
  NEW(2),
  IN_PROGRESS(3),
  READY(4),
  UPCOMING(5),
  ARRIVED(6),
  COMPLETED(7);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderGroup> = object : EnumAdapter<OrderGroup>(
      OrderGroup::class, Syntax.PROTO_2, UNKNOWN
    ) {
      override fun fromValue(value: Int): OrderGroup? = OrderGroup.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): OrderGroup? = values().firstOrNull { it.value == value }
  }
}
