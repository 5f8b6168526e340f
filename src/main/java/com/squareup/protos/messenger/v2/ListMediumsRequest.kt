/*
 * Carries a merchant token and a customer token as an immutable proto2 message. Both are optional
 * strings that stay null when absent. A Builder collects the values and build() turns them into a
 * message. The companion ADAPTER writes tags 1 and 2 and then any unknown bytes, and reads them
 * back, keeping unrecognised tags so they survive a round trip. toString passes each token through
 * sanitize before printing it.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for the mediums a customer can be reached on.
 */
class ListMediumsRequest(
  merchant_token: String? = null,
  customer_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListMediumsRequest, ListMediumsRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_token: String? = customer_token

  /**
   * Copies both tokens and the unknown fields, so building the returned builder unchanged gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.customer_token = customer_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediumsRequest) return false
    // Unknown fields take part in equality, so requests with equal tokens but different preserved
    // extra bytes are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (merchant_token != other.merchant_token) return false
    if (customer_token != other.customer_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means "not computed yet". For example, if
    // unknownFields hashes to 0 and only merchant_token is set with hash 7, the result is
    // (0*37+7)*37+0=259.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A token is shown only when it is set, and its text goes through sanitize before it enters
    // the output string.
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    return result.joinToString(prefix = "ListMediumsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, and passing null explicitly clears a token. The
   * result is built by the constructor, not by changing this instance.
   */
  fun copy(
    merchant_token: String? = this.merchant_token,
    customer_token: String? = this.customer_token,
    unknownFields: ByteString = this.unknownFields()
  ): ListMediumsRequest = ListMediumsRequest(merchant_token, customer_token, unknownFields)

  class Builder : Message.Builder<ListMediumsRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    @JvmField
    var customer_token: String? = null

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    // Each call produces a new message, so later changes to the builder do not affect messages it
    // has already built.
    override fun build(): ListMediumsRequest = ListMediumsRequest(
      merchant_token = merchant_token,
      customer_token = customer_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMediumsRequest> = object : ProtoAdapter<ListMediumsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMediumsRequest::class,
      "type.googleapis.com/squareup.messenger.v2.ListMediumsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A null token adds 0 bytes, so an empty request costs only its unknown fields. This total
      // must match what encode writes.
      override fun encodedSize(value: ListMediumsRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMediumsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_token)
        // Unknown bytes go last and unchanged, so fields this code does not know are passed on
        // intact.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListMediumsRequest {
        var merchant_token: String? = null
        var customer_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            2 -> customer_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediumsRequest(
          merchant_token = merchant_token,
          customer_token = customer_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are discarded; both tokens come back unchanged.
      override fun redact(value: ListMediumsRequest): ListMediumsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the request through ADAPTER's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListMediumsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
