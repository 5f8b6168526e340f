/*
 * Carries a call's outcome as two optional enums, Code and ConsentStatus, and converts it to and
 * from protobuf bytes and Android parcels through ADAPTER. Decoding tolerates enum numbers this
 * build does not know by keeping them as unknown fields, so they survive being read and written
 * again. Code maps between constants and wire numbers in both directions: value gives the number
 * and fromValue gives the constant.
 */
package com.squareup.protos.messenger.v2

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
import okio.ByteString

/**
 * The outcome of a messenger call, with the customer's consent when consent decided it.
 */
class Status(
  code: Code? = null,
  consent_status: ConsentStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Status, Status.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is null if the field was absent or carried a number that Code.fromValue does not map.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status\$Code#ADAPTER"
  )
  @JvmField
  val code: Code? = code

  /**
   * Tag 2 uses the same fallback to unknownFields when its number has no constant.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.ConsentStatus#ADAPTER"
  )
  @JvmField
  val consent_status: ConsentStatus? = consent_status

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.consent_status = consent_status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Status) return false
    if (unknownFields() != other.unknownFields()) return false
    if (code != other.code) return false
    if (consent_status != other.consent_status) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning unset. It is computed as unknownHash*37 +
   * codeHash, then multiplied by 37 and added to consentHash, with 0 standing in for each null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (consent_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only the fields that are set, so an empty Status prints as Status{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) result += """code=$code"""
    if (consent_status != null) result += """consent_status=$consent_status"""
    return result.joinToString(prefix = "Status{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Code? = this.code,
    consent_status: ConsentStatus? = this.consent_status,
    unknownFields: ByteString = this.unknownFields()
  ): Status = Status(code, consent_status, unknownFields)

  class Builder : Message.Builder<Status, Builder>() {
    @JvmField
    var code: Code? = null

    @JvmField
    var consent_status: ConsentStatus? = null

    fun code(code: Code?): Builder {
      this.code = code
      return this
    }

    fun consent_status(consent_status: ConsentStatus?): Builder {
      this.consent_status = consent_status
      return this
    }

    override fun build(): Status = Status(
      code = code,
      consent_status = consent_status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Status> = object : ProtoAdapter<Status>(
      FieldEncoding.LENGTH_DELIMITED,
      Status::class,
      "type.googleapis.com/squareup.messenger.v2.Status",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Status): Int {
        var size = value.unknownFields().size
        size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        size += ConsentStatus.ADAPTER.encodedSizeWithTag(2, value.consent_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Status) {
        Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        ConsentStatus.ADAPTER.encodeWithTag(writer, 2, value.consent_status)
        writer.writeBytes(value.unknownFields())
      }

      // Both fields are enums, so both branches catch EnumConstantNotFoundException. For example,
      // a tag 1 value of 7 leaves code null and records 7 as a varint under tag 1, which encode
      // later appends after the known fields.
      override fun decode(reader: ProtoReader): Status {
        var code: Code? = null
        var consent_status: ConsentStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              consent_status = ConsentStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Status(
          code = code,
          consent_status = consent_status,
          unknownFields = unknownFields
        )
      }

      // Neither field is hidden, so redaction only drops the unknown-field bytes.
      override fun redact(value: Status): Status = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Status> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant's value is its number on the wire. Renumbering a constant changes what existing
   * bytes decode to.
   */
  enum class Code(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_CODE(0),
    SUCCESS(1),
    CONSENT_DENIED(2),
    RATE_LIMITED(3),
    BLOCKED_BY_SELLER(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to fromValue below. A null return is what makes decoding throw
        // EnumConstantNotFoundException.
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      /**
       * Maps 0 to 4 to constants and any other number to null. A new constant needs a branch here
       * as well as an entry in the list above.
       */
      @JvmStatic
      fun fromValue(value: Int): Code? = when (value) {
        0 -> UNKNOWN_CODE
        1 -> SUCCESS
        2 -> CONSENT_DENIED
        3 -> RATE_LIMITED
        4 -> BLOCKED_BY_SELLER
        else -> null
      }
    }
  }
}
