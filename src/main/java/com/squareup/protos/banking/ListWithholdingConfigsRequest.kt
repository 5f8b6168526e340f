/*
 * Carries a list of account ids as a protobuf message and converts it to and from bytes and
 * Android parcels. Instances are immutable. Changes go through copy, or through newBuilder, whose
 * Builder collects the ids and whose build returns a new message. The companion ADAPTER does all
 * encoding, decoding, sizing and redaction, and CREATOR reuses it for parcels. Tags the adapter
 * does not know are kept as unknownFields bytes and written back on encode, so a round trip keeps
 * them.
 */
package com.squareup.protos.banking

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
import okio.ByteString
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Money


/**
 * Asks for the withholding configs of the given accounts.
 */
class ListWithholdingConfigsRequest(
  account_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListWithholdingConfigsRequest, ListWithholdingConfigsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each id is its own tag-1 record on the wire, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val account_ids: List<String> = immutableCopyOf("account_ids", account_ids)

  /**
   * Seeds the builder with the current list and unknown bytes, so build on an untouched builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.account_ids = account_ids
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two requests are equal only when both the unknown bytes and the id lists match; list equality
   * keeps order, so ["a","b"] and ["b","a"] differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWithholdingConfigsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (account_ids != other.account_ids) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on each call. Example: with an unknownFields hash of 1 and a
   * list hash of 2, the result is 1 * 37 + 2 = 39.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + account_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a request with no ids prints as
    // ListWithholdingConfigsRequest{}.
    if (account_ids.isNotEmpty()) result += """account_ids=${sanitize(account_ids)}"""
    return result.joinToString(prefix = "ListWithholdingConfigsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    account_ids: List<String> = this.account_ids,
    unknownFields: ByteString = this.unknownFields,
  ): ListWithholdingConfigsRequest = ListWithholdingConfigsRequest(account_ids, unknownFields)

  class Builder : Message.Builder<ListWithholdingConfigsRequest, Builder>() {
    @JvmField
    var account_ids: List<String> = emptyList()

    fun account_ids(account_ids: List<String>): Builder {
      // The check runs before the assignment, so if it throws, the builder keeps its previous
      // list.
      checkElementsNotNull(account_ids)
      this.account_ids = account_ids
      return this
    }

    override fun build(): ListWithholdingConfigsRequest = ListWithholdingConfigsRequest(account_ids = account_ids, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListWithholdingConfigsRequest> = object : ProtoAdapter<ListWithholdingConfigsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListWithholdingConfigsRequest::class,
      "type.googleapis.com/squareup.banking.ListWithholdingConfigsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListWithholdingConfigsRequest): Int {
        // Must agree with encode byte for byte: the unknown bytes plus the size of every tag-1
        // record.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.account_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWithholdingConfigsRequest) {
        // Known fields are written first, and the unknown bytes are appended after them unchanged.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.account_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListWithholdingConfigsRequest {
        val account_ids = mutableListOf<String>()
        // forEachTag visits every record and returns the bytes gathered by readUnknownField for
        // tags other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one id in wire order, and repeated ids are kept as
            // duplicates.
            1 -> account_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWithholdingConfigsRequest(account_ids = account_ids, unknownFields = unknownFields)
      }

      // Redaction only drops the unknown bytes; the ids stay as they are.
      override fun redact(value: ListWithholdingConfigsRequest): ListWithholdingConfigsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel creator is built from ADAPTER, so reading from a parcel decodes with the same
     * rules as decode above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListWithholdingConfigsRequest> = AndroidMessage.newCreator<ListWithholdingConfigsRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
