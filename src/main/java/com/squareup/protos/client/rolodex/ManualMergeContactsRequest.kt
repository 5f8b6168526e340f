/*
 * Carries a contact set and two optional string tokens as a proto2 request message that can be
 * built, copied, compared, printed, parcelled and encoded. The contact set is a nested message
 * handled by ContactSet.ADAPTER, while both tokens are plain strings that ProtoAdapter.STRING
 * writes under tags 2 and 3. The constructor, Builder, copy, ADAPTER and CREATOR all carry the
 * unknown fields too, so unrecognized tags survive a decode followed by a re-encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Merges the contacts of a set into one.
 */
class ManualMergeContactsRequest(
  contact_set: ContactSet? = null,
  request_token: String? = null,
  loyalty_account_mapping_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ManualMergeContactsRequest, ManualMergeContactsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  @JvmField
  val contact_set: ContactSet? = contact_set

  /**
   * Tags 2 and 3 are both strings, so swapping them here or in ADAPTER would silently exchange the
   * two tokens instead of failing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = request_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val loyalty_account_mapping_token: String? = loyalty_account_mapping_token

  /**
   * Copies all three fields and the unknown fields, so build() on the untouched builder returns an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_set = contact_set
    builder.request_token = request_token
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ManualMergeContactsRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (contact_set != other.contact_set) return false
    if (request_token != other.request_token) return false
    if (loyalty_account_mapping_token != other.loyalty_account_mapping_token) return false
    return true
  }

  /**
   * Cached in the base-class field, where 0 means not computed. Each field folds in as result*37 +
   * its hash, with 0 for null. With unknown hash 1 and only request_token set, hashing to 4, the
   * steps give 37, 1373 and 50801. Larger values wrap silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_set?.hashCode() ?: 0)
      result = result * 37 + (request_token?.hashCode() ?: 0)
      result = result * 37 + (loyalty_account_mapping_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_set != null) result += """contact_set=$contact_set"""
    // Both tokens pass through sanitize before printing, while the contact set prints through its
    // own toString.
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    if (loyalty_account_mapping_token != null) result += """loyalty_account_mapping_token=${sanitize(loyalty_account_mapping_token)}"""
    return result.joinToString(prefix = "ManualMergeContactsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_set: ContactSet? = this.contact_set,
    request_token: String? = this.request_token,
    loyalty_account_mapping_token: String? = this.loyalty_account_mapping_token,
    unknownFields: ByteString = this.unknownFields()
  ): ManualMergeContactsRequest = ManualMergeContactsRequest(contact_set, request_token, loyalty_account_mapping_token, unknownFields)

  class Builder : Message.Builder<ManualMergeContactsRequest, Builder>() {
    @JvmField
    var contact_set: ContactSet? = null

    @JvmField
    var request_token: String? = null

    @JvmField
    var loyalty_account_mapping_token: String? = null

    fun contact_set(contact_set: ContactSet?): Builder {
      this.contact_set = contact_set
      return this
    }

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    fun loyalty_account_mapping_token(loyalty_account_mapping_token: String?): Builder {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token
      return this
    }

    override fun build(): ManualMergeContactsRequest = ManualMergeContactsRequest(
      contact_set = contact_set,
      request_token = request_token,
      loyalty_account_mapping_token = loyalty_account_mapping_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ManualMergeContactsRequest> = object : ProtoAdapter<ManualMergeContactsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ManualMergeContactsRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ManualMergeContactsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ManualMergeContactsRequest): Int {
        var size = value.unknownFields().size
        // Each line adds 0 for a null field, matching encode, which writes nothing for it; the sum
        // must equal encode's output exactly.
        size += ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty_account_mapping_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ManualMergeContactsRequest) {
        ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty_account_mapping_token)
        // Unknown bytes are appended after the known fields, so unrecognized tags stay in the
        // message when it is re-encoded.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ManualMergeContactsRequest {
        var contact_set: ContactSet? = null
        var request_token: String? = null
        var loyalty_account_mapping_token: String? = null
        // Fields may arrive in any order. Each known tag sets its own variable, and a repeated tag
        // overwrites the earlier value. Any other tag is stored through readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_set = ContactSet.ADAPTER.decode(reader)
            2 -> request_token = ProtoAdapter.STRING.decode(reader)
            3 -> loyalty_account_mapping_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ManualMergeContactsRequest(
          contact_set = contact_set,
          request_token = request_token,
          loyalty_account_mapping_token = loyalty_account_mapping_token,
          unknownFields = unknownFields
        )
      }

      // Redaction redacts the nested contact set and drops unknown fields. request_token and
      // loyalty_account_mapping_token stay as they are, because copy keeps every field not named
      // here.
      override fun redact(value: ManualMergeContactsRequest): ManualMergeContactsRequest = value.copy(
        contact_set = value.contact_set?.let(ContactSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * AndroidMessage.newCreator rebuilds instances by decoding with ADAPTER, so parcelling uses
     * the same wire format as encode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ManualMergeContactsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
