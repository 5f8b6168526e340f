package com.squareup.protos.client.passes

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A passes service message; no caller reads a field of it, so it holds only its unknown fields. */
class DecryptLoyaltyPassResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DecryptLoyaltyPassResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is DecryptLoyaltyPassResponse && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DecryptLoyaltyPassResponse> = ProtoAdapter.newMessageAdapter(DecryptLoyaltyPassResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
