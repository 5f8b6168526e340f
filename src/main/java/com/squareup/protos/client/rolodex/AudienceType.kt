package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The audience a server-made group covers. The numbers follow the order the callers name the
 * constants; nothing else is known of them.
 */
enum class AudienceType(
  override val value: Int
) : WireEnum {
  NONE(0),
  CARDS_ON_FILE(1),
  GROUP_V2_SMART(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AudienceType> = object : EnumAdapter<AudienceType>(
      AudienceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AudienceType? = AudienceType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AudienceType? = when (value) {
      0 -> NONE
      1 -> CARDS_ON_FILE
      2 -> GROUP_V2_SMART
      else -> null
    }
  }
}
