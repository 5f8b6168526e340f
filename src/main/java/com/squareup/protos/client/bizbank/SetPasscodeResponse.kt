/*
 * Reports the outcome of a passcode change as one optional enum field, result, at tag 1. The
 * nested Result enum maps the wire numbers 1 to 3 to constants, and its ADAPTER turns any other
 * number into an exception that decode catches. An unrecognised number therefore leaves result
 * null and survives in unknownFields. The outer ADAPTER, Builder, copy and CREATOR follow the same
 * shape as the other messages: unknown bytes count in equals and hashCode, are written after the
 * known field, and are dropped by redact.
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
 * Whether the card's PIN was set, and if not, why.
 */
public class SetPasscodeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.SetPasscodeResponse${'$'}Result#ADAPTER"
  )
  @JvmField
  public val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetPasscodeResponse, SetPasscodeResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetPasscodeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // Inside this method, result is the local hash accumulator, so the message field is reached as
    // this.result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // this.result names the field because the local list is also called result; a null outcome is
    // left out of the text.
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "SetPasscodeResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    result: Result? = this.result,
    unknownFields: ByteString = this.unknownFields
  ): SetPasscodeResponse = SetPasscodeResponse(result, unknownFields)

  /** The outcome of setting a PIN. */
  public enum class Result(
    override val value: Int
  ) : WireEnum {
    // Each constant's value is its wire number; fromValue below must list the same numbers, or
    // decode would treat a missing one as unknown.
    SUCCESS(1),
    FAILED(2),
    FAILED_WEAK_PASSCODE(3);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
        Result::class,
        Syntax.PROTO_2
      ) {
        // EnumAdapter calls this for each decoded number, and a null return makes it throw
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): Result? = Result.fromValue(value)
      }

      /**
       * Returns null for 0, negatives and anything above 3; for example, fromValue(4) is null and
       * fromValue(3) is FAILED_WEAK_PASSCODE.
       */
      @JvmStatic
      public fun fromValue(value: Int): Result? = when (value) {
        1 -> SUCCESS
        2 -> FAILED
        3 -> FAILED_WEAK_PASSCODE
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<SetPasscodeResponse, Builder>() {
    @JvmField
    public var result: Result? = null

    public fun result(result: Result?): Builder {
      this.result = result
      return this
    }

    override fun build(): SetPasscodeResponse = SetPasscodeResponse(result, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetPasscodeResponse> = object : ProtoAdapter<SetPasscodeResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SetPasscodeResponse::class,
      "type.googleapis.com/squareup.client.bizbank.SetPasscodeResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetPasscodeResponse): Int {
        var size = value.unknownFields.size
        // A SUCCESS result adds 2 bytes, 1 key byte plus the varint 1; a null result adds 0.
        size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetPasscodeResponse) {
        Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetPasscodeResponse {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown enum number is kept as an unknown field, so re-encoding sends it back.
            1 -> try {
              result = Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Writes e.value back under tag 1 as a VARINT, the form enums take on the wire;
              // result is left as it was, null unless an earlier tag 1 held a known value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SetPasscodeResponse(result, unknownFields)
      }

      // The outcome is kept and only the unknown bytes go, which also removes any unrecognised
      // enum number saved by decode.
      override fun redact(value: SetPasscodeResponse): SetPasscodeResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetPasscodeResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
