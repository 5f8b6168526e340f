/*
 * Carries the reply to a loyalty-account mapping update: a status, the resulting account, contacts
 * that conflict with the change, a list of mapping errors, and any proto fields this class does
 * not recognize. Instances are immutable, so changes go through newBuilder or copy, and both
 * Builder.build and copy end in the primary constructor. ADAPTER converts between instances and
 * proto2 bytes, with tags 1 to 4 fixed by the WireField annotations. CREATOR is built from
 * ADAPTER, so Android parceling carries the same bytes. Unknown fields read by decode are stored
 * and written back by encode, so a round trip keeps data from newer schemas.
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
import com.squareup.protos.client.rolodex.Contact
import okio.ByteString

/**
 * A loyalty account's phone number changed; when the number already belongs to other customers,
 * those customers.
 */
class UpdateLoyaltyAccountMappingResponse(
  status: Status? = null,
  loyalty_account: LoyaltyAccount? = null,
  conflicting_contacts: List<Contact> = emptyList(),
  errors: List<LoyaltyMappingError> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateLoyaltyAccountMappingResponse, UpdateLoyaltyAccountMappingResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Optional nested message at tag 1. Null means the tag was absent on the wire, and a null status
   * adds no bytes when encoded.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyAccount#ADAPTER"
  )
  @JvmField
  val loyalty_account: LoyaltyAccount? = loyalty_account

  /**
   * Repeated at tag 3. Each Contact goes out as its own tag-3 record and decode appends them in
   * arrival order. An empty list therefore writes nothing and decodes back to an empty list.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val conflicting_contacts: List<Contact> = immutableCopyOf("conflicting_contacts", conflicting_contacts)

  /**
   * Repeated at tag 4, encoded and decoded element by element through LoyaltyMappingError.ADAPTER,
   * the same way as conflicting_contacts.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyMappingError#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<LoyaltyMappingError> = immutableCopyOf("errors", errors)

  /**
   * Seeds a builder with this instance's values and unknown fields. The lists are assigned as they
   * are, which is enough because the builder's list setters replace a list rather than add to it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.loyalty_account = loyalty_account
    builder.conflicting_contacts = conflicting_contacts
    builder.errors = errors
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields take part in equality, so two responses with the same known fields but
   * different unrecognized bytes from the wire are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateLoyaltyAccountMappingResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (loyalty_account != other.loyalty_account) return false
    if (conflicting_contacts != other.conflicting_contacts) return false
    if (errors != other.errors) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed. Each field folds
   * in as result*37 plus its hash, and nulls count as 0. Example: unknown-field hash h, no status
   * or account, and two empty lists (an empty List hashes to 1). That gives h, then 37h, then
   * 1369h, then 50653h+1, then 1874161h+38, all with int wraparound.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (loyalty_account?.hashCode() ?: 0)
      result = result * 37 + conflicting_contacts.hashCode()
      result = result * 37 + errors.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, so null values and empty lists are left out. A default instance
   * prints as UpdateLoyaltyAccountMappingResponse{}. Unknown fields are not printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (loyalty_account != null) result += """loyalty_account=$loyalty_account"""
    if (conflicting_contacts.isNotEmpty()) result += """conflicting_contacts=$conflicting_contacts"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "UpdateLoyaltyAccountMappingResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so callers name only what changes. The adapter's
   * redact relies on this and passes only the fields it replaces.
   */
  fun copy(
    status: Status? = this.status,
    loyalty_account: LoyaltyAccount? = this.loyalty_account,
    conflicting_contacts: List<Contact> = this.conflicting_contacts,
    errors: List<LoyaltyMappingError> = this.errors,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateLoyaltyAccountMappingResponse = UpdateLoyaltyAccountMappingResponse(status, loyalty_account, conflicting_contacts, errors, unknownFields)

  /**
   * Mutable counterpart for assembling a response step by step. Its fields start at the
   * constructor's defaults, and build passes them, together with the unknown fields collected so
   * far, to the constructor.
   */
  class Builder : Message.Builder<UpdateLoyaltyAccountMappingResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var loyalty_account: LoyaltyAccount? = null

    @JvmField
    var conflicting_contacts: List<Contact> = emptyList()

    @JvmField
    var errors: List<LoyaltyMappingError> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun loyalty_account(loyalty_account: LoyaltyAccount?): Builder {
      this.loyalty_account = loyalty_account
      return this
    }

    // Rejects a list that holds a null element before storing it. The caller's list is kept as
    // given until build runs.
    fun conflicting_contacts(conflicting_contacts: List<Contact>): Builder {
      checkElementsNotNull(conflicting_contacts)
      this.conflicting_contacts = conflicting_contacts
      return this
    }

    fun errors(errors: List<LoyaltyMappingError>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    override fun build(): UpdateLoyaltyAccountMappingResponse = UpdateLoyaltyAccountMappingResponse(
      status = status,
      loyalty_account = loyalty_account,
      conflicting_contacts = conflicting_contacts,
      errors = errors,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateLoyaltyAccountMappingResponse> = object : ProtoAdapter<UpdateLoyaltyAccountMappingResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateLoyaltyAccountMappingResponse::class,
      "type.googleapis.com/squareup.client.loyalty.UpdateLoyaltyAccountMappingResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly the bytes encode writes: each present field's tag, length prefix and
      // body, each list element separately, plus the raw unknown-field bytes.
      override fun encodedSize(value: UpdateLoyaltyAccountMappingResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += LoyaltyAccount.ADAPTER.encodedSizeWithTag(2, value.loyalty_account)
        size += Contact.ADAPTER.asRepeated().encodedSizeWithTag(3, value.conflicting_contacts)
        size += LoyaltyMappingError.ADAPTER.asRepeated().encodedSizeWithTag(4, value.errors)
        return size
      }

      // Known fields go out in tag order, then the unknown fields as raw bytes, in the same order
      // encodedSize counts them.
      override fun encode(writer: ProtoWriter, value: UpdateLoyaltyAccountMappingResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        LoyaltyAccount.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account)
        Contact.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.conflicting_contacts)
        LoyaltyMappingError.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.errors)
        writer.writeBytes(value.unknownFields())
      }

      // When a singular tag repeats, the last value read wins. Repeated tags append to their
      // lists. Any other tag is consumed by readUnknownField, and forEachTag returns those bytes
      // as the unknown fields.
      override fun decode(reader: ProtoReader): UpdateLoyaltyAccountMappingResponse {
        var status: Status? = null
        var loyalty_account: LoyaltyAccount? = null
        val conflicting_contacts = mutableListOf<Contact>()
        val errors = mutableListOf<LoyaltyMappingError>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> loyalty_account = LoyaltyAccount.ADAPTER.decode(reader)
            3 -> conflicting_contacts.add(Contact.ADAPTER.decode(reader))
            4 -> errors.add(LoyaltyMappingError.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateLoyaltyAccountMappingResponse(
          status = status,
          loyalty_account = loyalty_account,
          conflicting_contacts = conflicting_contacts,
          errors = errors,
          unknownFields = unknownFields
        )
      }

      // Replaces nested messages with their own redacted forms, leaves nulls as null, and drops
      // unknown fields. Everything else carries over through copy's defaults.
      override fun redact(value: UpdateLoyaltyAccountMappingResponse): UpdateLoyaltyAccountMappingResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        loyalty_account = value.loyalty_account?.let(LoyaltyAccount.ADAPTER::redact),
        conflicting_contacts = value.conflicting_contacts.redactElements(Contact.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by encoding through ADAPTER and rebuilds by decoding, so a parcel holds the proto
     * bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateLoyaltyAccountMappingResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
