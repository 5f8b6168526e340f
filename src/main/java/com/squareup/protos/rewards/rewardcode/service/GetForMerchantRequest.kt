package com.squareup.protos.rewards.rewardcode.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Asks the rewards service for the merchant's reward codes. The project's own message: no file of the app reads or sets a field, so it has none. */
class GetForMerchantRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetForMerchantRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is GetForMerchantRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetForMerchantRequest> = ProtoAdapter.newMessageAdapter(GetForMerchantRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
