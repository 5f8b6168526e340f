/*
 * RefreshKeyResponse is an immutable proto2 message that carries a repeated list of wrapped keys
 * on tag 1 and an optional augmented status on tag 2, along with any unrecognised wire bytes. Its
 * companion ADAPTER sizes, encodes, decodes and redacts instances, and CREATOR hands that same
 * adapter to Android's Parcelable machinery. Builder.build, copy and decode all create instances
 * through the primary constructor, and newBuilder starts a Builder from an existing response's
 * values.
 */
package com.squareup.protos.hieroglyph

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class RefreshKeyResponse(
  keys: List<WrappedKey> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.hieroglyph.AugmentedStatus#ADAPTER"
  )
  @JvmField
  val status: AugmentedStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RefreshKeyResponse, RefreshKeyResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.hieroglyph.WrappedKey#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Kept through immutableCopyOf, so the public list is read-only, including when decode supplies
   * its mutable accumulator.
   */
  @JvmField
  val keys: List<WrappedKey> = immutableCopyOf("keys", keys)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.keys = keys
    builder.status = status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshKeyResponse) return false
    // Unknown bytes are compared first, so responses that differ only there are not equal.
    if (unknownFields() != other.unknownFields()) return false
    return keys == other.keys
        && status == other.status
  }

  override fun hashCode(): Int {
    // Computed once and stored in super.hashCode; 0 counts as not cached, so a real hash of 0 is
    // recalculated on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + keys.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty keys list and a null status are skipped, so a response with only a status prints as
    // RefreshKeyResponse{status=...}.
    if (keys.isNotEmpty()) result += """keys=$keys"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "RefreshKeyResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    keys: List<WrappedKey> = this.keys,
    status: AugmentedStatus? = this.status,
    unknownFields: ByteString = this.unknownFields()
  ): RefreshKeyResponse = RefreshKeyResponse(keys, status, unknownFields)

  class Builder : Message.Builder<RefreshKeyResponse, Builder>() {
    @JvmField
    var keys: List<WrappedKey> = emptyList()

    @JvmField
    var status: AugmentedStatus? = null

    fun keys(keys: List<WrappedKey>): Builder {
      // Throws if any element of the list is null, before the list is stored.
      checkElementsNotNull(keys)
      this.keys = keys
      return this
    }

    fun status(status: AugmentedStatus?): Builder {
      this.status = status
      return this
    }

    override fun build(): RefreshKeyResponse {
      return RefreshKeyResponse(keys, status, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefreshKeyResponse> = object : ProtoAdapter<RefreshKeyResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshKeyResponse::class, 
      "type.googleapis.com/squareup.hieroglyph.RefreshKeyResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: RefreshKeyResponse): Int {
        // Unknown bytes are counted along with each field, and an empty keys list or null status
        // adds nothing, which keeps the total equal to what encode writes.
        var size = value.unknownFields().size
        size += WrappedKey.ADAPTER.asRepeated().encodedSizeWithTag(1, value.keys)
        size += AugmentedStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RefreshKeyResponse) {
        WrappedKey.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.keys)
        AugmentedStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        // Unknown fields go after the known fields so that unrecognised data survives a round
        // trip.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RefreshKeyResponse {
        val keys = mutableListOf<WrappedKey>()
        var status: AugmentedStatus? = null
        val token = reader.beginMessage()
        var tag: Int
        while (true) {
          tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Each occurrence of tag 1 appends one key, so repeated entries keep their wire order.
            1 -> keys += WrappedKey.ADAPTER.decode(reader)
            // If status appears more than once, the last occurrence wins.
            2 -> status = AugmentedStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshKeyResponse(
          keys = keys,
          status = status,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each wrapped key and the status are redacted through their own adapters, and unknown
      // fields are cleared entirely.
      override fun redact(value: RefreshKeyResponse): RefreshKeyResponse = value.copy(
        keys = value.keys.redactElements(WrappedKey.ADAPTER),
        status = value.status?.let(AugmentedStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator that serializes through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RefreshKeyResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
