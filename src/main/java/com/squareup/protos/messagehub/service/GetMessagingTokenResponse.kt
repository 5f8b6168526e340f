/*
 * An immutable message of two booleans and five strings, none of them nullable. It has a
 * reflective ADAPTER and no usable builder. A changed copy means a fresh constructor call, where
 * any parameter left unnamed falls back to false or the empty string.
 */
package com.squareup.protos.messagehub.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The credentials of the in-app messaging; status is false when none are given. The project's own
 * message: its fields' tags are the project's. A string the server leaves out reads as empty.
 */
class GetMessagingTokenResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val status: Boolean = false,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val api_key: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val app_id: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val domain_name: String = "",
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val hmac_token: String = "",
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val recent_active: Boolean = false,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val device_look_up_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMessagingTokenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin. Throws AssertionError for Java callers, because there is no builder type.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Every field and the unknown bytes must match, so two responses that differ only in
   * recent_active are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is GetMessagingTokenResponse && unknownFields() == other.unknownFields() &&
    status == other.status &&
    api_key == other.api_key &&
    app_id == other.app_id &&
    domain_name == other.domain_name &&
    hmac_token == other.hmac_token &&
    recent_active == other.recent_active &&
    device_look_up_token == other.device_look_up_token

  /**
   * Computed again on every call from all seven fields and the unknown bytes, with no caching.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), status, api_key, app_id, domain_name, hmac_token, recent_active, device_look_up_token).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMessagingTokenResponse> = ProtoAdapter.newMessageAdapter(GetMessagingTokenResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
