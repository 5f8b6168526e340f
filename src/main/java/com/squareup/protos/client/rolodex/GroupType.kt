package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Whether the merchant keeps a group by hand or the server makes it from an audience. The numbers
 * follow the order the callers name the constants; nothing else is known of them.
 */
enum class GroupType(
  override val value: Int
) : WireEnum {
  MANUAL_GROUP(0),
  AUDIENCE_GROUP(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GroupType> = object : EnumAdapter<GroupType>(
      GroupType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): GroupType? = GroupType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GroupType? = when (value) {
      0 -> MANUAL_GROUP
      1 -> AUDIENCE_GROUP
      else -> null
    }
  }
}
