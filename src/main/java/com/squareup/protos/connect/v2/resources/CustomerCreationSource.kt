/*
 * Gives each customer creation source a fixed integer wire value from 1 to 19 and maps those
 * numbers back to constants. The ADAPTER decodes through fromValue, which returns null for any
 * number outside that range, such as 0 or 20. Each constructor value must match its branch in
 * fromValue for encoding and decoding to agree.
 */
package com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Indicates the source that created this customer.
 */
enum class CustomerCreationSource(
  override val value: Int
) : WireEnum {
  OTHER(1),

  APPOINTMENTS(2),

  COUPON(3),

  DELETION_RECOVERY(4),

  DIRECTORY(5),

  EGIFTING(6),

  EMAIL_COLLECTION(7),

  FEEDBACK(8),

  IMPORT(9),

  INVOICES(10),

  LOYALTY(11),

  MARKETING(12),

  MERGE(13),

  ONLINE_STORE(14),

  INSTANT_PROFILE(15),

  TERMINAL(16),

  THIRD_PARTY(17),

  THIRD_PARTY_IMPORT(18),

  UNMERGE_RECOVERY(19)
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerCreationSource> = object : EnumAdapter<CustomerCreationSource>(
      CustomerCreationSource::class, 
      Syntax.PROTO_2, 
      null
    ) {
      // Delegating to the companion function keeps a single number-to-constant mapping for both
      // the adapter and callers.
      override fun fromValue(value: Int): CustomerCreationSource?
          = CustomerCreationSource.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CustomerCreationSource? = when (value) {
      1 -> OTHER
      2 -> APPOINTMENTS
      3 -> COUPON
      4 -> DELETION_RECOVERY
      5 -> DIRECTORY
      6 -> EGIFTING
      7 -> EMAIL_COLLECTION
      8 -> FEEDBACK
      9 -> IMPORT
      10 -> INVOICES
      11 -> LOYALTY
      12 -> MARKETING
      13 -> MERGE
      14 -> ONLINE_STORE
      15 -> INSTANT_PROFILE
      16 -> TERMINAL
      17 -> THIRD_PARTY
      18 -> THIRD_PARTY_IMPORT
      19 -> UNMERGE_RECOVERY
      else -> null
    }
  }
}
