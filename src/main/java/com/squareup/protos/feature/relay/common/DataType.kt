/*
 * Lists the kinds of value a flag can hold, each paired with its protobuf number, and maps a
 * number back to its constant. The adapter decodes through that mapping.
 */
package com.squareup.protos.feature.relay.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The type of a flag's value.
 */
enum class DataType(
  override val value: Int
) : WireEnum {
  DATA_TYPE_DO_NOT_USE(0),
  BOOLEAN(1),
  STRING(2),
  INTEGER(3),
  DOUBLE(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataType> = object : EnumAdapter<DataType>(
      DataType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): DataType? = DataType.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 4, such as 7.
     */
    @JvmStatic
    fun fromValue(value: Int): DataType? = when (value) {
      0 -> DATA_TYPE_DO_NOT_USE
      1 -> BOOLEAN
      2 -> STRING
      3 -> INTEGER
      4 -> DOUBLE
      else -> null
    }
  }
}
