package com.squareup.protos.client.settlements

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

/**
 * One page of the settlement history.
 */
class SettlementReportLiteResponse(
  batch_response: BatchResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SettlementReportLiteResponse, SettlementReportLiteResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.settlements.SettlementReportLiteResponse\$BatchResponse#ADAPTER"
  )
  @JvmField
  val batch_response: BatchResponse? = batch_response

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.batch_response = batch_response
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettlementReportLiteResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (batch_response != other.batch_response) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (batch_response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_response != null) result += """batch_response=$batch_response"""
    return result.joinToString(prefix = "SettlementReportLiteResponse{", separator = ", ", postfix = "}")
  }

  fun copy(batch_response: BatchResponse? = this.batch_response, unknownFields: ByteString = this.unknownFields()): SettlementReportLiteResponse =
    SettlementReportLiteResponse(batch_response, unknownFields)

  class Builder : Message.Builder<SettlementReportLiteResponse, Builder>() {
    @JvmField
    var batch_response: BatchResponse? = null

    fun batch_response(batch_response: BatchResponse?): Builder {
      this.batch_response = batch_response
      return this
    }

    override fun build(): SettlementReportLiteResponse = SettlementReportLiteResponse(
      batch_response = batch_response,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The paging of the answer: the token that asks for the next page, if any.
   */
  class BatchResponse(
    next_batch_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<BatchResponse, BatchResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val next_batch_token: String? = next_batch_token

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.next_batch_token = next_batch_token
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BatchResponse) return false
      if (unknownFields() != other.unknownFields()) return false
      if (next_batch_token != other.next_batch_token) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (next_batch_token?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (next_batch_token != null) result += """next_batch_token=$next_batch_token"""
      return result.joinToString(prefix = "BatchResponse{", separator = ", ", postfix = "}")
    }

    fun copy(next_batch_token: String? = this.next_batch_token, unknownFields: ByteString = this.unknownFields()): BatchResponse =
      BatchResponse(next_batch_token, unknownFields)

    class Builder : Message.Builder<BatchResponse, Builder>() {
      @JvmField
      var next_batch_token: String? = null

      fun next_batch_token(next_batch_token: String?): Builder {
        this.next_batch_token = next_batch_token
        return this
      }

      override fun build(): BatchResponse = BatchResponse(
        next_batch_token = next_batch_token,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BatchResponse> = object : ProtoAdapter<BatchResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        BatchResponse::class,
        "type.googleapis.com/squareup.client.settlements.SettlementReportLiteResponse.BatchResponse",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: BatchResponse): Int {
          var size = value.unknownFields().size
          size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.next_batch_token)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BatchResponse) {
          com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.next_batch_token)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): BatchResponse {
          var next_batch_token: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> next_batch_token = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BatchResponse(
            next_batch_token = next_batch_token,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: BatchResponse): BatchResponse = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<BatchResponse> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportLiteResponse> = object : ProtoAdapter<SettlementReportLiteResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SettlementReportLiteResponse::class,
      "type.googleapis.com/squareup.client.settlements.SettlementReportLiteResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SettlementReportLiteResponse): Int {
        var size = value.unknownFields().size
        size += SettlementReportLiteResponse.BatchResponse.ADAPTER.encodedSizeWithTag(1, value.batch_response)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SettlementReportLiteResponse) {
        SettlementReportLiteResponse.BatchResponse.ADAPTER.encodeWithTag(writer, 1, value.batch_response)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SettlementReportLiteResponse {
        var batch_response: BatchResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_response = SettlementReportLiteResponse.BatchResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SettlementReportLiteResponse(
          batch_response = batch_response,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SettlementReportLiteResponse): SettlementReportLiteResponse = value.copy(
        batch_response = value.batch_response?.let(SettlementReportLiteResponse.BatchResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettlementReportLiteResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
