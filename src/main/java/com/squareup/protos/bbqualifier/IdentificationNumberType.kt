/*
 * Maps the kinds of identification number to their wire integers and converts integers back
 * through fromValue.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum


/**
 * The kind of a tax identification number. The project's own enum: its values are the project's.
 */
enum class IdentificationNumberType(override val value: Int) : WireEnum {
  UNKNOWN_IDENTIFICATION_NUMBER_TYPE(0),
  SSN(1),
  ITIN(2),
  EIN(3);

  companion object {
    /**
     * Built for proto2 syntax with the zero constant as its identity value. It delegates number
     * lookup to fromValue below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdentificationNumberType> = object : EnumAdapter<IdentificationNumberType>(IdentificationNumberType::class, Syntax.PROTO_2, UNKNOWN_IDENTIFICATION_NUMBER_TYPE) {
      override fun fromValue(value: Int): IdentificationNumberType? = IdentificationNumberType.fromValue(value)
    }

    /**
     * Scans all constants linearly. For example, fromValue(3) gives EIN, while fromValue(4) gives
     * null.
     */
    @JvmStatic
    fun fromValue(value: Int): IdentificationNumberType? = values().firstOrNull { it.value == value }
  }
}
