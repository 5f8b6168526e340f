/*
 * Holds one optional success count for a batch action and converts it between Kotlin objects,
 * protobuf bytes and Android parcels. The constructor, the Builder and decode all end in the same
 * constructor. ADAPTER writes the count as tag 1 followed by any unknown bytes kept from decoding,
 * and CREATOR parcels through ADAPTER. hashCode caches its result in the base class, which relies
 * on the read-only val never changing after construction.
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
 * How a batch action on many contacts went: how many contacts it succeeded for.
 */
class BatchActionStatus(
  total_success_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BatchActionStatus, BatchActionStatus.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Null means the field is absent, and encode then writes nothing for tag 1. A count of 0 is
   * still written as a tag and a value.
   */
  @JvmField
  val total_success_count: Int? = total_success_count

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_success_count = total_success_count
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchActionStatus) return false
    if (unknownFields() != other.unknownFields()) return false
    if (total_success_count != other.total_success_count) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash is not yet computed, so a mix that happens to land on 0 is
    // recomputed on every call. For a count of 5 the result is the hash of the unknown bytes times
    // 37, plus 5.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (total_success_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with no count prints BatchActionStatus{}.
    if (total_success_count != null) result += """total_success_count=$total_success_count"""
    return result.joinToString(prefix = "BatchActionStatus{", separator = ", ", postfix = "}")
  }

  fun copy(
    total_success_count: Int? = this.total_success_count,
    unknownFields: ByteString = this.unknownFields()
  ): BatchActionStatus = BatchActionStatus(total_success_count, unknownFields)

  class Builder : Message.Builder<BatchActionStatus, Builder>() {
    @JvmField
    var total_success_count: Int? = null

    fun total_success_count(total_success_count: Int?): Builder {
      this.total_success_count = total_success_count
      return this
    }

    override fun build(): BatchActionStatus = BatchActionStatus(
      total_success_count = total_success_count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchActionStatus> = object : ProtoAdapter<BatchActionStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchActionStatus::class,
      "type.googleapis.com/squareup.client.rolodex.BatchActionStatus",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BatchActionStatus): Int {
        var size = value.unknownFields().size
        // Null adds 0. A count of 5 adds 2 bytes: tag byte 8, then varint 5. A negative count adds
        // 11 bytes, because int32 negatives are sign-extended to a 10-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_success_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchActionStatus) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_success_count)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): BatchActionStatus {
        var total_success_count: Int? = null
        // forEachTag reads to the end of this message and returns the bytes of every tag not
        // matched below. A repeated tag 1 overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_success_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchActionStatus(
          total_success_count = total_success_count,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the count is kept as it is.
      override fun redact(value: BatchActionStatus): BatchActionStatus = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BatchActionStatus> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
