/*
 * Holds one optional shipping address, a nested GlobalAddress message, and converts the request
 * between wire bytes, a Builder, a copy and an Android Parcel. ADAPTER hands the address's
 * encoding, decoding and redaction to GlobalAddress.ADAPTER. It keeps tags other than 1 as raw
 * unknown bytes, which encode appends after the address.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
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
 * Starts issuing a Square card to the given shipping address; the server checks the address.
 */
public class StartIssueCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val shipping_address: GlobalAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartIssueCardRequest, StartIssueCardRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the same address object and the unknown bytes, so build() without changes
    // yields an equal request.
    builder.shipping_address = shipping_address
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartIssueCardRequest) return false
    // Unknown bytes count toward equality, and the address compares through GlobalAddress's own
    // equals.
    if (unknownFields != other.unknownFields) return false
    if (shipping_address != other.shipping_address) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Computed as u * 37 + a, where a null address counts as 0. A zero total is not cached and
      // is recomputed on each call.
      result = result * 37 + (shipping_address?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The address prints through its own toString, unlike string fields elsewhere that go through
    // sanitize.
    if (shipping_address != null) result += """shipping_address=${shipping_address}"""
    return result.joinToString(prefix = "StartIssueCardRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    shipping_address: GlobalAddress? = this.shipping_address,
    unknownFields: ByteString = this.unknownFields
  ): StartIssueCardRequest = StartIssueCardRequest(shipping_address, unknownFields)

  public class Builder : Message.Builder<StartIssueCardRequest, Builder>() {
    @JvmField
    public var shipping_address: GlobalAddress? = null

    public fun shipping_address(shipping_address: GlobalAddress?): Builder {
      this.shipping_address = shipping_address
      return this
    }

    override fun build(): StartIssueCardRequest = StartIssueCardRequest(shipping_address, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartIssueCardRequest> = object : ProtoAdapter<StartIssueCardRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartIssueCardRequest::class,
      "type.googleapis.com/squareup.client.bizbank.StartIssueCardRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartIssueCardRequest): Int {
        var size = value.unknownFields.size
        // A present address adds its tag, length prefix and encoded body, and a null address adds
        // nothing. This must match what encode writes.
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(1, value.shipping_address)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartIssueCardRequest) {
        GlobalAddress.ADAPTER.encodeWithTag(writer, 1, value.shipping_address)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartIssueCardRequest {
        var shipping_address: GlobalAddress? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested address is decoded from its own length-delimited span. A second tag 1
            // replaces the first.
            1 -> shipping_address = GlobalAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartIssueCardRequest(shipping_address, unknownFields)
      }

      // The address is redacted by GlobalAddress.ADAPTER rather than dropped, so the result has an
      // address whenever the input did. Only the unknown bytes are cleared.
      override fun redact(value: StartIssueCardRequest): StartIssueCardRequest = value.copy(
        shipping_address = value.shipping_address?.let(GlobalAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Placed after ADAPTER because the Parcel creator depends on it being initialised.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartIssueCardRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
