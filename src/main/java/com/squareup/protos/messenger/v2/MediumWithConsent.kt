/*
 * Pairs one medium with one consent status in an immutable proto2 message. Both fields are enum
 * values and may be null. The Builder, copy and ADAPTER.decode all end in the constructor. Unlike
 * plain fields, the decoder catches enum numbers that this code has no constant for. It keeps such
 * a number as an unknown varint field under the same tag, so the field reads as null but encode
 * writes the number out again. redact returns the enums unchanged and only clears the unknown
 * fields.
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
import okio.ByteString

/**
 * A medium of a customer and the customer's consent on it.
 */
class MediumWithConsent(
  medium: Medium? = null,
  consent_status: ConsentStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediumWithConsent, MediumWithConsent.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  @JvmField
  val medium: Medium? = medium

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.ConsentStatus#ADAPTER"
  )
  @JvmField
  val consent_status: ConsentStatus? = consent_status

  /**
   * Copies both enums and the unknown fields, so the builder can rebuild an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.medium = medium
    builder.consent_status = consent_status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediumWithConsent) return false
    // Unknown fields are compared as well. A message that kept an unrecognised medium number
    // therefore differs from one that has none, even if both medium fields are null.
    if (unknownFields() != other.unknownFields()) return false
    if (medium != other.medium) return false
    if (consent_status != other.consent_status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Enum hash codes are identity-based, so this hash is stable within one process but not
      // across runs.
      result = result * 37 + (medium?.hashCode() ?: 0)
      result = result * 37 + (consent_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Prints the enum constant's name, and omits a field that is null.
    if (medium != null) result += """medium=$medium"""
    if (consent_status != null) result += """consent_status=$consent_status"""
    return result.joinToString(prefix = "MediumWithConsent{", separator = ", ", postfix = "}")
  }

  fun copy(
    medium: Medium? = this.medium,
    consent_status: ConsentStatus? = this.consent_status,
    unknownFields: ByteString = this.unknownFields()
  ): MediumWithConsent = MediumWithConsent(medium, consent_status, unknownFields)

  class Builder : Message.Builder<MediumWithConsent, Builder>() {
    @JvmField
    var medium: Medium? = null

    @JvmField
    var consent_status: ConsentStatus? = null

    fun medium(medium: Medium?): Builder {
      this.medium = medium
      return this
    }

    fun consent_status(consent_status: ConsentStatus?): Builder {
      this.consent_status = consent_status
      return this
    }

    override fun build(): MediumWithConsent = MediumWithConsent(
      medium = medium,
      consent_status = consent_status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediumWithConsent> = object : ProtoAdapter<MediumWithConsent>(
      FieldEncoding.LENGTH_DELIMITED,
      MediumWithConsent::class,
      "type.googleapis.com/squareup.messenger.v2.MediumWithConsent",
      Syntax.PROTO_2,
      null
    ) {
      // A null enum adds 0 bytes. A medium number that was kept as unknown is counted through
      // unknownFields instead.
      override fun encodedSize(value: MediumWithConsent): Int {
        var size = value.unknownFields().size
        size += Medium.ADAPTER.encodedSizeWithTag(1, value.medium)
        size += ConsentStatus.ADAPTER.encodedSizeWithTag(2, value.consent_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MediumWithConsent) {
        Medium.ADAPTER.encodeWithTag(writer, 1, value.medium)
        ConsentStatus.ADAPTER.encodeWithTag(writer, 2, value.consent_status)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): MediumWithConsent {
        var medium: Medium? = null
        var consent_status: ConsentStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a medium number of 7 has no constant, so decode throws
            // EnumConstantNotFoundException. Medium then stays null, and 7 is kept under tag 1.
            1 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The number is kept as a varint under its original tag, so encode writes it back
              // after the known fields and the value is not lost.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              consent_status = ConsentStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Handles consent_status the same way as the medium above, under tag 2.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MediumWithConsent(
          medium = medium,
          consent_status = consent_status,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, so an unrecognised enum number kept there is removed
      // too.
      override fun redact(value: MediumWithConsent): MediumWithConsent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MediumWithConsent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
