/*
 * Returns a submission's result: optional error text, a status, a failure kind, and a repeated
 * list of field-level validation errors. Each list entry is decoded through
 * KybValidationError.ADAPTER. Callers read the nullable fields directly. When no list entries
 * arrive, the list is empty rather than null, because of its emptyList default.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * The outcome of a submission. The project's own message: its fields' tags are the project's.
 */
class SubmitKybVerificationResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val error_message: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.VerificationStatus#ADAPTER")
  @JvmField
  val status: VerificationStatus? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbqualifier.KybVerificationError#ADAPTER")
  @JvmField
  val verification_error: KybVerificationError? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.bbqualifier.KybValidationError#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val validation_errors: List<KybValidationError> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitKybVerificationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The validation list compares element by element in order, each through
   * KybValidationError.equals.
   */
  override fun equals(other: Any?): Boolean =
    other is SubmitKybVerificationResponse && unknownFields() == other.unknownFields() &&
      error_message == other.error_message &&
      status == other.status &&
      verification_error == other.verification_error &&
      validation_errors == other.validation_errors

  /**
   * Nothing is cached, so every call walks the whole validation list and the nested persona ids.
   */
  override fun hashCode(): Int = listOf(unknownFields(), error_message, status, verification_error, validation_errors).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitKybVerificationResponse> = ProtoAdapter.newMessageAdapter(SubmitKybVerificationResponse::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
