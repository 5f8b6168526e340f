/*
 * Holds a passport's country code, number and gender as a proto2 message and converts it to and
 * from the Wire binary format. The companion ADAPTER does the encoding work: encodedSize and
 * encode handle tags 1 to 3 in order and then the unknown fields, while decode gathers each tag
 * into locals and builds one instance at the end. Builder, copy and decode all create instances
 * through the same constructor. newBuilder carries unknown fields over, so a decode, edit and
 * encode cycle keeps bytes the schema does not define. CREATOR lets Android parcel the message
 * through ADAPTER.
 */
package squareup.onboard.activation.au.common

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
import squareup.onboard.activation.common.Gender

class Passport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val country_code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val number: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "squareup.onboard.activation.common.Gender#ADAPTER"
  )
  val gender: Gender? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Passport, Passport.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.country_code = country_code
    builder.number = number
    builder.gender = gender
    // Without this, build() on the returned builder would drop any unrecognised fields read from
    // the wire.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Passport) return false
    // Unknown fields count toward equality, so two passports with the same known values but
    // different unrecognised bytes are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (country_code != other.country_code) return false
    if (number != other.number) return false
    if (gender != other.gender) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means not yet computed, so a hash
    // that genuinely comes out as zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each field is folded in with multiplier 37, and a null field adds 0 at its step.
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (number?.hashCode() ?: 0)
      result = result * 37 + (gender?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a passport with no fields set prints as Passport{}.
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (number != null) result += """number=${sanitize(number)}"""
    if (gender != null) result += """gender=$gender"""
    return result.joinToString(prefix = "Passport{", separator = ", ", postfix = "}")
  }

  fun copy(
    country_code: String? = this.country_code,
    number: String? = this.number,
    gender: Gender? = this.gender,
    unknownFields: ByteString = this.unknownFields()
  ): Passport = Passport(country_code, number, gender, unknownFields)

  class Builder : Message.Builder<Passport, Builder>() {
    var country_code: String? = null

    var number: String? = null

    var gender: Gender? = null

    fun country_code(country_code: String?): Builder {
      this.country_code = country_code
      return this
    }

    fun number(number: String?): Builder {
      this.number = number
      return this
    }

    fun gender(gender: Gender?): Builder {
      this.gender = gender
      return this
    }

    override fun build(): Passport = Passport(
      country_code = country_code,
      number = number,
      gender = gender,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Passport> = object : ProtoAdapter<Passport>(
      FieldEncoding.LENGTH_DELIMITED,
      Passport::class,
      "type.googleapis.com/squareup.onboard.activation.au.common.Passport",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Passport): Int {
        // Unknown field bytes are counted because encode appends them as they are, and
        // encodedSizeWithTag adds nothing for a null field, which matches encode writing nothing
        // for it.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.number)
        size += Gender.ADAPTER.encodedSizeWithTag(3, value.gender)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Passport) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.number)
        Gender.ADAPTER.encodeWithTag(writer, 3, value.gender)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Passport {
        var country_code: String? = null
        var number: String? = null
        var gender: Gender? = null
        // forEachTag runs the lambda once per field read and returns the unknown fields gathered
        // along the way; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country_code = ProtoAdapter.STRING.decode(reader)
            2 -> number = ProtoAdapter.STRING.decode(reader)
            // A gender number that Gender does not define makes decode throw, and catching it
            // keeps the raw varint under tag 3 as an unknown field instead of failing the whole
            // message.
            3 -> try {
              gender = Gender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Passport(
          country_code = country_code,
          number = number,
          gender = gender,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields, and the country code, number and gender stay in the
      // result.
      override fun redact(value: Passport): Passport = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Passport> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
