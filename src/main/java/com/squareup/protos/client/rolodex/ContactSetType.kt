package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How a contact set names its contacts. Only the constant the callers use is here; its number is
 * not known.
 */
enum class ContactSetType(
  override val value: Int
) : WireEnum {
  INCLUDED_CONTACTS(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContactSetType> = object : EnumAdapter<ContactSetType>(
      ContactSetType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): ContactSetType? = ContactSetType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ContactSetType? = when (value) {
      1 -> INCLUDED_CONTACTS
      else -> null
    }
  }
}
