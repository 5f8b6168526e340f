package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How a contact set names its contacts: by listing them, or as every contact (of its group, when it
 * names one) but those it lists. The numbers are this project's own.
 */
enum class ContactSetType(
  override val value: Int
) : WireEnum {
  INCLUDED_CONTACTS(1),
  EXCLUDED_CONTACTS(2),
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
      2 -> EXCLUDED_CONTACTS
      else -> null
    }
  }
}
