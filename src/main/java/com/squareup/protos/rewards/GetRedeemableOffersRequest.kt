package com.squareup.protos.rewards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Asks the rewards service for the reward offers the merchant can redeem. The project's own message: no file of the app reads or sets a field, so it has none. */
class GetRedeemableOffersRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRedeemableOffersRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is GetRedeemableOffersRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRedeemableOffersRequest> = ProtoAdapter.newMessageAdapter(GetRedeemableOffersRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
