/*
 * Keeps a single optional Status at tag 1 beside any unknown fields. Equals, hashCode and the
 * class-built adapter consider only these two values.
 */
package com.squareup.protos.rewards.rewardcode.service

import com.squareup.protos.client.Status
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The rewards service's answer to the merchant's reward codes: whether they were read. The
 * project's own message: its field's tag is the project's.
 */
class GetForMerchantResponse(
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetForMerchantResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Read and written through Status's own adapter under tag 1. When null, nothing is encoded for
   * it.
   */
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField
  val status: Status? = status

  /**
   * There is no builder. Calling this from Java throws AssertionError, and Kotlin does not see it
   * at all.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is GetForMerchantResponse && unknownFields() == other.unknownFields() &&
      status == other.status

  /**
   * A null status contributes 0 inside the list hash, so messages that are equal always hash the
   * same.
   */
  override fun hashCode(): Int = listOf(unknownFields(), status).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetForMerchantResponse> =
      ProtoAdapter.newMessageAdapter(GetForMerchantResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
