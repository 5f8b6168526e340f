/*
 * Holds a request to send one message and converts it to and from protobuf bytes, Android parcels
 * and readable text. Each of the nine fields is optional: null means the field was absent, and it
 * is skipped on the wire. The companion ADAPTER drives encodedSize, encode and decode. Builder,
 * copy and newBuilder all lead back to the constructor, so adding a field means updating the
 * constructor, each of those methods and all three adapter methods with the same tag. Bytes for
 * tags this class does not know are kept in unknownFields and written back unchanged.
 */
package com.squareup.protos.messenger.v2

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
 * Sends a message to a customer, on a transcript or by seller, customer and medium.
 */
class SendMessageRequest(
  transcript_id: Long? = null,
  seller_key: String? = null,
  customer_token: String? = null,
  medium: Medium? = null,
  confirmed_consent: Boolean? = null,
  message: String? = null,
  idempotency_key: String? = null,
  speaker_type: Utterance.SpeakerType? = null,
  metadata: Utterance.Metadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SendMessageRequest, SendMessageRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is written as a varint int64 by ProtoAdapter.INT64. The tag here must match the one used
   * in encode and decode.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val transcript_id: Long? = transcript_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val seller_key: String? = seller_key

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_token: String? = customer_token

  /**
   * Tag 4 holds an enum. When the incoming number has no Medium constant, decode leaves this null
   * and keeps the raw number in unknownFields.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  @JvmField
  val medium: Medium? = medium

  /**
   * Tag 5 is a Boolean? so that an absent value and false stay distinct.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val confirmed_consent: Boolean? = confirmed_consent

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message: String? = message

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val idempotency_key: String? = idempotency_key

  /**
   * Tag 8 is an enum with the same unknown-number fallback as medium.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.messenger.v2.Utterance\$SpeakerType#ADAPTER"
  )
  @JvmField
  val speaker_type: Utterance.SpeakerType? = speaker_type

  /**
   * Tag 9 is a nested message. It is the only field redact rewrites, by passing it through its own
   * adapter's redact.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Utterance.Metadata? = metadata

  /**
   * Copies every field and the unknown-field bytes, so calling build() on the unchanged builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transcript_id = transcript_id
    builder.seller_key = seller_key
    builder.customer_token = customer_token
    builder.medium = medium
    builder.confirmed_consent = confirmed_consent
    builder.message = message
    builder.idempotency_key = idempotency_key
    builder.speaker_type = speaker_type
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown-field bytes take part in equality. Two requests with the same nine fields but
   * different unknown bytes are not equal, while reading the same bytes twice gives equal
   * messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMessageRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (transcript_id != other.transcript_id) return false
    if (seller_key != other.seller_key) return false
    if (customer_token != other.customer_token) return false
    if (medium != other.medium) return false
    if (confirmed_consent != other.confirmed_consent) return false
    if (message != other.message) return false
    if (idempotency_key != other.idempotency_key) return false
    if (speaker_type != other.speaker_type) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * super.hashCode acts as a cache in which 0 means not yet computed. The first call folds each
   * field in as result*37 + fieldHash, using 0 for null, and stores the result. A hash that
   * happens to come out as 0 is recomputed on every call. Because all fields are vals, the cached
   * value stays valid.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (seller_key?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (medium?.hashCode() ?: 0)
      result = result * 37 + (confirmed_consent?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (speaker_type?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order. With every field null the text is
   * SendMessageRequest{}. String fields pass through sanitize so that their commas or braces
   * cannot be mistaken for the separators around them.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    if (seller_key != null) result += """seller_key=${sanitize(seller_key)}"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    if (medium != null) result += """medium=$medium"""
    if (confirmed_consent != null) result += """confirmed_consent=$confirmed_consent"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (speaker_type != null) result += """speaker_type=$speaker_type"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "SendMessageRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new request instead of changing this one. Any argument left out keeps this message's
   * value, including unknownFields.
   */
  fun copy(
    transcript_id: Long? = this.transcript_id,
    seller_key: String? = this.seller_key,
    customer_token: String? = this.customer_token,
    medium: Medium? = this.medium,
    confirmed_consent: Boolean? = this.confirmed_consent,
    message: String? = this.message,
    idempotency_key: String? = this.idempotency_key,
    speaker_type: Utterance.SpeakerType? = this.speaker_type,
    metadata: Utterance.Metadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields()
  ): SendMessageRequest = SendMessageRequest(transcript_id, seller_key, customer_token, medium, confirmed_consent, message, idempotency_key, speaker_type, metadata, unknownFields)

  /**
   * Mutable holder for the same nine fields. Each setter returns the builder so calls can chain,
   * and build() freezes the current values into a new request.
   */
  class Builder : Message.Builder<SendMessageRequest, Builder>() {
    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var seller_key: String? = null

    @JvmField
    var customer_token: String? = null

    @JvmField
    var medium: Medium? = null

    @JvmField
    var confirmed_consent: Boolean? = null

    @JvmField
    var message: String? = null

    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var speaker_type: Utterance.SpeakerType? = null

    @JvmField
    var metadata: Utterance.Metadata? = null

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun seller_key(seller_key: String?): Builder {
      this.seller_key = seller_key
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    fun medium(medium: Medium?): Builder {
      this.medium = medium
      return this
    }

    fun confirmed_consent(confirmed_consent: Boolean?): Builder {
      this.confirmed_consent = confirmed_consent
      return this
    }

    fun message(message: String?): Builder {
      this.message = message
      return this
    }

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    fun speaker_type(speaker_type: Utterance.SpeakerType?): Builder {
      this.speaker_type = speaker_type
      return this
    }

    fun metadata(metadata: Utterance.Metadata?): Builder {
      this.metadata = metadata
      return this
    }

    // buildUnknownFields() supplies the bytes added through addUnknownFields, which is how
    // newBuilder keeps them across a round trip.
    override fun build(): SendMessageRequest = SendMessageRequest(
      transcript_id = transcript_id,
      seller_key = seller_key,
      customer_token = customer_token,
      medium = medium,
      confirmed_consent = confirmed_consent,
      message = message,
      idempotency_key = idempotency_key,
      speaker_type = speaker_type,
      metadata = metadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This single adapter is used for bytes, for the Parcelable CREATOR below, and wherever
     * another message nests this one. It is length-delimited because a nested message is written
     * as a byte length followed by its bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SendMessageRequest> = object : ProtoAdapter<SendMessageRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SendMessageRequest::class,
      "type.googleapis.com/squareup.messenger.v2.SendMessageRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up to exactly what encode writes. Each encodedSizeWithTag returns 0 for a null
      // field, matching encode writing nothing for it, and the unknown bytes appended at the end
      // are counted too.
      override fun encodedSize(value: SendMessageRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.transcript_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.seller_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_token)
        size += Medium.ADAPTER.encodedSizeWithTag(4, value.medium)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.confirmed_consent)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.message)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.idempotency_key)
        size += Utterance.SpeakerType.ADAPTER.encodedSizeWithTag(8, value.speaker_type)
        size += Utterance.Metadata.ADAPTER.encodedSizeWithTag(9, value.metadata)
        return size
      }

      // Writes the known fields in tag order 1 to 9, then appends the raw unknown-field bytes, so
      // unrecognised tags always come after the known ones.
      override fun encode(writer: ProtoWriter, value: SendMessageRequest) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transcript_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seller_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customer_token)
        Medium.ADAPTER.encodeWithTag(writer, 4, value.medium)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.confirmed_consent)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.idempotency_key)
        Utterance.SpeakerType.ADAPTER.encodeWithTag(writer, 8, value.speaker_type)
        Utterance.Metadata.ADAPTER.encodeWithTag(writer, 9, value.metadata)
        writer.writeBytes(value.unknownFields())
      }

      // forEachTag reads tags until the message ends and runs the when block for each one. It
      // returns the bytes of every field handed to readUnknownField or addUnknownField. Each
      // branch reassigns its variable, so a tag seen twice keeps its last value.
      override fun decode(reader: ProtoReader): SendMessageRequest {
        var transcript_id: Long? = null
        var seller_key: String? = null
        var customer_token: String? = null
        var medium: Medium? = null
        var confirmed_consent: Boolean? = null
        var message: String? = null
        var idempotency_key: String? = null
        var speaker_type: Utterance.SpeakerType? = null
        var metadata: Utterance.Metadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transcript_id = ProtoAdapter.INT64.decode(reader)
            2 -> seller_key = ProtoAdapter.STRING.decode(reader)
            3 -> customer_token = ProtoAdapter.STRING.decode(reader)
            // Example: if tag 4 carries a number with no Medium constant, decode throws
            // EnumConstantNotFoundException. The catch leaves medium null and stores that number
            // as a varint under tag 4 in unknownFields, so encode later writes it back unchanged.
            4 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> confirmed_consent = ProtoAdapter.BOOL.decode(reader)
            6 -> message = ProtoAdapter.STRING.decode(reader)
            7 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            8 -> try {
              speaker_type = Utterance.SpeakerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> metadata = Utterance.Metadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendMessageRequest(
          transcript_id = transcript_id,
          seller_key = seller_key,
          customer_token = customer_token,
          medium = medium,
          confirmed_consent = confirmed_consent,
          message = message,
          idempotency_key = idempotency_key,
          speaker_type = speaker_type,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and metadata passed through its own redact.
      // Every other field, including the message text, is kept as it is.
      override fun redact(value: SendMessageRequest): SendMessageRequest = value.copy(
        metadata = value.metadata?.let(Utterance.Metadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the request travel in an Android Parcel, encoded and decoded through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
