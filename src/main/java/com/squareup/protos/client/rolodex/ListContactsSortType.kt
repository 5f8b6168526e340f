/*
 * Names the two orders a contact list can be sorted in, each tied to the integer sent on the wire,
 * together with the adapter that maps those integers back to constants.
 */
package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The orders a contact list can come back in.
 */
enum class ListContactsSortType(
  override val value: Int
) : WireEnum {
  DISPLAY_NAME_ASCENDING(1),
  CREATED_AT_DESCENDING(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListContactsSortType> = object : EnumAdapter<ListContactsSortType>(
      ListContactsSortType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): ListContactsSortType? = ListContactsSortType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ListContactsSortType? = when (value) {
      1 -> DISPLAY_NAME_ASCENDING
      2 -> CREATED_AT_DESCENDING
      else -> null
    }
  }
}
