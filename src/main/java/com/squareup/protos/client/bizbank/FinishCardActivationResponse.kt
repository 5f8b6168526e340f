/*
 * Holds the response to a card activation in Wire's protobuf message form, with an optional result
 * code, card token and PIN-set flag, and converts it to and from proto2 bytes through ADAPTER. The
 * class stays immutable: changes go through newBuilder() or copy(), and Builder.build() makes a
 * fresh instance. ADAPTER's encode and decode handle the fields in tag order 1 to 3, and any bytes
 * it does not recognize are kept in unknownFields and written back out. CREATOR lets the same
 * adapter carry the message across Android Parcels.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class FinishCardActivationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.FinishCardActivationResponse${'$'}Result#ADAPTER"
  )
  public val result: Result? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val card_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public val is_pin_set: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FinishCardActivationResponse, FinishCardActivationResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The builder receives every field plus the unrecognized bytes, so calling build() on it
   * straight away gives a message equal to this one.
   */
  @Suppress("DEPRECATION")
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.card_token = card_token
    builder.is_pin_set = is_pin_set
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are part of equality, so two responses with identical fields but different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FinishCardActivationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (card_token != other.card_token) return false
    if (is_pin_set != other.is_pin_set) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; a hash
   * that really comes out as 0 is simply recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (card_token?.hashCode() ?: 0)
      result = result * 37 + (is_pin_set?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a response with only result set prints as
   * FinishCardActivationResponse{result=SUCCESS}; the token goes through Wire's sanitize before
   * printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (card_token != null) result += """card_token=${sanitize(card_token)}"""
    if (is_pin_set != null) result += """is_pin_set=$is_pin_set"""
    return result.joinToString(prefix = "FinishCardActivationResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this message's current value, including its unknown bytes.
   */
  public fun copy(
    result: Result? = this.result,
    card_token: String? = this.card_token,
    is_pin_set: Boolean? = this.is_pin_set,
    unknownFields: ByteString = this.unknownFields
  ): FinishCardActivationResponse = FinishCardActivationResponse(result, card_token, is_pin_set,
      unknownFields)

  /**
   * Each constant carries its protobuf number, which is what goes on the wire, not its ordinal.
   */
  public enum class Result(
    override val value: Int
  ) : WireEnum {
    SUCCESS(1),

    INTERNAL_FAILURE(2),

    ACTIVATION_TOKEN_INVALID(3),

    ACTIVATION_TOKEN_EXPIRED(4),

    INCORRECT_CARD_INFO(5);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
          Result::class,
          Syntax.PROTO_2
      ) {
        // Returning null here makes EnumAdapter throw EnumConstantNotFoundException, which decode
        // below catches.
        override fun fromValue(value: Int): Result? = Result.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Result? = when(value) {
        1 -> SUCCESS
        2 -> INTERNAL_FAILURE
        3 -> ACTIVATION_TOKEN_INVALID
        4 -> ACTIVATION_TOKEN_EXPIRED
        5 -> INCORRECT_CARD_INFO
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<FinishCardActivationResponse, Builder>() {
    @JvmField
    public var result: Result? = null

    @JvmField
    public var card_token: String? = null

    @JvmField
    public var is_pin_set: Boolean? = null

    public fun result(result: Result?): Builder {
      this.result = result
      return this
    }

    public fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    public fun is_pin_set(is_pin_set: Boolean?): Builder {
      this.is_pin_set = is_pin_set
      return this
    }

    /**
     * Nothing is required, so build() succeeds even when every field is null.
     */
    public override fun build(): FinishCardActivationResponse = FinishCardActivationResponse(
        result = result,
        card_token = card_token,
        is_pin_set = is_pin_set,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FinishCardActivationResponse> = object :
        ProtoAdapter<FinishCardActivationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FinishCardActivationResponse::class, 
      "type.googleapis.com/squareup.client.bizbank.FinishCardActivationResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay in step with encode; a null field adds zero bytes because encodedSizeWithTag
      // skips it, just as encodeWithTag writes nothing for it.
      override fun encodedSize(value: FinishCardActivationResponse): Int = 
        Result.ADAPTER.encodedSizeWithTag(1, value.result) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_token) +
        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_pin_set) +
        value.unknownFields.size

      // Writes known fields by tag, then the raw unknown bytes, so data from newer senders is
      // passed on intact.
      override fun encode(writer: ProtoWriter, value: FinishCardActivationResponse) {
        Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_pin_set)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FinishCardActivationResponse {
        var result: Result? = null
        var card_token: String? = null
        var is_pin_set: Boolean? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // addUnknownField and readUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized result number, for example 7, is not dropped: it is stored as an
            // unknown varint under tag 1, so re-encoding still emits 7 while result stays null.
            1 -> try { result = Result.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> card_token = ProtoAdapter.STRING.decode(reader)
            3 -> is_pin_set = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FinishCardActivationResponse(
          result = result,
          card_token = card_token,
          is_pin_set = is_pin_set,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; result, card_token and is_pin_set pass through
      // unchanged.
      override fun redact(value: FinishCardActivationResponse): FinishCardActivationResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read by encoding with ADAPTER, so a parcelled copy keeps its unknown
     * fields too.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<FinishCardActivationResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
