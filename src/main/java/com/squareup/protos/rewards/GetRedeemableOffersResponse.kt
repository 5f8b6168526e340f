package com.squareup.protos.rewards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** The reward offers the merchant can redeem. The project's own message: no file of the app reads or sets a field, so it has none. */
class GetRedeemableOffersResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRedeemableOffersResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is GetRedeemableOffersResponse && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRedeemableOffersResponse> = ProtoAdapter.newMessageAdapter(GetRedeemableOffersResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
