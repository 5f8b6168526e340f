/*
 * Maps the seller-facing dispute status to and from its protobuf varint number. ADAPTER reads or
 * writes that number and hands lookups to fromValue, which turns a number back into a constant.
 */
package com.squareup.protos.bizbank

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The state of a Square card dispute as the seller is shown it. Numbers follow the order the callers name the values.
 */
enum class PublicStatus(
  override val value: Int
) : WireEnum {
  UNKNOWN_PUBLIC_STATUS(0),
  INFORMATION_NEEDED(1),
  PENDING_REVIEW(2),
  IN_PROGRESS(3),
  SELLER_WON(4),
  SELLER_LOST(5),
  RESOLVED(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PublicStatus> = object : EnumAdapter<PublicStatus>(
      PublicStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): PublicStatus? = PublicStatus.fromValue(value)
    }

    /**
     * Any number outside 0 to 6 gives null. The enum adapter turns that null into
     * EnumConstantNotFoundException, which TransactionDispute's decoder catches so it can keep the
     * number as an unknown field.
     */
    @JvmStatic
    fun fromValue(value: Int): PublicStatus? = when (value) {
      0 -> UNKNOWN_PUBLIC_STATUS
      1 -> INFORMATION_NEEDED
      2 -> PENDING_REVIEW
      3 -> IN_PROGRESS
      4 -> SELLER_WON
      5 -> SELLER_LOST
      6 -> RESOLVED
      else -> null
    }
  }
}
