/*
 * Carries a GraphQL query string and three identifying tokens as an immutable proto2 message.
 * Callers build it through the constructor, copy or the Builder, and the companion ADAPTER turns
 * it into bytes and back. Fields the adapter doesn't recognize are kept and written out again
 * unchanged. Every field is optional, so the message enforces nothing about which tokens or query
 * are present: a value with all four fields null is valid and encodes to nothing beyond its
 * unknown fields.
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
 * Runs a GraphQL query for the seller, about a customer.
 */
class ExecuteGraphQLRequest(
  request_token: String? = null,
  merchant_token: String? = null,
  customer_token: String? = null,
  query: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExecuteGraphQLRequest, ExecuteGraphQLRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = request_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Tags 2 and 3 are both plain strings, so only the tag number tells a merchant token from a
   * customer token; passing them to the constructor by position in the wrong order goes unnoticed.
   */
  @JvmField
  val merchant_token: String? = merchant_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_token: String? = customer_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Carried as an opaque string; nothing in this class parses or checks the query text.
   */
  @JvmField
  val query: String? = query

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_token = request_token
    builder.merchant_token = merchant_token
    builder.customer_token = customer_token
    builder.query = query
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields are compared first, then the three tokens and the query; a null field equals
   * only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExecuteGraphQLRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (request_token != other.request_token) return false
    if (merchant_token != other.merchant_token) return false
    if (customer_token != other.customer_token) return false
    if (query != other.query) return false
    return true
  }

  /**
   * Folds the four strings into the unknown-field hash with factor 37, null counting as 0. For u
   * the unknown-field hash and every field null, the result is u*37^4 = 1874161u.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (request_token?.hashCode() ?: 0)
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each passed through sanitize, the query text included; with
   * nothing set this prints ExecuteGraphQLRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    return result.joinToString(prefix = "ExecuteGraphQLRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to the current values and keep the unknown fields, so copy(query = q) reuses
   * every token as is.
   */
  fun copy(
    request_token: String? = this.request_token,
    merchant_token: String? = this.merchant_token,
    customer_token: String? = this.customer_token,
    query: String? = this.query,
    unknownFields: ByteString = this.unknownFields()
  ): ExecuteGraphQLRequest = ExecuteGraphQLRequest(request_token, merchant_token, customer_token, query, unknownFields)

  class Builder : Message.Builder<ExecuteGraphQLRequest, Builder>() {
    @JvmField
    var request_token: String? = null

    @JvmField
    var merchant_token: String? = null

    @JvmField
    var customer_token: String? = null

    @JvmField
    var query: String? = null

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    fun query(query: String?): Builder {
      this.query = query
      return this
    }

    // Builds from the staged strings and any added unknown fields; no field is required, so
    // build() succeeds even when nothing was set.
    override fun build(): ExecuteGraphQLRequest = ExecuteGraphQLRequest(
      request_token = request_token,
      merchant_token = merchant_token,
      customer_token = customer_token,
      query = query,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExecuteGraphQLRequest> = object : ProtoAdapter<ExecuteGraphQLRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ExecuteGraphQLRequest::class,
      "type.googleapis.com/squareup.messenger.v2.ExecuteGraphQLRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Sums the tagged sizes of the four strings plus the unknown bytes; a null field adds 0, and
      // this total must match what encode writes.
      override fun encodedSize(value: ExecuteGraphQLRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.query)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExecuteGraphQLRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customer_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.query)
        writer.writeBytes(value.unknownFields())
      }

      // Each recognized tag overwrites its local, so a repeated tag keeps its last value; every
      // other tag is kept as an unknown field.
      override fun decode(reader: ProtoReader): ExecuteGraphQLRequest {
        var request_token: String? = null
        var merchant_token: String? = null
        var customer_token: String? = null
        var query: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_token = ProtoAdapter.STRING.decode(reader)
            2 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            3 -> customer_token = ProtoAdapter.STRING.decode(reader)
            4 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExecuteGraphQLRequest(
          request_token = request_token,
          merchant_token = merchant_token,
          customer_token = customer_token,
          query = query,
          unknownFields = unknownFields
        )
      }

      // Leaves all four strings in place, the tokens and query included, and clears only unknown
      // fields, since no field is marked for redaction.
      override fun redact(value: ExecuteGraphQLRequest): ExecuteGraphQLRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExecuteGraphQLRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
