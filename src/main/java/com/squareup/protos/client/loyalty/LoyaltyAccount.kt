/*
 * Holds one customer loyalty account as an immutable Wire protocol-buffer message and converts it
 * between objects, bytes and Android parcels. ADAPTER does the conversion: encodedSize and encode
 * write the token, each mapping and the contact by tag and then any kept unknown bytes. Its decode
 * rebuilds an instance from those tags, and its redact cleans the nested messages through their
 * own adapters. Builder and copy both end in the primary constructor, and CREATOR parcels through
 * ADAPTER.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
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

/**
 * A customer's loyalty account: its token and the phone numbers (mappings) it is known by.
 */
class LoyaltyAccount(
  loyalty_account_token: String? = null,
  mappings: List<LoyaltyAccountMapping> = emptyList(),
  contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LoyaltyAccount, LoyaltyAccount.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val loyalty_account_token: String? = loyalty_account_token

  /**
   * Repeated field: each mapping is written as its own tag-2 record, so an empty list writes
   * nothing and decode appends every tag-2 record in arrival order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val mappings: List<LoyaltyAccountMapping> = immutableCopyOf("mappings", mappings)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val contact: Contact? = contact

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.loyalty_account_token = loyalty_account_token
    builder.mappings = mappings
    builder.contact = contact
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes take part in equality, so accounts with the same token, mappings and contact
   * still differ if one kept fields this code does not read; mappings compare element by element,
   * in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoyaltyAccount) return false
    if (unknownFields() != other.unknownFields()) return false
    if (loyalty_account_token != other.loyalty_account_token) return false
    if (mappings != other.mappings) return false
    if (contact != other.contact) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with zero meaning not yet computed, which holds
    // because every field is read-only. Example: an unknown-bytes hash of 3, a token hash of 5, a
    // mappings hash of 0 and no contact give ((3*37+5)*37+0)*37+0 = 158,804.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (loyalty_account_token?.hashCode() ?: 0)
      result = result * 37 + mappings.hashCode()
      result = result * 37 + (contact?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields appear, so an empty account prints LoyaltyAccount{}; the token passes
    // through sanitize, while mappings and contact use their own toString.
    if (loyalty_account_token != null) result += """loyalty_account_token=${sanitize(loyalty_account_token)}"""
    if (mappings.isNotEmpty()) result += """mappings=$mappings"""
    if (contact != null) result += """contact=$contact"""
    return result.joinToString(prefix = "LoyaltyAccount{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters default to the current values, so callers name only what changes; redact relies on
   * this to swap mappings, contact and unknown bytes while keeping the token.
   */
  fun copy(
    loyalty_account_token: String? = this.loyalty_account_token,
    mappings: List<LoyaltyAccountMapping> = this.mappings,
    contact: Contact? = this.contact,
    unknownFields: ByteString = this.unknownFields()
  ): LoyaltyAccount = LoyaltyAccount(loyalty_account_token, mappings, contact, unknownFields)

  class Builder : Message.Builder<LoyaltyAccount, Builder>() {
    @JvmField
    var loyalty_account_token: String? = null

    @JvmField
    var mappings: List<LoyaltyAccountMapping> = emptyList()

    @JvmField
    var contact: Contact? = null

    fun loyalty_account_token(loyalty_account_token: String?): Builder {
      this.loyalty_account_token = loyalty_account_token
      return this
    }

    // Checks the list for null elements before storing it; assigning the public field directly
    // skips that check.
    fun mappings(mappings: List<LoyaltyAccountMapping>): Builder {
      checkElementsNotNull(mappings)
      this.mappings = mappings
      return this
    }

    fun contact(contact: Contact?): Builder {
      this.contact = contact
      return this
    }

    override fun build(): LoyaltyAccount = LoyaltyAccount(
      loyalty_account_token = loyalty_account_token,
      mappings = mappings,
      contact = contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoyaltyAccount> = object : ProtoAdapter<LoyaltyAccount>(
      FieldEncoding.LENGTH_DELIMITED,
      LoyaltyAccount::class,
      "type.googleapis.com/squareup.client.loyalty.LoyaltyAccount",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LoyaltyAccount): Int {
        // Must count exactly the bytes encode writes, because the total becomes the length prefix
        // when this message is nested; a null token or contact and an empty list each add nothing.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
        size += LoyaltyAccountMapping.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mappings)
        size += Contact.ADAPTER.encodedSizeWithTag(3, value.contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LoyaltyAccount) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token)
        LoyaltyAccountMapping.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mappings)
        Contact.ADAPTER.encodeWithTag(writer, 3, value.contact)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LoyaltyAccount {
        var loyalty_account_token: String? = null
        val mappings = mutableListOf<LoyaltyAccountMapping>()
        var contact: Contact? = null
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField; a repeated tag 1 or 3 keeps the later value, while each tag 2 is
        // appended.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> loyalty_account_token = ProtoAdapter.STRING.decode(reader)
            2 -> mappings.add(LoyaltyAccountMapping.ADAPTER.decode(reader))
            3 -> contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoyaltyAccount(
          loyalty_account_token = loyalty_account_token,
          mappings = mappings,
          contact = contact,
          unknownFields = unknownFields
        )
      }

      // The token is kept as it is, each mapping and a present contact go through their own
      // redact, and unknown bytes are dropped.
      override fun redact(value: LoyaltyAccount): LoyaltyAccount = value.copy(
        mappings = value.mappings.redactElements(LoyaltyAccountMapping.ADAPTER),
        contact = value.contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR is built from ADAPTER, so an account read from a parcel goes through the same decode
     * as one read from bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltyAccount> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
