/*
 * Holds one customer's profile as an immutable Wire protobuf message and moves it between bytes, a
 * Builder, Android parcels and text. ADAPTER.decode fills fourteen nullable locals by tag and
 * keeps any unrecognised tags as raw bytes, and the constructor stores both. ADAPTER.encode writes
 * the fields back by tag and then appends those bytes, so unknown data survives a round trip.
 * newBuilder and copy start from an existing profile's values. Builder.build and the constructor
 * accept any mix of nulls, since no field is required. CREATOR decodes parcels through the same
 * ADAPTER, so every path shares one wire format.
 */
package com.squareup.protos.client.rolodex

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
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.common.time.YearMonthDay
import okio.ByteString

/**
 * What the merchant knows of a customer: names, company, email, phone and address, the masked
 * forms shown to staff who may not read them, birthday and the merchant's own reference id. Field
 * numbers follow the order the callers name them; nothing else is known of them.
 */
class CustomerProfile(
  given_name: String? = null,
  first_name: String? = null,
  last_name: String? = null,
  company_name: String? = null,
  email_address: String? = null,
  email: String? = null,
  phone_number: String? = null,
  address: GlobalAddress? = null,
  masked_email_address: String? = null,
  masked_phone_number: String? = null,
  masked_address: String? = null,
  birthday: YearMonthDay? = null,
  reference_id: String? = null,
  surname: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CustomerProfile, CustomerProfile.Builder>(ADAPTER, unknownFields) {
  /**
   * Each field's tag must match the number used in encodedSize, encode and decode. Changing it in
   * only some places would make stored or sent bytes land in the wrong field or fall into
   * unknownFields.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val given_name: String? = given_name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * given_name, first_name, last_name and surname are kept apart, each under its own tag. None of
   * them is merged with or derived from another anywhere in this class.
   */
  @JvmField
  val first_name: String? = first_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val last_name: String? = last_name

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val company_name: String? = company_name

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * email_address and email are separate fields under tags 5 and 6. Nothing here copies one into
   * the other, so a caller that sets only one leaves the other null on the wire.
   */
  @JvmField
  val email_address: String? = email_address

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email: String? = email

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_number: String? = phone_number

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  val address: GlobalAddress? = address

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_email_address: String? = masked_email_address

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_phone_number: String? = masked_phone_number

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_address: String? = masked_address

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  @JvmField
  val birthday: YearMonthDay? = birthday

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reference_id: String? = reference_id

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val surname: String? = surname

  /**
   * Copies every field and the unknown bytes, so newBuilder().build() equals this profile. The
   * address and birthday objects are shared by reference, not duplicated.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.given_name = given_name
    builder.first_name = first_name
    builder.last_name = last_name
    builder.company_name = company_name
    builder.email_address = email_address
    builder.email = email
    builder.phone_number = phone_number
    builder.address = address
    builder.masked_email_address = masked_email_address
    builder.masked_phone_number = masked_phone_number
    builder.masked_address = masked_address
    builder.birthday = birthday
    builder.reference_id = reference_id
    builder.surname = surname
    // Carrying unknownFields into the builder lets build() hand them back, so a profile decoded
    // with tags this class doesn't know keeps them when rebuilt.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equality needs identical unparsed bytes as well as equal known fields. Two profiles that print
   * the same can still differ if one was decoded with extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerProfile) return false
    if (unknownFields() != other.unknownFields()) return false
    if (given_name != other.given_name) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (company_name != other.company_name) return false
    if (email_address != other.email_address) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (address != other.address) return false
    if (masked_email_address != other.masked_email_address) return false
    if (masked_phone_number != other.masked_phone_number) return false
    if (masked_address != other.masked_address) return false
    if (birthday != other.birthday) return false
    if (reference_id != other.reference_id) return false
    if (surname != other.surname) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. A profile whose
    // real hash is 0 is simply recomputed on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. If
      // unknownFields hashes to u and only given_name is set, with hash g, the result is (u*37+g)
      // multiplied by 37 thirteen more times. Int overflow wraps silently, which only scrambles
      // the hash.
      result = result * 37 + (given_name?.hashCode() ?: 0)
      result = result * 37 + (first_name?.hashCode() ?: 0)
      result = result * 37 + (last_name?.hashCode() ?: 0)
      result = result * 37 + (company_name?.hashCode() ?: 0)
      result = result * 37 + (email_address?.hashCode() ?: 0)
      result = result * 37 + (email?.hashCode() ?: 0)
      result = result * 37 + (phone_number?.hashCode() ?: 0)
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (masked_email_address?.hashCode() ?: 0)
      result = result * 37 + (masked_phone_number?.hashCode() ?: 0)
      result = result * 37 + (masked_address?.hashCode() ?: 0)
      result = result * 37 + (birthday?.hashCode() ?: 0)
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      result = result * 37 + (surname?.hashCode() ?: 0)
      // The value is stored only after all fourteen fields are folded in, so a cached hash always
      // covers the whole profile.
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and unknownFields are never shown, so a profile with nothing set
   * prints as CustomerProfile{}. Strings go through sanitize, while address and birthday print by
   * their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (given_name != null) result += """given_name=${sanitize(given_name)}"""
    if (first_name != null) result += """first_name=${sanitize(first_name)}"""
    if (last_name != null) result += """last_name=${sanitize(last_name)}"""
    if (company_name != null) result += """company_name=${sanitize(company_name)}"""
    if (email_address != null) result += """email_address=${sanitize(email_address)}"""
    if (email != null) result += """email=${sanitize(email)}"""
    if (phone_number != null) result += """phone_number=${sanitize(phone_number)}"""
    if (address != null) result += """address=$address"""
    if (masked_email_address != null) result += """masked_email_address=${sanitize(masked_email_address)}"""
    if (masked_phone_number != null) result += """masked_phone_number=${sanitize(masked_phone_number)}"""
    if (masked_address != null) result += """masked_address=${sanitize(masked_address)}"""
    if (birthday != null) result += """birthday=$birthday"""
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    if (surname != null) result += """surname=${sanitize(surname)}"""
    return result.joinToString(prefix = "CustomerProfile{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this profile's value, including unknownFields. So copy(email = null)
   * clears one field and keeps the rest, and redact below relies on this.
   */
  fun copy(
    given_name: String? = this.given_name,
    first_name: String? = this.first_name,
    last_name: String? = this.last_name,
    company_name: String? = this.company_name,
    email_address: String? = this.email_address,
    email: String? = this.email,
    phone_number: String? = this.phone_number,
    address: GlobalAddress? = this.address,
    masked_email_address: String? = this.masked_email_address,
    masked_phone_number: String? = this.masked_phone_number,
    masked_address: String? = this.masked_address,
    birthday: YearMonthDay? = this.birthday,
    reference_id: String? = this.reference_id,
    surname: String? = this.surname,
    unknownFields: ByteString = this.unknownFields()
  ): CustomerProfile = CustomerProfile(given_name, first_name, last_name, company_name, email_address, email, phone_number, address, masked_email_address, masked_phone_number, masked_address, birthday, reference_id, surname, unknownFields)

  /**
   * Every field starts null and each setter returns the builder for chaining. build() checks
   * nothing, so an empty builder yields a profile with all fields null.
   */
  class Builder : Message.Builder<CustomerProfile, Builder>() {
    @JvmField
    var given_name: String? = null

    @JvmField
    var first_name: String? = null

    @JvmField
    var last_name: String? = null

    @JvmField
    var company_name: String? = null

    @JvmField
    var email_address: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var phone_number: String? = null

    @JvmField
    var address: GlobalAddress? = null

    @JvmField
    var masked_email_address: String? = null

    @JvmField
    var masked_phone_number: String? = null

    @JvmField
    var masked_address: String? = null

    @JvmField
    var birthday: YearMonthDay? = null

    @JvmField
    var reference_id: String? = null

    @JvmField
    var surname: String? = null

    fun given_name(given_name: String?): Builder {
      this.given_name = given_name
      return this
    }

    fun first_name(first_name: String?): Builder {
      this.first_name = first_name
      return this
    }

    fun last_name(last_name: String?): Builder {
      this.last_name = last_name
      return this
    }

    fun company_name(company_name: String?): Builder {
      this.company_name = company_name
      return this
    }

    fun email_address(email_address: String?): Builder {
      this.email_address = email_address
      return this
    }

    fun email(email: String?): Builder {
      this.email = email
      return this
    }

    fun phone_number(phone_number: String?): Builder {
      this.phone_number = phone_number
      return this
    }

    fun address(address: GlobalAddress?): Builder {
      this.address = address
      return this
    }

    fun masked_email_address(masked_email_address: String?): Builder {
      this.masked_email_address = masked_email_address
      return this
    }

    fun masked_phone_number(masked_phone_number: String?): Builder {
      this.masked_phone_number = masked_phone_number
      return this
    }

    fun masked_address(masked_address: String?): Builder {
      this.masked_address = masked_address
      return this
    }

    fun birthday(birthday: YearMonthDay?): Builder {
      this.birthday = birthday
      return this
    }

    fun reference_id(reference_id: String?): Builder {
      this.reference_id = reference_id
      return this
    }

    fun surname(surname: String?): Builder {
      this.surname = surname
      return this
    }

    // buildUnknownFields supplies whatever addUnknownFields gathered, such as the bytes newBuilder
    // copied in.
    override fun build(): CustomerProfile = CustomerProfile(
      given_name = given_name,
      first_name = first_name,
      last_name = last_name,
      company_name = company_name,
      email_address = email_address,
      email = email,
      phone_number = phone_number,
      address = address,
      masked_email_address = masked_email_address,
      masked_phone_number = masked_phone_number,
      masked_address = masked_address,
      birthday = birthday,
      reference_id = reference_id,
      surname = surname,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * A length-delimited proto2 adapter registered under the type URL shown. encodedSize, encode,
     * decode and redact below must all agree on the same fourteen tags.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerProfile> = object : ProtoAdapter<CustomerProfile>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomerProfile::class,
      "type.googleapis.com/squareup.client.rolodex.CustomerProfile",
      Syntax.PROTO_2,
      null
    ) {
      // Starts from the size of the raw unknown bytes and adds each field's tagged size;
      // encodedSizeWithTag gives 0 for a null value, so unset fields cost nothing. The total must
      // equal what encode writes, or any length prefix built from it will be wrong.
      override fun encodedSize(value: CustomerProfile): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.given_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.company_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.phone_number)
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(8, value.address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.masked_email_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.masked_phone_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.masked_address)
        size += YearMonthDay.ADAPTER.encodedSizeWithTag(12, value.birthday)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.reference_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.surname)
        return size
      }

      // Writes fields in ascending tag order, skipping nulls, then appends unknownFields last so
      // they reappear unchanged after decoding.
      override fun encode(writer: ProtoWriter, value: CustomerProfile) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.given_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.company_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.phone_number)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 8, value.address)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.masked_email_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.masked_phone_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.masked_address)
        YearMonthDay.ADAPTER.encodeWithTag(writer, 12, value.birthday)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.surname)
        writer.writeBytes(value.unknownFields())
      }

      // Every field starts null and changes only when its tag is read, so absent tags stay null.
      // If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): CustomerProfile {
        var given_name: String? = null
        var first_name: String? = null
        var last_name: String? = null
        var company_name: String? = null
        var email_address: String? = null
        var email: String? = null
        var phone_number: String? = null
        var address: GlobalAddress? = null
        var masked_email_address: String? = null
        var masked_phone_number: String? = null
        var masked_address: String? = null
        var birthday: YearMonthDay? = null
        var reference_id: String? = null
        var surname: String? = null
        // forEachTag loops over tags until the message ends. It returns the bytes that
        // readUnknownField collected for any tag outside 1 to 14.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> given_name = ProtoAdapter.STRING.decode(reader)
            2 -> first_name = ProtoAdapter.STRING.decode(reader)
            3 -> last_name = ProtoAdapter.STRING.decode(reader)
            4 -> company_name = ProtoAdapter.STRING.decode(reader)
            5 -> email_address = ProtoAdapter.STRING.decode(reader)
            6 -> email = ProtoAdapter.STRING.decode(reader)
            7 -> phone_number = ProtoAdapter.STRING.decode(reader)
            // Nested messages are decoded by their own adapters. A second tag 8 or 12 replaces the
            // first value read; it is not merged with it.
            8 -> address = GlobalAddress.ADAPTER.decode(reader)
            9 -> masked_email_address = ProtoAdapter.STRING.decode(reader)
            10 -> masked_phone_number = ProtoAdapter.STRING.decode(reader)
            11 -> masked_address = ProtoAdapter.STRING.decode(reader)
            12 -> birthday = YearMonthDay.ADAPTER.decode(reader)
            13 -> reference_id = ProtoAdapter.STRING.decode(reader)
            14 -> surname = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoded values go to the constructor as read; nothing checks that names, email or phone
        // follow any format.
        return CustomerProfile(
          given_name = given_name,
          first_name = first_name,
          last_name = last_name,
          company_name = company_name,
          email_address = email_address,
          email = email,
          phone_number = phone_number,
          address = address,
          masked_email_address = masked_email_address,
          masked_phone_number = masked_phone_number,
          masked_address = masked_address,
          birthday = birthday,
          reference_id = reference_id,
          surname = surname,
          unknownFields = unknownFields
        )
      }

      // String fields, the masked ones included, are kept as they are. Only address and birthday,
      // when present, are passed to their own adapters' redact, and unknown bytes are emptied.
      override fun redact(value: CustomerProfile): CustomerProfile = value.copy(
        address = value.address?.let(GlobalAddress.ADAPTER::redact),
        birthday = value.birthday?.let(YearMonthDay.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the encoded bytes, so reading a parcel goes through ADAPTER just as decoding
     * network bytes does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerProfile> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
