/*
 * Gives each legal form of business its wire integer, with UNKNOWN_KYB_BUSINESS_TYPE at zero as
 * the adapter's identity.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum


/**
 * The legal form of the business. The project's own enum: its values are the project's.
 */
enum class KybBusinessType(override val value: Int) : WireEnum {
  UNKNOWN_KYB_BUSINESS_TYPE(0),
  SOLE_PROPRIETORSHIP(1),
  PARTNERSHIP(2),
  LIMITED_LIABILITY_COMPANY(3),
  C_CORPORATION(4),
  S_CORPORATION(5),
  PUBLIC_COMPANY(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybBusinessType> = object : EnumAdapter<KybBusinessType>(KybBusinessType::class, Syntax.PROTO_2, UNKNOWN_KYB_BUSINESS_TYPE) {
      override fun fromValue(value: Int): KybBusinessType? = KybBusinessType.fromValue(value)
    }

    /**
     * Linear scan over seven constants. For example, fromValue(6) returns PUBLIC_COMPANY, while 7
     * or any negative number returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): KybBusinessType? = values().firstOrNull { it.value == value }
  }
}
