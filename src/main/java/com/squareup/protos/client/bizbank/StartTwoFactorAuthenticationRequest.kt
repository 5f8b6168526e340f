/*
 * Holds a two-factor request kind and an optional card token as an immutable proto2 message,
 * together with the adapter that converts it to and from wire bytes and an Android Parcelable
 * creator built on that adapter. Decoding fills tag 1 and tag 2 and collects every other tag into
 * unknownFields, along with any enum number it does not recognise. Encoding writes tag 1, then tag
 * 2, then those unknown bytes, so a decode-then-encode round trip keeps data this code cannot
 * read. The nested enum and its adapter are also used by VerifyTwoFactorAuthenticationRequest.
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
 * Starts a two-factor check: a code is sent to the seller before what the check guards is shown or changed.
 */
class StartTwoFactorAuthenticationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest${'$'}TwoFactorAuthenticationRequestType#ADAPTER",
  )
  @JvmField
  val request_type: TwoFactorAuthenticationRequestType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val card_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<StartTwoFactorAuthenticationRequest, StartTwoFactorAuthenticationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with both fields and the unknown bytes, so calling build() on an untouched
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_type = request_type
    builder.card_token = card_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartTwoFactorAuthenticationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_type != other.request_type) return false
    if (card_token != other.card_token) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. Fields
   * fold in as result*37 plus each hash, and null counts as 0. With an unknown-bytes hash of 1, a
   * type hash of 2 and a token hash of 3, the result is (1*37+2)*37+3 = 1446. A total that happens
   * to be 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (card_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes never are. The token goes through sanitize,
   * so commas or braces inside it cannot be read as field separators.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_type != null) result += """request_type=${request_type}"""
    if (card_token != null) result += """card_token=${sanitize(card_token)}"""
    return result.joinToString(prefix = "StartTwoFactorAuthenticationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(card_token = null) keeps request_type and
   * the unknown bytes.
   */
  fun copy(
    request_type: TwoFactorAuthenticationRequestType? = this.request_type,
    card_token: String? = this.card_token,
    unknownFields: ByteString = this.unknownFields,
  ): StartTwoFactorAuthenticationRequest = StartTwoFactorAuthenticationRequest(request_type, card_token, unknownFields)

  class Builder : Message.Builder<StartTwoFactorAuthenticationRequest, Builder>() {
    @JvmField
    var request_type: TwoFactorAuthenticationRequestType? = null

    @JvmField
    var card_token: String? = null

    fun request_type(request_type: TwoFactorAuthenticationRequestType?): Builder {
      this.request_type = request_type
      return this
    }

    fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    override fun build(): StartTwoFactorAuthenticationRequest = StartTwoFactorAuthenticationRequest(request_type = request_type, card_token = card_token, unknownFields = buildUnknownFields())
  }

  /**
   * What the two-factor check guards.
   */
  enum class TwoFactorAuthenticationRequestType(
    override val value: Int
  ) : WireEnum {
    SHOW_PRIVATE_CARD_DATA(1),
    SHOW_DIRECT_DEPOSIT_ACCOUNT_NUMBER(2),
    RESET_PASSCODE(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TwoFactorAuthenticationRequestType> = object : EnumAdapter<TwoFactorAuthenticationRequestType>(
        TwoFactorAuthenticationRequestType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): TwoFactorAuthenticationRequestType? = TwoFactorAuthenticationRequestType.fromValue(value)
      }

      /**
       * Maps a wire number to its constant. Any other number, such as 0 or 4, yields null, and the
       * enum adapter then throws EnumConstantNotFoundException during decode.
       */
      @JvmStatic
      fun fromValue(value: Int): TwoFactorAuthenticationRequestType? = when (value) {
        1 -> SHOW_PRIVATE_CARD_DATA
        2 -> SHOW_DIRECT_DEPOSIT_ACCOUNT_NUMBER
        3 -> RESET_PASSCODE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited proto2 adapter. The type URL names the message when it is packed inside a
     * protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StartTwoFactorAuthenticationRequest> = object : ProtoAdapter<StartTwoFactorAuthenticationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartTwoFactorAuthenticationRequest::class,
      "type.googleapis.com/squareup.client.bizbank.StartTwoFactorAuthenticationRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds 0 here and writes nothing in encode, so this size matches what encode
      // emits: the unknown bytes plus each present field with its tag.
      override fun encodedSize(value: StartTwoFactorAuthenticationRequest): Int {
        var size = value.unknownFields.size
        size += TwoFactorAuthenticationRequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartTwoFactorAuthenticationRequest) {
        TwoFactorAuthenticationRequestType.ADAPTER.encodeWithTag(writer, 1, value.request_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartTwoFactorAuthenticationRequest {
        var request_type: TwoFactorAuthenticationRequestType? = null
        var card_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside 1..3 does not fail the decode. It is kept as a varint unknown
            // field under tag 1, request_type stays null, and re-encoding sends the number back.
            1 -> try {
              request_type = TwoFactorAuthenticationRequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> card_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartTwoFactorAuthenticationRequest(request_type = request_type, card_token = card_token, unknownFields = unknownFields)
      }

      // Only the unknown bytes are dropped here; request_type and card_token are kept unchanged.
      override fun redact(value: StartTwoFactorAuthenticationRequest): StartTwoFactorAuthenticationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StartTwoFactorAuthenticationRequest> = AndroidMessage.newCreator<StartTwoFactorAuthenticationRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
