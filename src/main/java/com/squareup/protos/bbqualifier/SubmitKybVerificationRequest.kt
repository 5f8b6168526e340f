/*
 * Asks the server to check a unit's stored data, carrying only the unit token and an optional
 * flag. It is a builder-less Wire message built by constructor and encoded by the reflective
 * ADAPTER.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Sends the unit's saved data for verification. The project's own message: its fields' tags are the project's.
 */
class SubmitKybVerificationRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unit_token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val skip_onboarding: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitKybVerificationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The flag is a nullable Boolean, so a request that never set it (null) is not equal to one that
   * sent false.
   */
  override fun equals(other: Any?): Boolean =
    other is SubmitKybVerificationRequest && unknownFields() == other.unknownFields() &&
      unit_token == other.unit_token &&
      skip_onboarding == other.skip_onboarding

  /**
   * Rebuilt on each call as the list hash of the unrecognized bytes, token and flag.
   */
  override fun hashCode(): Int = listOf(unknownFields(), unit_token, skip_onboarding).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitKybVerificationRequest> = ProtoAdapter.newMessageAdapter(SubmitKybVerificationRequest::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
