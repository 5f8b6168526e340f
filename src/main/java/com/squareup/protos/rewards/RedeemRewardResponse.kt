/*
 * Holds one optional Status as field 1, plus any unknown fields. Equality, hashing and the adapter
 * built from the class all read just these two values.
 */
package com.squareup.protos.rewards

import com.squareup.protos.client.Status
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The rewards service's answer to a redeemed reward: whether it was redeemed. The project's own
 * message: its field's tag is the project's.
 */
class RedeemRewardResponse(
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RedeemRewardResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * A null status is not written. The adapter made by newMessageAdapter takes this field's tag and
   * Status adapter from the annotation.
   */
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField
  val status: Status? = status

  /**
   * Kotlin callers make a new instance with the constructor instead. From Java this call throws
   * AssertionError.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is RedeemRewardResponse && unknownFields() == other.unknownFields() &&
      status == other.status

  /**
   * The list hash combines both values, with a null status counting as 0, so equal messages hash
   * alike.
   */
  override fun hashCode(): Int = listOf(unknownFields(), status).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedeemRewardResponse> =
      ProtoAdapter.newMessageAdapter(RedeemRewardResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
