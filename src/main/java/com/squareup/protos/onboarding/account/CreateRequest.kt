/*
 * Holds the fields of an account creation request, from email and password to a captcha result,
 * and turns them into protobuf bytes and back through ADAPTER. Encoding writes each set field
 * under tags 1 to 8 and then replays any unknown bytes kept from decoding. Decoding collects
 * tagged values into locals and builds one immutable instance at the end. Out-of-range enum
 * numbers for country and captcha_type are kept as unknown fields instead of failing the decode.
 * copy is the way to derive changed values, and redact uses it to produce a version without the
 * password or unknown fields.
 */
package com.squareup.protos.onboarding.account

import com.squareup.protos.common.countries.Country
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every field is optional and null when absent; unknownFields holds the raw bytes of tags this
 * class does not know, so they survive a decode and encode round trip.
 */
class CreateRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val password: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  @JvmField
  val country: Country? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val zip_code: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val time_zone: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val recaptcha_verification: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.onboarding.account.CaptchaType#ADAPTER"
  )
  @JvmField
  val captcha_type: CaptchaType? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val recaptcha_action: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin instances have no builder: calling this throws AssertionError, and copy is used
   * instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRequest) return false
    // Unknown bytes are compared too, so two requests with equal fields but different unknown data
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (country != other.country) return false
    if (zip_code != other.zip_code) return false
    if (time_zone != other.time_zone) return false
    if (recaptcha_verification != other.recaptcha_verification) return false
    if (captcha_type != other.captcha_type) return false
    if (recaptcha_action != other.recaptcha_action) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, where 0 means not yet computed, so a hash that
    // happens to come out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 plus its hash, with null counting as 0, so the order of
      // fields affects the result.
      result = result * 37 + (email?.hashCode() ?: 0)
      result = result * 37 + (password?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (zip_code?.hashCode() ?: 0)
      result = result * 37 + (time_zone?.hashCode() ?: 0)
      result = result * 37 + (recaptcha_verification?.hashCode() ?: 0)
      result = result * 37 + (captcha_type?.hashCode() ?: 0)
      result = result * 37 + (recaptcha_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    email?.let { result += """email=${sanitize(it)}""" }
    // The password value is never printed; the mask only shows that it is set, while the other
    // strings pass through sanitize.
    password?.let { result += """password=██""" }
    country?.let { result += """country=$it""" }
    zip_code?.let { result += """zip_code=${sanitize(it)}""" }
    time_zone?.let { result += """time_zone=${sanitize(it)}""" }
    recaptcha_verification?.let { result += """recaptcha_verification=${sanitize(it)}""" }
    captcha_type?.let { result += """captcha_type=$it""" }
    recaptcha_action?.let { result += """recaptcha_action=${sanitize(it)}""" }
    // Only non-null fields appear; with only captcha_type set, the output is
    // CreateRequest{captcha_type=RECAPTCHA_ENTERPRISE_ANDROID}.
    return result.joinToString(prefix = "CreateRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, including unknownFields.
   */
  fun copy(
    email: String? = this.email,
    password: String? = this.password,
    country: Country? = this.country,
    zip_code: String? = this.zip_code,
    time_zone: String? = this.time_zone,
    recaptcha_verification: String? = this.recaptcha_verification,
    captcha_type: CaptchaType? = this.captcha_type,
    recaptcha_action: String? = this.recaptcha_action,
    unknownFields: ByteString = this.unknownFields
  ): CreateRequest = CreateRequest(email, password, country, zip_code, time_zone, recaptcha_verification, captcha_type, recaptcha_action, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateRequest> = object : ProtoAdapter<CreateRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateRequest::class,
      "type.googleapis.com/squareup.onboarding.account.CreateRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CreateRequest): Int {
        // Null fields add nothing; a string field adds one tag byte, a length prefix and its UTF-8
        // bytes, so email "ab" under tag 1 adds 1 + 1 + 2 = 4 bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
        size += Country.ADAPTER.encodedSizeWithTag(3, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.zip_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.time_zone)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.recaptcha_verification)
        size += CaptchaType.ADAPTER.encodedSizeWithTag(7, value.captcha_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.recaptcha_action)
        return size
      }

      // Writes fields in tag order, skipping nulls, and appends unknownFields last, so a decoded
      // message re-encodes with its unknown data after the known fields.
      override fun encode(writer: ProtoWriter, value: CreateRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        Country.ADAPTER.encodeWithTag(writer, 3, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.zip_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time_zone)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.recaptcha_verification)
        CaptchaType.ADAPTER.encodeWithTag(writer, 7, value.captcha_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recaptcha_action)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateRequest {
        var email: String? = null
        var password: String? = null
        var country: Country? = null
        var zip_code: String? = null
        var time_zone: String? = null
        var recaptcha_verification: String? = null
        var captcha_type: CaptchaType? = null
        var recaptcha_action: String? = null
        // forEachTag runs the block once per field and returns the bytes of every field passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> email = ProtoAdapter.STRING.decode(reader)
            2 -> password = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              country = Country.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number that Country does not know is kept as an unknown varint field under tag
              // 3, leaving country null but writing the number back on re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> zip_code = ProtoAdapter.STRING.decode(reader)
            5 -> time_zone = ProtoAdapter.STRING.decode(reader)
            6 -> recaptcha_verification = ProtoAdapter.STRING.decode(reader)
            7 -> try {
              captcha_type = CaptchaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The same holds for captcha_type: any value but 1 lands here and is kept as unknown
              // tag 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> recaptcha_action = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRequest(
          email = email,
          password = password,
          country = country,
          zip_code = zip_code,
          time_zone = time_zone,
          recaptcha_verification = recaptcha_verification,
          captcha_type = captcha_type,
          recaptcha_action = recaptcha_action,
          unknownFields = unknownFields
        )
      }

      // Keeps every field except password and drops the unknown bytes.
      override fun redact(value: CreateRequest): CreateRequest = value.copy(
        password = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
