package com.squareup.protos.rewards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Redeems one of the merchant's rewards. The project's own message: no file of the app reads or sets a field, so it has none. */
class RedeemRewardRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RedeemRewardRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is RedeemRewardRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedeemRewardRequest> = ProtoAdapter.newMessageAdapter(RedeemRewardRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
