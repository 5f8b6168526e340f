/*
 * Carries a captcha failure record made of an api_key string and a FailureType, each optional.
 * FailureType maps its one named case to the number 1 and back, and its adapter rejects every
 * other number, which decode catches and keeps as an unknown tag-2 field. ADAPTER writes api_key,
 * then failure_type, then any unknown bytes, and reads the fields back in any order.
 * CreateResponse.Error embeds this message and calls ADAPTER to encode, decode and redact it.
 */
package com.squareup.protos.onboarding.account

import com.squareup.protos.common.countries.Country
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Both fields default to null, and unknownFields keeps the bytes of tags not listed here.
 */
class RecaptchaFailure(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val api_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.onboarding.account.RecaptchaFailure${'$'}FailureType#ADAPTER"
  )
  @JvmField
  val failure_type: RecaptchaFailure.FailureType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecaptchaFailure, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin code derives changed values with copy; this builder accessor only throws
   * AssertionError.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecaptchaFailure) return false
    if (unknownFields != other.unknownFields) return false
    if (api_key != other.api_key) return false
    if (failure_type != other.failure_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in the base class; a computed 0 cannot be told apart
    // from unset and is recomputed next time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (api_key?.hashCode() ?: 0)
      result = result * 37 + (failure_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // api_key goes through sanitize before printing, unlike failure_type, which prints its enum
    // name.
    api_key?.let { result += """api_key=${sanitize(it)}""" }
    failure_type?.let { result += """failure_type=$it""" }
    return result.joinToString(prefix = "RecaptchaFailure{", separator = ", ", postfix = "}")
  }

  fun copy(
    api_key: String? = this.api_key,
    failure_type: RecaptchaFailure.FailureType? = this.failure_type,
    unknownFields: ByteString = this.unknownFields
  ): RecaptchaFailure = RecaptchaFailure(api_key, failure_type, unknownFields)

  /**
   * The numbers are fixed by the wire format; renumbering a case would change how stored or sent
   * bytes decode.
   */
  enum class FailureType(override val value: Int) : WireEnum {
    CAPTCHA_RESPONSE_REQUIRED(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FailureType> = ProtoAdapter_FailureType()

      @JvmStatic
      fun fromValue(value: Int): FailureType? = when (value) {
        1 -> CAPTCHA_RESPONSE_REQUIRED
        else -> null
      }
    }

    private class ProtoAdapter_FailureType : EnumAdapter<FailureType>(FailureType::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): FailureType? = FailureType.fromValue(value)
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecaptchaFailure> = object : ProtoAdapter<RecaptchaFailure>(
      FieldEncoding.LENGTH_DELIMITED,
      RecaptchaFailure::class,
      "type.googleapis.com/squareup.onboarding.account.RecaptchaFailure",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: RecaptchaFailure): Int {
        // With api_key "ab" and failure_type set, the size is (1 + 1 + 2) + (1 + 1) = 6 bytes,
        // plus any unknown bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.api_key)
        size += RecaptchaFailure.FailureType.ADAPTER.encodedSizeWithTag(2, value.failure_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecaptchaFailure) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.api_key)
        RecaptchaFailure.FailureType.ADAPTER.encodeWithTag(writer, 2, value.failure_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RecaptchaFailure {
        var api_key: String? = null
        var failure_type: RecaptchaFailure.FailureType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> api_key = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              failure_type = RecaptchaFailure.FailureType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised failure number, say 5, leaves failure_type null and is stored as
              // varint field 2, so re-encoding writes 5 again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RecaptchaFailure(
          api_key = api_key,
          failure_type = failure_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; api_key and failure_type carry over unchanged.
      override fun redact(value: RecaptchaFailure): RecaptchaFailure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
