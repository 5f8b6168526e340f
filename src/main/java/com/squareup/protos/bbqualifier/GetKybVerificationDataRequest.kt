/*
 * Carries one optional string from client to server as a Wire message. Kotlin callers build it by
 * calling the constructor with named arguments. The reflective ADAPTER reads the @WireField
 * annotations to encode and decode it.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Asks where the unit's verification stands. The project's own message: its fields' tags are the project's.
 */
class GetKybVerificationDataRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unit_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetKybVerificationDataRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this path is hidden from Kotlin and throws if reached from
   * Java. New values come only from the constructor.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Two requests are equal only when their tokens match and their preserved unrecognized field
   * bytes match too.
   */
  override fun equals(other: Any?): Boolean =
    other is GetKybVerificationDataRequest && unknownFields() == other.unknownFields() &&
      unit_token == other.unit_token

  override fun hashCode(): Int = listOf(unknownFields(), unit_token).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetKybVerificationDataRequest> = ProtoAdapter.newMessageAdapter(GetKybVerificationDataRequest::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
