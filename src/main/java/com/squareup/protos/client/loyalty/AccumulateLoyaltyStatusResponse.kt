/*
 * Holds the reply to accruing a tender's points: a status, a LoyaltyStatus and an enrollment flag,
 * each nullable, with null meaning the field is absent. It has no usable builder, so instances
 * come only from the constructor, whose defaults leave every field null. The adapter is built from
 * the class itself and works from the tag and adapter named in each field's WireField annotation.
 */
package com.squareup.protos.client.loyalty

import com.squareup.protos.client.Status
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The buyer's loyalty once a tender's points were accrued: their status (balance, points earned,
 * phone and account tokens) and whether this enrolled them.
 */
class AccumulateLoyaltyStatusResponse(
  status: Status? = null,
  loyalty_status: LoyaltyStatus? = null,
  is_newly_enrolled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccumulateLoyaltyStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField
  val status: Status? = status

  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER")
  @JvmField
  val loyalty_status: LoyaltyStatus? = loyalty_status

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val is_newly_enrolled: Boolean? = is_newly_enrolled

  /**
   * Throws AssertionError and is hidden from Kotlin, since the builder type is Nothing and there
   * is no builder to return.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is AccumulateLoyaltyStatusResponse && unknownFields() == other.unknownFields() &&
      status == other.status && loyalty_status == other.loyalty_status &&
      is_newly_enrolled == other.is_newly_enrolled

  /**
   * Nothing is cached here: each call rebuilds the hash from the unknown fields and the same three
   * fields that equals compares.
   */
  override fun hashCode(): Int = listOf(unknownFields(), status, loyalty_status, is_newly_enrolled).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccumulateLoyaltyStatusResponse> =
      ProtoAdapter.newMessageAdapter(AccumulateLoyaltyStatusResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
