/*
 * Holds the reply to a two-factor code check as an immutable protobuf message with one optional
 * enum field, along with a builder, an adapter and a Parcelable creator. Decoding goes through
 * ADAPTER, which reads tag 1 through Result.ADAPTER. A number with no Result constant is kept as
 * an unknown varint field, and every other tag is kept as unknown bytes. encode writes tag 1 and
 * then those unknown bytes, so fields this class does not know survive a decode and re-encode.
 * hashCode is cached in the inherited hashCode field, where 0 means it has not been computed yet.
 */
package com.squareup.protos.client.bizbank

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
import okio.ByteString


/**
 * The outcome of checking a two-factor code.
 */
class VerifyTwoFactorAuthenticationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse${'$'}Result#ADAPTER",
  )
  @JvmField
  val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VerifyTwoFactorAuthenticationResponse, VerifyTwoFactorAuthenticationResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the single field and the preserved unknown bytes, so building an untouched builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in the comparison, so two replies with the same result but different
   * preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyTwoFactorAuthenticationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  /**
   * A null result folds in as 0, so a reply with no result hashes to unknownFields.hashCode() *
   * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. A null result prints VerifyTwoFactorAuthenticationResponse{}, and
   * VERIFIED prints VerifyTwoFactorAuthenticationResponse{result=VERIFIED}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "VerifyTwoFactorAuthenticationResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    result: Result? = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): VerifyTwoFactorAuthenticationResponse = VerifyTwoFactorAuthenticationResponse(result, unknownFields)

  /**
   * Mutable staging for one message; build() also attaches any unknown fields that were added to
   * the builder.
   */
  class Builder : Message.Builder<VerifyTwoFactorAuthenticationResponse, Builder>() {
    @JvmField
    var result: Result? = null

    fun result(result: Result?): Builder {
      this.result = result
      return this
    }

    override fun build(): VerifyTwoFactorAuthenticationResponse = VerifyTwoFactorAuthenticationResponse(result = result, unknownFields = buildUnknownFields())
  }

  /**
   * How the code check ended. Only the results the callers name.
   */
  enum class Result(
    override val value: Int
  ) : WireEnum {
    /**
     * Wire numbers start at 1 and there is no constant for 0, so a 0, or any number above 3, never
     * becomes a result.
     */
    VERIFIED(1),
    INVALID_TOKEN(2),
    EXPIRED_TOKEN(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
        Result::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to fromValue. A null from it makes the adapter throw
        // EnumConstantNotFoundException, which decode below catches.
        override fun fromValue(value: Int): Result? = Result.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Result? = when (value) {
        1 -> VERIFIED
        2 -> INVALID_TOKEN
        3 -> EXPIRED_TOKEN
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyTwoFactorAuthenticationResponse> = object : ProtoAdapter<VerifyTwoFactorAuthenticationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyTwoFactorAuthenticationResponse::class,
      "type.googleapis.com/squareup.client.bizbank.VerifyTwoFactorAuthenticationResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Has to match encode byte for byte: the tagged result plus the raw unknown bytes.
      override fun encodedSize(value: VerifyTwoFactorAuthenticationResponse): Int {
        var size = value.unknownFields.size
        size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      // Unknown bytes are written after tag 1, including any enum numbers that decode could not
      // map.
      override fun encode(writer: ProtoWriter, value: VerifyTwoFactorAuthenticationResponse) {
        Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerifyTwoFactorAuthenticationResponse {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped number such as 5 is kept as an unknown varint under tag 1 with value 5,
            // leaving result as it was, so re-encoding writes the 5 back out.
            1 -> try {
              result = Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyTwoFactorAuthenticationResponse(result = result, unknownFields = unknownFields)
      }

      // Keeps result and drops only the unknown bytes.
      override fun redact(value: VerifyTwoFactorAuthenticationResponse): VerifyTwoFactorAuthenticationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Must come after ADAPTER, which it is built from; parceling reuses this adapter's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyTwoFactorAuthenticationResponse> = AndroidMessage.newCreator<VerifyTwoFactorAuthenticationResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
