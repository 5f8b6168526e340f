/*
 * Carries one optional flag in a request message and converts it to and from protocol-buffer bytes
 * with Wire. The flag has three states: true, false, or null, and null is never written to the
 * wire. decode leaves it null unless tag 1 appears. The constructor, copy and Builder each produce
 * instances whose fields cannot be reassigned. ADAPTER writes the flag and then the unknown bytes,
 * and CREATOR builds Android Parcelable support on ADAPTER.
 */
package com.squareup.protos.client.bizbank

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
 * Turns the seller's balance account on or off.
 */
class SetBalanceStatusRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val bizbank_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetBalanceStatusRequest, SetBalanceStatusRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bizbank_enabled = bizbank_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count, so equal flags still differ if only one message carries extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetBalanceStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (bizbank_enabled != other.bizbank_enabled) return false
    return true
  }

  /**
   * Folds the flag into the cached hash as result * 37 plus the Boolean hash, with null counting
   * as 0. Java's Boolean hash is 1231 for true and 1237 for false.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bizbank_enabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (bizbank_enabled != null) result += """bizbank_enabled=${bizbank_enabled}"""
    return result.joinToString(prefix = "SetBalanceStatusRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    bizbank_enabled: Boolean? = this.bizbank_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): SetBalanceStatusRequest = SetBalanceStatusRequest(bizbank_enabled, unknownFields)

  class Builder : Message.Builder<SetBalanceStatusRequest, Builder>() {
    @JvmField
    var bizbank_enabled: Boolean? = null

    fun bizbank_enabled(bizbank_enabled: Boolean?): Builder {
      this.bizbank_enabled = bizbank_enabled
      return this
    }

    // Uses named arguments, so build reads the builder's current flag and the gathered unknown
    // fields.
    override fun build(): SetBalanceStatusRequest = SetBalanceStatusRequest(bizbank_enabled = bizbank_enabled, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetBalanceStatusRequest> = object : ProtoAdapter<SetBalanceStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetBalanceStatusRequest::class,
      "type.googleapis.com/squareup.client.bizbank.SetBalanceStatusRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A set flag under tag 1 costs two bytes, one for the key and one for the value, even when
      // it is false. A null flag costs nothing.
      override fun encodedSize(value: SetBalanceStatusRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.bizbank_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetBalanceStatusRequest) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bizbank_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 appears twice, the last value read wins.
      override fun decode(reader: ProtoReader): SetBalanceStatusRequest {
        var bizbank_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bizbank_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetBalanceStatusRequest(bizbank_enabled = bizbank_enabled, unknownFields = unknownFields)
      }

      // Clears only the unknown fields. The flag itself is kept.
      override fun redact(value: SetBalanceStatusRequest): SetBalanceStatusRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The type arguments are spelled out for newCreator, which is built on ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SetBalanceStatusRequest> = AndroidMessage.newCreator<SetBalanceStatusRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
