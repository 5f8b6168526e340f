/*
 * An immutable message of two nullable strings whose ADAPTER is built by reflection from the
 * annotations. Unlike the response messages, it has a working Builder. newBuilder seeds a Builder
 * with both fields and the unknown bytes, the fluent setters replace values, and build makes a new
 * instance. So message.newBuilder().build() equals the original message.
 */
package com.squareup.protos.messagehub.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the credentials of the in-app messaging, for the merchant's email and this device. The
 * project's own message: its fields' tags are the project's.
 */
class GetMessagingTokenRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val email_for_hmac: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val device_push_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMessagingTokenRequest, GetMessagingTokenRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.email_for_hmac = email_for_hmac
    builder.device_push_token = device_push_token
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is GetMessagingTokenRequest && unknownFields() == other.unknownFields() &&
    email_for_hmac == other.email_for_hmac &&
    device_push_token == other.device_push_token

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), email_for_hmac, device_push_token).hashCode()

  class Builder : Message.Builder<GetMessagingTokenRequest, Builder>() {
    @JvmField
    var email_for_hmac: String? = null

    @JvmField
    var device_push_token: String? = null

    // apply returns this builder, so setters chain; passing null clears the field.
    fun email_for_hmac(email_for_hmac: String?): Builder = apply { this.email_for_hmac = email_for_hmac }

    fun device_push_token(device_push_token: String?): Builder = apply { this.device_push_token = device_push_token }

    // No field is required: a builder with nothing set builds a request with both strings null and
    // no unknown bytes.
    override fun build(): GetMessagingTokenRequest = GetMessagingTokenRequest(email_for_hmac, device_push_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMessagingTokenRequest> = ProtoAdapter.newMessageAdapter(GetMessagingTokenRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
