/*
 * Defines a request message with no known fields, so its whole content is whatever unknown-field
 * bytes it was decoded with or built from. Encoding writes those bytes back unchanged, and
 * equality and hashing depend on them alone.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Merges every proposal of duplicate contacts.
 */
class RunMergeAllJobRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RunMergeAllJobRequest, RunMergeAllJobRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies only the unknown fields, the sole state this message holds.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunMergeAllJobRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  /**
   * With no fields, the hash is just the unknown-field hash, cached in super.hashCode and
   * recomputed whenever that hash is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always prints RunMergeAllJobRequest{}, since there are no fields to list and unknown bytes are
   * never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "RunMergeAllJobRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields()
  ): RunMergeAllJobRequest = RunMergeAllJobRequest(unknownFields)

  class Builder : Message.Builder<RunMergeAllJobRequest, Builder>() {
    override fun build(): RunMergeAllJobRequest = RunMergeAllJobRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RunMergeAllJobRequest> = object : ProtoAdapter<RunMergeAllJobRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RunMergeAllJobRequest::class,
      "type.googleapis.com/squareup.client.rolodex.RunMergeAllJobRequest",
      Syntax.PROTO_2,
      null
    ) {
      // The size equals the unknown-field length, so an empty request encodes to zero bytes.
      override fun encodedSize(value: RunMergeAllJobRequest): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RunMergeAllJobRequest) {
        writer.writeBytes(value.unknownFields())
      }

      // Every tag falls to the else branch, so each field read is kept as an unknown field.
      override fun decode(reader: ProtoReader): RunMergeAllJobRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return RunMergeAllJobRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, leaving an empty request equal to
      // RunMergeAllJobRequest().
      override fun redact(value: RunMergeAllJobRequest): RunMergeAllJobRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RunMergeAllJobRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
