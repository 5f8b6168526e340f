/*
 * Holds eleven optional fields: owner and business names, two ink coverage floats, the image and
 * MIME type of an existing customization, identity verification state and two verification flags,
 * owner address and birth date, and an ineligibility reason. In every field, null means absent on
 * the wire. ADAPTER decodes by reading tags into locals and calling the constructor once, and it
 * encodes field by field in tag order followed by unknown bytes. newBuilder, Builder and copy are
 * the ways to derive a changed instance. Enum numbers that IdvState or IneligibilityReason can't
 * map are kept as unknown fields rather than lost.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.common.time.YearMonthDay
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * What a new Square card may be printed with, and where the seller's identity verification stands.
 */
public class GetCustomizationSettingsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val owner_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val business_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  public val min_ink_coverage: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  public val max_ink_coverage: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse${'$'}ExistingCustomization#ADAPTER"
  )
  @JvmField
  public val existing_customization: ExistingCustomization? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.bizbank.IdvState#ADAPTER"
  )
  @JvmField
  public val idv_state: IdvState? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val can_retry_idv: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val idv_needs_ssn: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val owner_address: GlobalAddress? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  @JvmField
  public val owner_birth_date: YearMonthDay? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse${'$'}IneligibilityReason#ADAPTER"
  )
  @JvmField
  public val ineligibility_reason: IneligibilityReason? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetCustomizationSettingsResponse, GetCustomizationSettingsResponse.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so building it unchanged gives
  // an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.owner_name = owner_name
    builder.business_name = business_name
    builder.min_ink_coverage = min_ink_coverage
    builder.max_ink_coverage = max_ink_coverage
    builder.existing_customization = existing_customization
    builder.idv_state = idv_state
    builder.can_retry_idv = can_retry_idv
    builder.idv_needs_ssn = idv_needs_ssn
    builder.owner_address = owner_address
    builder.owner_birth_date = owner_birth_date
    builder.ineligibility_reason = ineligibility_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomizationSettingsResponse) return false
    // Unknown fields are compared first, so two responses with the same declared values are
    // unequal if one of them carried extra tags.
    if (unknownFields != other.unknownFields) return false
    if (owner_name != other.owner_name) return false
    if (business_name != other.business_name) return false
    if (min_ink_coverage != other.min_ink_coverage) return false
    if (max_ink_coverage != other.max_ink_coverage) return false
    if (existing_customization != other.existing_customization) return false
    if (idv_state != other.idv_state) return false
    if (can_retry_idv != other.can_retry_idv) return false
    if (idv_needs_ssn != other.idv_needs_ssn) return false
    if (owner_address != other.owner_address) return false
    if (owner_birth_date != other.owner_birth_date) return false
    if (ineligibility_reason != other.ineligibility_reason) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Seeded with the unknown-field hash and folded by 37 per field in tag order, with a null
      // field adding 0. The result is cached in the inherited hashCode field, where 0 means not
      // yet computed.
      result = unknownFields.hashCode()
      result = result * 37 + (owner_name?.hashCode() ?: 0)
      result = result * 37 + (business_name?.hashCode() ?: 0)
      result = result * 37 + (min_ink_coverage?.hashCode() ?: 0)
      result = result * 37 + (max_ink_coverage?.hashCode() ?: 0)
      result = result * 37 + (existing_customization?.hashCode() ?: 0)
      result = result * 37 + (idv_state?.hashCode() ?: 0)
      result = result * 37 + (can_retry_idv?.hashCode() ?: 0)
      result = result * 37 + (idv_needs_ssn?.hashCode() ?: 0)
      result = result * 37 + (owner_address?.hashCode() ?: 0)
      result = result * 37 + (owner_birth_date?.hashCode() ?: 0)
      result = result * 37 + (ineligibility_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out and strings pass through sanitize first. With only min_ink_coverage
    // = 0.5 set, the result is GetCustomizationSettingsResponse{min_ink_coverage=0.5}.
    if (owner_name != null) result += """owner_name=${sanitize(owner_name)}"""
    if (business_name != null) result += """business_name=${sanitize(business_name)}"""
    if (min_ink_coverage != null) result += """min_ink_coverage=${min_ink_coverage}"""
    if (max_ink_coverage != null) result += """max_ink_coverage=${max_ink_coverage}"""
    if (existing_customization != null) result += """existing_customization=${existing_customization}"""
    if (idv_state != null) result += """idv_state=${idv_state}"""
    if (can_retry_idv != null) result += """can_retry_idv=${can_retry_idv}"""
    if (idv_needs_ssn != null) result += """idv_needs_ssn=${idv_needs_ssn}"""
    if (owner_address != null) result += """owner_address=${owner_address}"""
    if (owner_birth_date != null) result += """owner_birth_date=${owner_birth_date}"""
    if (ineligibility_reason != null) result += """ineligibility_reason=${ineligibility_reason}"""
    return result.joinToString(prefix = "GetCustomizationSettingsResponse{", separator = ", ", postfix = "}")
  }

  // An argument left out keeps this instance's value, and passing null explicitly clears that
  // field.
  public fun copy(
    owner_name: String? = this.owner_name,
    business_name: String? = this.business_name,
    min_ink_coverage: Float? = this.min_ink_coverage,
    max_ink_coverage: Float? = this.max_ink_coverage,
    existing_customization: ExistingCustomization? = this.existing_customization,
    idv_state: IdvState? = this.idv_state,
    can_retry_idv: Boolean? = this.can_retry_idv,
    idv_needs_ssn: Boolean? = this.idv_needs_ssn,
    owner_address: GlobalAddress? = this.owner_address,
    owner_birth_date: YearMonthDay? = this.owner_birth_date,
    ineligibility_reason: IneligibilityReason? = this.ineligibility_reason,
    unknownFields: ByteString = this.unknownFields
  ): GetCustomizationSettingsResponse = GetCustomizationSettingsResponse(owner_name, business_name, min_ink_coverage, max_ink_coverage, existing_customization, idv_state, can_retry_idv, idv_needs_ssn, owner_address, owner_birth_date, ineligibility_reason, unknownFields)

  /** Why the seller may not order a card. */
  public enum class IneligibilityReason(
    override val value: Int
  ) : WireEnum {
    // The numbers in parentheses are what goes on the wire, and fromValue below must list the same
    // pairs.
    NOT_ELIGIBLE(1),
    EXHAUSTED_IDV_RETRIES(2);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<IneligibilityReason> = object : EnumAdapter<IneligibilityReason>(
        IneligibilityReason::class,
        Syntax.PROTO_2
      ) {
        // Delegates to the companion fromValue, so the adapter and direct callers share one
        // number-to-constant table.
        override fun fromValue(value: Int): IneligibilityReason? = IneligibilityReason.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): IneligibilityReason? = when (value) {
        1 -> NOT_ELIGIBLE
        2 -> EXHAUSTED_IDV_RETRIES
        else -> null
      }
    }
  }

  /**
   * The image printed on the seller's last card.
   */
  public class ExistingCustomization(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    public val image_bytes: ByteString? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val mime_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<ExistingCustomization, ExistingCustomization.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so an unchanged build equals this instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.image_bytes = image_bytes
      builder.mime_type = mime_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExistingCustomization) return false
      if (unknownFields != other.unknownFields) return false
      if (image_bytes != other.image_bytes) return false
      if (mime_type != other.mime_type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (image_bytes?.hashCode() ?: 0)
        result = result * 37 + (mime_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // image_bytes is printed through ByteString's own toString and mime_type through sanitize.
      // Null fields are omitted.
      if (image_bytes != null) result += """image_bytes=${image_bytes}"""
      if (mime_type != null) result += """mime_type=${sanitize(mime_type)}"""
      return result.joinToString(prefix = "ExistingCustomization{", separator = ", ", postfix = "}")
    }

    public fun copy(
      image_bytes: ByteString? = this.image_bytes,
      mime_type: String? = this.mime_type,
      unknownFields: ByteString = this.unknownFields
    ): ExistingCustomization = ExistingCustomization(image_bytes, mime_type, unknownFields)

    public class Builder : Message.Builder<ExistingCustomization, Builder>() {
      @JvmField
      public var image_bytes: ByteString? = null

      @JvmField
      public var mime_type: String? = null

      public fun image_bytes(image_bytes: ByteString?): Builder {
        this.image_bytes = image_bytes
        return this
      }

      public fun mime_type(mime_type: String?): Builder {
        this.mime_type = mime_type
        return this
      }

      override fun build(): ExistingCustomization = ExistingCustomization(image_bytes, mime_type, buildUnknownFields())
    }

    public companion object {
      /**
       * Reads and writes tag 1 as raw bytes and tag 2 as a string, and keeps any other tag as
       * unknown bytes.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ExistingCustomization> = object : ProtoAdapter<ExistingCustomization>(
        FieldEncoding.LENGTH_DELIMITED,
        ExistingCustomization::class,
        "type.googleapis.com/squareup.client.bizbank.GetCustomizationSettingsResponse.ExistingCustomization",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ExistingCustomization): Int {
          var size = value.unknownFields.size
          // A null image_bytes or mime_type adds nothing here, just as encode writes nothing for
          // it.
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.image_bytes)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ExistingCustomization) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.image_bytes)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ExistingCustomization {
          var image_bytes: ByteString? = null
          var mime_type: String? = null
          // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_bytes = ProtoAdapter.BYTES.decode(reader)
              2 -> mime_type = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExistingCustomization(image_bytes, mime_type, unknownFields)
        }

        // Only the unknown fields are cleared; image_bytes and mime_type are kept unchanged.
        override fun redact(value: ExistingCustomization): ExistingCustomization = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<ExistingCustomization> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Mutable mirror of the response fields. Each field starts null, and build hands the current
  // values plus the collected unknown fields to the constructor.
  public class Builder : Message.Builder<GetCustomizationSettingsResponse, Builder>() {
    @JvmField
    public var owner_name: String? = null

    @JvmField
    public var business_name: String? = null

    @JvmField
    public var min_ink_coverage: Float? = null

    @JvmField
    public var max_ink_coverage: Float? = null

    @JvmField
    public var existing_customization: ExistingCustomization? = null

    @JvmField
    public var idv_state: IdvState? = null

    @JvmField
    public var can_retry_idv: Boolean? = null

    @JvmField
    public var idv_needs_ssn: Boolean? = null

    @JvmField
    public var owner_address: GlobalAddress? = null

    @JvmField
    public var owner_birth_date: YearMonthDay? = null

    @JvmField
    public var ineligibility_reason: IneligibilityReason? = null

    /**
     * Each setter accepts null to clear its field and returns this, so calls can be chained.
     */
    public fun owner_name(owner_name: String?): Builder {
      this.owner_name = owner_name
      return this
    }

    public fun business_name(business_name: String?): Builder {
      this.business_name = business_name
      return this
    }

    public fun min_ink_coverage(min_ink_coverage: Float?): Builder {
      this.min_ink_coverage = min_ink_coverage
      return this
    }

    public fun max_ink_coverage(max_ink_coverage: Float?): Builder {
      this.max_ink_coverage = max_ink_coverage
      return this
    }

    public fun existing_customization(existing_customization: ExistingCustomization?): Builder {
      this.existing_customization = existing_customization
      return this
    }

    public fun idv_state(idv_state: IdvState?): Builder {
      this.idv_state = idv_state
      return this
    }

    public fun can_retry_idv(can_retry_idv: Boolean?): Builder {
      this.can_retry_idv = can_retry_idv
      return this
    }

    public fun idv_needs_ssn(idv_needs_ssn: Boolean?): Builder {
      this.idv_needs_ssn = idv_needs_ssn
      return this
    }

    public fun owner_address(owner_address: GlobalAddress?): Builder {
      this.owner_address = owner_address
      return this
    }

    public fun owner_birth_date(owner_birth_date: YearMonthDay?): Builder {
      this.owner_birth_date = owner_birth_date
      return this
    }

    public fun ineligibility_reason(ineligibility_reason: IneligibilityReason?): Builder {
      this.ineligibility_reason = ineligibility_reason
      return this
    }

    override fun build(): GetCustomizationSettingsResponse = GetCustomizationSettingsResponse(owner_name, business_name, min_ink_coverage, max_ink_coverage, existing_customization, idv_state, can_retry_idv, idv_needs_ssn, owner_address, owner_birth_date, ineligibility_reason, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomizationSettingsResponse> = object : ProtoAdapter<GetCustomizationSettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetCustomizationSettingsResponse::class,
      "type.googleapis.com/squareup.client.bizbank.GetCustomizationSettingsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetCustomizationSettingsResponse): Int {
        // Starts from the unknown-field byte count and adds each field's tagged size, with a null
        // field adding 0. This sum must match, field for field, what encode writes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.owner_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_name)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.min_ink_coverage)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.max_ink_coverage)
        size += ExistingCustomization.ADAPTER.encodedSizeWithTag(5, value.existing_customization)
        size += IdvState.ADAPTER.encodedSizeWithTag(6, value.idv_state)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_retry_idv)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.idv_needs_ssn)
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(9, value.owner_address)
        size += YearMonthDay.ADAPTER.encodedSizeWithTag(10, value.owner_birth_date)
        size += IneligibilityReason.ADAPTER.encodedSizeWithTag(11, value.ineligibility_reason)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCustomizationSettingsResponse) {
        // Fields are written in tag order 1 to 11, then the raw unknown bytes. A null field writes
        // nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.owner_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_name)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.min_ink_coverage)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.max_ink_coverage)
        ExistingCustomization.ADAPTER.encodeWithTag(writer, 5, value.existing_customization)
        IdvState.ADAPTER.encodeWithTag(writer, 6, value.idv_state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_retry_idv)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.idv_needs_ssn)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 9, value.owner_address)
        YearMonthDay.ADAPTER.encodeWithTag(writer, 10, value.owner_birth_date)
        IneligibilityReason.ADAPTER.encodeWithTag(writer, 11, value.ineligibility_reason)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCustomizationSettingsResponse {
        var owner_name: String? = null
        var business_name: String? = null
        var min_ink_coverage: Float? = null
        var max_ink_coverage: Float? = null
        var existing_customization: ExistingCustomization? = null
        var idv_state: IdvState? = null
        var can_retry_idv: Boolean? = null
        var idv_needs_ssn: Boolean? = null
        var owner_address: GlobalAddress? = null
        var owner_birth_date: YearMonthDay? = null
        var ineligibility_reason: IneligibilityReason? = null
        // Each tag assigns its local, so a repeated tag overwrites the earlier value, including
        // for the nested messages at tags 5, 9 and 10. Unlisted tags become unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> owner_name = ProtoAdapter.STRING.decode(reader)
            2 -> business_name = ProtoAdapter.STRING.decode(reader)
            3 -> min_ink_coverage = ProtoAdapter.FLOAT.decode(reader)
            4 -> max_ink_coverage = ProtoAdapter.FLOAT.decode(reader)
            5 -> existing_customization = ExistingCustomization.ADAPTER.decode(reader)
            // If IdvState.ADAPTER rejects the number, idv_state stays null and the raw number is
            // stored as a varint unknown field under tag 6, so encoding again still sends it.
            6 -> try {
              idv_state = IdvState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> can_retry_idv = ProtoAdapter.BOOL.decode(reader)
            8 -> idv_needs_ssn = ProtoAdapter.BOOL.decode(reader)
            9 -> owner_address = GlobalAddress.ADAPTER.decode(reader)
            10 -> owner_birth_date = YearMonthDay.ADAPTER.decode(reader)
            // Same rule for tag 11: fromValue doesn't map the value 3, so ineligibility_reason
            // stays null and tag 11 with value 3 is saved as a varint unknown field.
            11 -> try {
              ineligibility_reason = IneligibilityReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCustomizationSettingsResponse(owner_name, business_name, min_ink_coverage, max_ink_coverage, existing_customization, idv_state, can_retry_idv, idv_needs_ssn, owner_address, owner_birth_date, ineligibility_reason, unknownFields)
      }

      // The nested messages at tags 5, 9 and 10 are swapped for their own adapters' redacted
      // forms, and unknown fields are dropped. The names, ink coverage values, identity
      // verification fields and ineligibility_reason are carried over unchanged.
      override fun redact(value: GetCustomizationSettingsResponse): GetCustomizationSettingsResponse = value.copy(
        existing_customization = value.existing_customization?.let(ExistingCustomization.ADAPTER::redact),
        owner_address = value.owner_address?.let(GlobalAddress.ADAPTER::redact),
        owner_birth_date = value.owner_birth_date?.let(YearMonthDay.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetCustomizationSettingsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
