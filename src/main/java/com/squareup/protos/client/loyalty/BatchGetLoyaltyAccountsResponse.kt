/*
 * Returns a status and a map from account token to LoyaltyAccount. The constructor passes the map
 * through immutableCopyOf, while the Builder and newBuilder hand maps over by reference. On the
 * wire the map is a run of tag-2 entries handled by a lazily created map adapter, and decode
 * merges them into one mutable map before constructing the message. Redaction runs the status and
 * each account through their own adapters and drops unknown fields.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.squareup.protos.client.Status
import okio.ByteString

/**
 * Several loyalty accounts fetched at once, by their tokens.
 */
class BatchGetLoyaltyAccountsResponse(
  status: Status? = null,
  loyaltyAccounts: Map<String, LoyaltyAccount> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BatchGetLoyaltyAccountsResponse, BatchGetLoyaltyAccountsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * keyAdapter makes this a map field with string keys and LoyaltyAccount values, encoded as one
   * tag-2 entry per pair.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyAccount#ADAPTER",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val loyaltyAccounts: Map<String, LoyaltyAccount> = immutableCopyOf("loyaltyAccounts", loyaltyAccounts)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    // The builder receives this message's map itself; assigning a new map on the builder leaves
    // this message untouched.
    builder.loyaltyAccounts = loyaltyAccounts
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetLoyaltyAccountsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (loyaltyAccounts != other.loyaltyAccounts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      // A map's hash depends on its entries and not their order, which keeps it consistent with
      // the map equality that equals uses.
      result = result * 37 + loyaltyAccounts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // An empty map is left out, so a message with neither field set prints as
    // BatchGetLoyaltyAccountsResponse{}.
    if (loyaltyAccounts.isNotEmpty()) result += """loyaltyAccounts=$loyaltyAccounts"""
    return result.joinToString(prefix = "BatchGetLoyaltyAccountsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    loyaltyAccounts: Map<String, LoyaltyAccount> = this.loyaltyAccounts,
    unknownFields: ByteString = this.unknownFields()
  ): BatchGetLoyaltyAccountsResponse = BatchGetLoyaltyAccountsResponse(status, loyaltyAccounts, unknownFields)

  class Builder : Message.Builder<BatchGetLoyaltyAccountsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var loyaltyAccounts: Map<String, LoyaltyAccount> = emptyMap()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun loyaltyAccounts(loyaltyAccounts: Map<String, LoyaltyAccount>): Builder {
      this.loyaltyAccounts = loyaltyAccounts
      return this
    }

    override fun build(): BatchGetLoyaltyAccountsResponse = BatchGetLoyaltyAccountsResponse(
      status = status,
      loyaltyAccounts = loyaltyAccounts,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Created on first access and then reused by encodedSize, encode and decode, so all three
     * handle entries the same way.
     */
    private val loyaltyAccountsAdapter: ProtoAdapter<Map<String, LoyaltyAccount>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LoyaltyAccount.ADAPTER)
    }

    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetLoyaltyAccountsResponse> = object : ProtoAdapter<BatchGetLoyaltyAccountsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchGetLoyaltyAccountsResponse::class,
      "type.googleapis.com/squareup.client.loyalty.BatchGetLoyaltyAccountsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BatchGetLoyaltyAccountsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Counts every entry with its tag; an empty map adds 0, matching encode, which writes
        // nothing for it.
        size += loyaltyAccountsAdapter.encodedSizeWithTag(2, value.loyaltyAccounts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetLoyaltyAccountsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        loyaltyAccountsAdapter.encodeWithTag(writer, 2, value.loyaltyAccounts)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): BatchGetLoyaltyAccountsResponse {
        var status: Status? = null
        // A single mutable map collects entries across all tag-2 records before the message is
        // built.
        val loyaltyAccounts = mutableMapOf<String, LoyaltyAccount>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Each tag-2 record decodes to a map that putAll merges in, so if key a arrives twice,
            // the later account replaces the earlier one.
            2 -> loyaltyAccounts.putAll(loyaltyAccountsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetLoyaltyAccountsResponse(
          status = status,
          loyaltyAccounts = loyaltyAccounts,
          unknownFields = unknownFields
        )
      }

      // Keys stay as they are while each account value is redacted by LoyaltyAccount.ADAPTER; a
      // null status stays null and unknown fields are dropped.
      override fun redact(value: BatchGetLoyaltyAccountsResponse): BatchGetLoyaltyAccountsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        loyaltyAccounts = value.loyaltyAccounts.redactElements(LoyaltyAccount.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BatchGetLoyaltyAccountsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
