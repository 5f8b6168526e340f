/*
 * Maps each medium constant to its wire number and back. ADAPTER reads and writes protobuf enum
 * values through fromValue.
 */
package com.squareup.protos.messenger.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The channel a conversation's messages travel on.
 */
enum class Medium(
  override val value: Int
) : WireEnum {
  UNKNOWN_MEDIUM(0),
  SMS(1),
  EMAIL(2),
  FACEBOOK(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Medium> = object : EnumAdapter<Medium>(
      Medium::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Medium? = Medium.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Medium? = when (value) {
      0 -> UNKNOWN_MEDIUM
      1 -> SMS
      2 -> EMAIL
      3 -> FACEBOOK
      else -> null
    }
  }
}
