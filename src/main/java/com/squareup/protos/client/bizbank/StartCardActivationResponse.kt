/*
 * Models an answer with no declared fields, so everything it holds sits in unknownFields as raw
 * bytes. ADAPTER reads every tag as unknown, and encode writes those bytes back untouched, so
 * fields from a newer server survive decoding and re-encoding. Builder, copy, equality, hashing
 * and the Parcel creator all carry only those bytes.
 */
package com.squareup.protos.client.bizbank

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

/**
 * The answer to [StartCardActivationRequest]; an accepted answer means the code was sent.
 */
public class StartCardActivationResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartCardActivationResponse, StartCardActivationResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The unknown bytes are the only state to carry over, so an untouched builder rebuilds an
    // equal response.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartCardActivationResponse) return false
    // This is the only comparison made: two empty responses are equal, while ones carrying
    // different unrecognised bytes are not.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The cached hash is just the hash of the unknown bytes, and a zero result is recomputed on
      // every call.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the text is StartCardActivationResponse{} whatever
    // unknown bytes are held.
    return result.joinToString(prefix = "StartCardActivationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields
  ): StartCardActivationResponse = StartCardActivationResponse(unknownFields)

  public class Builder : Message.Builder<StartCardActivationResponse, Builder>() {
    override fun build(): StartCardActivationResponse = StartCardActivationResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartCardActivationResponse> = object : ProtoAdapter<StartCardActivationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartCardActivationResponse::class,
      "type.googleapis.com/squareup.client.bizbank.StartCardActivationResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartCardActivationResponse): Int {
        // The encoded size is exactly the length of the stored unknown bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartCardActivationResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartCardActivationResponse {
        // With no known tags, every field read ends up in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return StartCardActivationResponse(unknownFields)
      }

      // Redaction drops all held bytes and leaves an empty response.
      override fun redact(value: StartCardActivationResponse): StartCardActivationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Follows ADAPTER because the Parcel creator works through that adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartCardActivationResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
