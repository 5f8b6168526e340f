package com.squareup.protos.messagehub.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks whether the merchant may start a support conversation; the session says who asks. The
 * project's own message: its fields' tags are the project's.
 */
class AllowConversationRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AllowConversationRequest, AllowConversationRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is AllowConversationRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  class Builder : Message.Builder<AllowConversationRequest, Builder>() {
    override fun build(): AllowConversationRequest = AllowConversationRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AllowConversationRequest> = ProtoAdapter.newMessageAdapter(AllowConversationRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
