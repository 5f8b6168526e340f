/*
 * Holds a unit token and two optional flags as a protobuf message. Its ADAPTER is built by
 * ProtoAdapter.newMessageAdapter from the class's WireField annotations. It has no builder:
 * instances are made with the constructor, and newBuilder throws.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Asks for the unit's business and personas. The project's own message: its fields' tags are the project's.
 */
class GetKybDataRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unit_token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val skip_onboarding: Boolean? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val limit_to_active_personas: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetKybDataRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws AssertionError, so callers must construct a new request
   * instead of editing one.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The flags compare as nullable Booleans, so null and false differ.
   */
  override fun equals(other: Any?): Boolean =
    other is GetKybDataRequest && unknownFields() == other.unknownFields() &&
      unit_token == other.unit_token &&
      skip_onboarding == other.skip_onboarding &&
      limit_to_active_personas == other.limit_to_active_personas

  /**
   * Not cached: each call hashes a fresh list of the unknown bytes and the three fields.
   */
  override fun hashCode(): Int = listOf(unknownFields(), unit_token, skip_onboarding, limit_to_active_personas).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetKybDataRequest> = ProtoAdapter.newMessageAdapter(GetKybDataRequest::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
