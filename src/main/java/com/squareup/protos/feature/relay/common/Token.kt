/*
 * Token and its nested Type enum form a Wire protocol-buffer message holding an optional token
 * string and an optional Type classification, with Android Parcelable support. Values are built
 * through Builder or copy, and are immutable once constructed. The companion ADAPTER serializes
 * field 1 (string) and field 2 (enum varint), and carries any unrecognised tags in unknownFields.
 * Keeping those bytes lets a decode followed by an encode round-trip data this code does not
 * model. CREATOR reuses the same ADAPTER, so parcelling goes through the protobuf encoding.
 */
package com.squareup.protos.feature.relay.common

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Token(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.feature.relay.common.Token${'$'}Type#ADAPTER",
  )
  @JvmField
  val type: Type? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Token, Token.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields along with both fields, so newBuilder().build() yields a message equal to
   * this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    token: String? = this.token,
    type: Type? = this.type,
    unknownFields: ByteString = this.unknownFields
  ) = Token(token, type, unknownFields)

  /**
   * Unknown fields take part in equality, so two tokens with the same token and type are unequal
   * if they carry different unrecognised bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Token) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed". A message whose hash
   * really comes out as 0 is recomputed on every call, but the result is still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a Token with only type MERCHANT prints as "Token{type=MERCHANT}".
   * The token text goes through sanitize rather than being printed raw.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += """token=${sanitize(token)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Token{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Token, Builder>() {
    @JvmField
    var token: String? = null

    @JvmField
    var type: Type? = null

    fun token(token: String?): Builder = apply {
      this.token = token
    }

    fun type(type: Type?): Builder = apply {
      this.type = type
    }

    override fun build(): Token = Token(
      token = token,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's value is the integer written on the wire for field 2.
   */
  enum class Type(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),

    UNIT(1),

    MERCHANT(2),

    DEVICE_ID(3),

    ANONYMOUS_VISITOR(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Any integer outside 0..4, such as 7, gives null. The adapter reports that as
       * EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> UNIT
        2 -> MERCHANT
        3 -> DEVICE_ID
        4 -> ANONYMOUS_VISITOR
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Token> = object : ProtoAdapter<Token>(
      FieldEncoding.LENGTH_DELIMITED, 
      Token::class, 
      "type.googleapis.com/squareup.feature.relay.common.Token", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte-for-byte with encode. A null field adds 0 to the size, and the raw length
      // of unknownFields is added as is.
      override fun encodedSize(value: Token): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += Token.Type.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      // Writes field 1, then field 2, then the preserved unknown bytes, skipping null fields.
      override fun encode(writer: ProtoWriter, value: Token) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        Token.Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears more than once, the last value read wins. A tag 2 with an unrecognised
      // number, say 9, is kept as an unknown varint field, so re-encoding still emits it while
      // type stays null.
      override fun decode(reader: ProtoReader): Token {
        var token: String? = null
        var type: Token.Type? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              type = Token.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Token(
          token = token,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the token string is kept as is.
      override fun redact(value: Token): Token = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Token> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
