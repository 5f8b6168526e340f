/*
 * A Kotlin Wire message with no declared fields: decode sends every tag to the unknown-field
 * bytes, encode writes those bytes back, and size, equality, hashCode and copy depend on them
 * alone. redact drops the bytes, so every redacted response equals
 * RecordBalanceAsDefaultAssignmentResponse().
 */
package com.squareup.protos.bizbank.service

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The server's answer to RecordBalanceAsDefaultAssignmentRequest. Carries no fields.
 */
class RecordBalanceAsDefaultAssignmentResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecordBalanceAsDefaultAssignmentResponse, RecordBalanceAsDefaultAssignmentResponse.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordBalanceAsDefaultAssignmentResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int {
    // Message's cached hash, where 0 means not yet computed, is filled from the unknown bytes on
    // the first call and stored.
    var hash = super.hashCode
    if (hash == 0) {
      hash = unknownFields().hashCode()
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is the prefix followed by the closing brace,
    // whatever unknown bytes the message carries.
    return result.joinToString(prefix = "RecordBalanceAsDefaultAssignmentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields()
  ): RecordBalanceAsDefaultAssignmentResponse = RecordBalanceAsDefaultAssignmentResponse(unknownFields)

  class Builder : Message.Builder<RecordBalanceAsDefaultAssignmentResponse, Builder>() {
    override fun build(): RecordBalanceAsDefaultAssignmentResponse = RecordBalanceAsDefaultAssignmentResponse(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecordBalanceAsDefaultAssignmentResponse> = object : ProtoAdapter<RecordBalanceAsDefaultAssignmentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      RecordBalanceAsDefaultAssignmentResponse::class,
      "type.googleapis.com/squareup.bizbank.service.RecordBalanceAsDefaultAssignmentResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: RecordBalanceAsDefaultAssignmentResponse): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordBalanceAsDefaultAssignmentResponse) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RecordBalanceAsDefaultAssignmentResponse {
        // The when has only an else branch, so every tag is read into unknown fields, whatever its
        // number.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordBalanceAsDefaultAssignmentResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: RecordBalanceAsDefaultAssignmentResponse): RecordBalanceAsDefaultAssignmentResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
