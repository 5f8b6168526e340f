/*
 * Reports the outcome of an activation-code check as one optional enum field, together with the
 * enum, its adapter and the message adapter. The enum maps wire numbers 1 to 5 onto constants.
 * During decode, a number outside that range is kept in unknownFields instead of in result, so a
 * decoded message can have result null while its bytes still record a value. Builder, copy and
 * CREATOR follow the same pattern as the other messages here.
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

/**
 * Whether the activation code was right, and if not, why.
 */
public class VerifyCardActivationTokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse${'$'}Result#ADAPTER"
  )
  @JvmField
  public val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerifyCardActivationTokenResponse, VerifyCardActivationTokenResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyCardActivationTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  /**
   * The local variable result shadows the property, so the field must be read as this.result;
   * dropping the qualifier would hash the running integer instead.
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
   * Here the local list is named result, so this.result is again needed to reach the enum field.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "VerifyCardActivationTokenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments are passed by position, so the constructor must keep result before the unknown
   * bytes.
   */
  public fun copy(
    result: Result? = this.result,
    unknownFields: ByteString = this.unknownFields
  ): VerifyCardActivationTokenResponse = VerifyCardActivationTokenResponse(result, unknownFields)

  /** The outcome of checking an activation code. */
  public enum class Result(
    override val value: Int
  ) : WireEnum {
    // The numbers in parentheses are the values sent on the wire and returned by value, not the
    // ordinals. Any new constant also needs a branch in fromValue.
    VERIFIED(1),
    INVALID_TOKEN(2),
    EXPIRED_TOKEN(3),
    USED(4),
    FAILED(5);

    public companion object {
      /**
       * The enum adapter writes value as a varint and relies on fromValue to map it back.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
        Result::class,
        Syntax.PROTO_2
      ) {
        override fun fromValue(value: Int): Result? = Result.fromValue(value)
      }

      /**
       * Any number other than 1 to 5, for example 0 or 6, gives null, which makes the adapter
       * throw EnumConstantNotFoundException.
       */
      @JvmStatic
      public fun fromValue(value: Int): Result? = when (value) {
        1 -> VERIFIED
        2 -> INVALID_TOKEN
        3 -> EXPIRED_TOKEN
        4 -> USED
        5 -> FAILED
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<VerifyCardActivationTokenResponse, Builder>() {
    @JvmField
    public var result: Result? = null

    public fun result(result: Result?): Builder {
      this.result = result
      return this
    }

    override fun build(): VerifyCardActivationTokenResponse = VerifyCardActivationTokenResponse(result, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerifyCardActivationTokenResponse> = object : ProtoAdapter<VerifyCardActivationTokenResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyCardActivationTokenResponse::class,
      "type.googleapis.com/squareup.client.bizbank.VerifyCardActivationTokenResponse",
      Syntax.PROTO_2,
      null
    ) {
      // A present result costs two bytes for the values 1 to 5: one for the tag-1 key and one for
      // the varint. For example, USED adds 2.
      override fun encodedSize(value: VerifyCardActivationTokenResponse): Int {
        var size = value.unknownFields.size
        size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VerifyCardActivationTokenResponse) {
        Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 overwrites the earlier result, so the last one read wins.
      override fun decode(reader: ProtoReader): VerifyCardActivationTokenResponse {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown enum number is kept as an unknown field, so re-encoding sends it back.
            1 -> try {
              result = Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyCardActivationTokenResponse(result, unknownFields)
      }

      // Only the unknown bytes are cleared, because the result is not marked redacted.
      override fun redact(value: VerifyCardActivationTokenResponse): VerifyCardActivationTokenResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<VerifyCardActivationTokenResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
