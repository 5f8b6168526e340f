/*
 * Defines an immutable request message with three optional fields: a nested BatchRequest (tag 1)
 * and two Boolean flags, in_progress_only (tag 2) and resolved_only (tag 3). Instances come from
 * the constructor, copy or the Builder. The companion ADAPTER sizes, encodes, decodes and redacts
 * them, passing the nested field to BatchRequest.ADAPTER. The code applies no rule between the two
 * flags, so any combination is carried exactly as given, including both true or both null. Unknown
 * tags pass through decode, copy, newBuilder and encode in unknownFields.
 */
package com.squareup.protos.bizbank

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for one page of the seller's Square card disputes, all of them or only those in progress or resolved.
 */
class ListTransactionDisputesRequest(
  batch_request: BatchRequest? = null,
  in_progress_only: Boolean? = null,
  resolved_only: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListTransactionDisputesRequest, ListTransactionDisputesRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.bizbank.BatchRequest#ADAPTER"
  )
  @JvmField
  val batch_request: BatchRequest? = batch_request

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val in_progress_only: Boolean? = in_progress_only

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val resolved_only: Boolean? = resolved_only

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.batch_request = batch_request
    builder.in_progress_only = in_progress_only
    builder.resolved_only = resolved_only
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Kotlin's != on nullable values is null-safe structural equality, so two unset flags compare
   * equal, and null differs from false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTransactionDisputesRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (batch_request != other.batch_request) return false
    if (in_progress_only != other.in_progress_only) return false
    if (resolved_only != other.resolved_only) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache inherited from Message, where 0 means "not yet computed". A null
    // field contributes 0 through the ?: fallback.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (batch_request?.hashCode() ?: 0)
      result = result * 37 + (in_progress_only?.hashCode() ?: 0)
      result = result * 37 + (resolved_only?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_request != null) result += """batch_request=$batch_request"""
    if (in_progress_only != null) result += """in_progress_only=$in_progress_only"""
    if (resolved_only != null) result += """resolved_only=$resolved_only"""
    // Only set fields are listed, so the output is
    // "ListTransactionDisputesRequest{in_progress_only=true}" when only that flag is set and
    // "ListTransactionDisputesRequest{}" when none is.
    return result.joinToString(prefix = "ListTransactionDisputesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(resolved_only = true) changes only that
   * flag and keeps the other fields and the unknown fields.
   */
  fun copy(
    batch_request: BatchRequest? = this.batch_request,
    in_progress_only: Boolean? = this.in_progress_only,
    resolved_only: Boolean? = this.resolved_only,
    unknownFields: ByteString = this.unknownFields()
  ): ListTransactionDisputesRequest = ListTransactionDisputesRequest(batch_request, in_progress_only, resolved_only, unknownFields)

  class Builder : Message.Builder<ListTransactionDisputesRequest, Builder>() {
    @JvmField
    var batch_request: BatchRequest? = null

    @JvmField
    var in_progress_only: Boolean? = null

    @JvmField
    var resolved_only: Boolean? = null

    fun batch_request(batch_request: BatchRequest?): Builder {
      this.batch_request = batch_request
      return this
    }

    fun in_progress_only(in_progress_only: Boolean?): Builder {
      this.in_progress_only = in_progress_only
      return this
    }

    fun resolved_only(resolved_only: Boolean?): Builder {
      this.resolved_only = resolved_only
      return this
    }

    // build hands the builder's accumulated unknown fields to the new instance, so a message
    // round-tripped through newBuilder keeps them.
    override fun build(): ListTransactionDisputesRequest = ListTransactionDisputesRequest(
      batch_request = batch_request,
      in_progress_only = in_progress_only,
      resolved_only = resolved_only,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListTransactionDisputesRequest> = object : ProtoAdapter<ListTransactionDisputesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListTransactionDisputesRequest::class,
      "type.googleapis.com/squareup.bizbank.ListTransactionDisputesRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListTransactionDisputesRequest): Int {
        // The size starts from the unknown fields. Addition order does not affect the total, even
        // though encode writes those bytes last. An unset field adds 0.
        var size = value.unknownFields().size
        size += BatchRequest.ADAPTER.encodedSizeWithTag(1, value.batch_request)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.in_progress_only)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.resolved_only)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListTransactionDisputesRequest) {
        BatchRequest.ADAPTER.encodeWithTag(writer, 1, value.batch_request)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.in_progress_only)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.resolved_only)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListTransactionDisputesRequest {
        var batch_request: BatchRequest? = null
        var in_progress_only: Boolean? = null
        var resolved_only: Boolean? = null
        // forEachTag calls the lambda once per tag until the end of the message and returns the
        // fields skipped through readUnknownField. Values land in local variables, so a repeated
        // tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_request = BatchRequest.ADAPTER.decode(reader)
            2 -> in_progress_only = ProtoAdapter.BOOL.decode(reader)
            3 -> resolved_only = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTransactionDisputesRequest(
          batch_request = batch_request,
          in_progress_only = in_progress_only,
          resolved_only = resolved_only,
          unknownFields = unknownFields
        )
      }

      // Redaction replaces batch_request with its redacted form when present; let skips a null. It
      // keeps both flags unchanged and drops the unknown fields.
      override fun redact(value: ListTransactionDisputesRequest): ListTransactionDisputesRequest = value.copy(
        batch_request = value.batch_request?.let(BatchRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
