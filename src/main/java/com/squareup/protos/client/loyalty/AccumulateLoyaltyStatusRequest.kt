/*
 * A protobuf request message in Wire's Kotlin form: each field is a nullable constructor parameter
 * defaulting to null and stored as a JvmField, and the WireField annotations fix its tags 1 to 9.
 * There is no builder, since newBuilder is hidden and throws, so instances are made with named
 * constructor arguments and changed by building a new one. Equality and the hash both cover
 * unknownFields plus all nine fields.
 */
package com.squareup.protos.client.loyalty

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Accrues a tender's points to the buyer of a phone number, enrolling them when they have no
 * account: the bill and tender, the cart that earns the points, the phone (or its token), how the
 * phone came to the sale and the version of the terms of service the buyer agreed to.
 */
class AccumulateLoyaltyStatusRequest(
  bill_id_pair: IdPair? = null,
  tender_id_pair: IdPair? = null,
  tender_type: Tender.Type? = null,
  cart: Cart? = null,
  phone_number: String? = null,
  phone_token: String? = null,
  reason_for_point_accrual: LoyaltyStatus.ReasonForPointAccrual? = null,
  terms_of_service_version: Int? = null,
  request_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccumulateLoyaltyStatusRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.IdPair#ADAPTER")
  @JvmField
  val bill_id_pair: IdPair? = bill_id_pair

  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.IdPair#ADAPTER")
  @JvmField
  val tender_id_pair: IdPair? = tender_id_pair

  /**
   * The dollar sign is escaped so the adapter string names the nested Type class of Tender rather
   * than starting a Kotlin string template.
   */
  @field:WireField(tag = 3, adapter = "com.squareup.protos.client.bills.Tender\$Type#ADAPTER")
  @JvmField
  val tender_type: Tender.Type? = tender_type

  @field:WireField(tag = 4, adapter = "com.squareup.protos.client.bills.Cart#ADAPTER")
  @JvmField
  val cart: Cart? = cart

  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val phone_number: String? = phone_number

  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val phone_token: String? = phone_token

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus\$ReasonForPointAccrual#ADAPTER"
  )
  @JvmField
  val reason_for_point_accrual: LoyaltyStatus.ReasonForPointAccrual? = reason_for_point_accrual

  /**
   * Encoded as a protobuf int32, and a null value leaves the version out of the encoding.
   */
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val terms_of_service_version: Int? = terms_of_service_version

  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val request_token: String? = request_token

  /**
   * Returns Nothing, so any call ends in AssertionError; a changed copy is made by calling the
   * constructor with the new arguments.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is AccumulateLoyaltyStatusRequest && unknownFields() == other.unknownFields() &&
      bill_id_pair == other.bill_id_pair && tender_id_pair == other.tender_id_pair &&
      tender_type == other.tender_type && cart == other.cart && phone_number == other.phone_number &&
      phone_token == other.phone_token && reason_for_point_accrual == other.reason_for_point_accrual &&
      terms_of_service_version == other.terms_of_service_version && request_token == other.request_token

  /**
   * Unlike the Java messages, this hash is not cached: it is List.hashCode over the ten values, so
   * each call walks them again and a null field counts as 0.
   */
  override fun hashCode(): Int = listOf(
    unknownFields(), bill_id_pair, tender_id_pair, tender_type, cart, phone_number, phone_token,
    reason_for_point_accrual, terms_of_service_version, request_token
  ).hashCode()

  companion object {
    // Wire builds the adapter by reflection over the annotated fields, which is why each field is
    // a JvmField with a field-targeted annotation.
    @JvmField
    val ADAPTER: ProtoAdapter<AccumulateLoyaltyStatusRequest> =
      ProtoAdapter.newMessageAdapter(AccumulateLoyaltyStatusRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
