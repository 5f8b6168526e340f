package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum


/**
 * The roles a person holds in the business. The project's own enum: its values are the project's.
 */
enum class KybPersonRole(override val value: Int) : WireEnum {
  UNKNOWN_KYB_PERSON_ROLE(0),
  SQ_ACCOUNT_HOLDER(1),
  SOLE_PROPRIETOR(2),
  BENEFICIAL_OWNER(3),
  BUSINESS_MANAGER(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybPersonRole> = object : EnumAdapter<KybPersonRole>(KybPersonRole::class, Syntax.PROTO_2, UNKNOWN_KYB_PERSON_ROLE) {
      override fun fromValue(value: Int): KybPersonRole? = KybPersonRole.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): KybPersonRole? = values().firstOrNull { it.value == value }
  }
}
