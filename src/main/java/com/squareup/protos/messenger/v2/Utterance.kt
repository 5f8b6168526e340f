/*
 * Models one transcript message together with the business records it can point at, and converts
 * all of them between objects, protobuf bytes and Android parcels. Utterance holds scalar fields,
 * enum fields, a nested Metadata and a repeated list of attachments; Metadata in turn holds one
 * optional Coupon, CheckoutLink, Order, Invoice and Estimate, each of which carries a Money
 * amount. Each type's companion ADAPTER is the path to and from bytes: encode writes tags in
 * ascending order and appends unknown bytes, decode accepts tags in any order, and nested types
 * are handled by calling the nested ADAPTER. Every message is immutable; changes go through copy
 * or a Builder, and both keep unknown fields.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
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
 * One message of a transcript, with what it is about (an order, an invoice, a coupon...).
 */
class Utterance(
  id: Long? = null,
  text: String? = null,
  spoken_at_millis: Long? = null,
  medium: Medium? = null,
  transcript_id: Long? = null,
  speaker_type: SpeakerType? = null,
  send_status: SendStatus? = null,
  metadata: Metadata? = null,
  attachments: List<Attachment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Utterance, Utterance.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1, a varint: an id of 150 costs one tag byte and two value bytes, and any negative id
   * takes ten value bytes because INT64 is not zigzag-encoded.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val id: Long? = id

  /**
   * Tag 2, UTF-8 behind a length prefix: "hi" costs one tag byte, one length byte and two text
   * bytes; toString prints it through sanitize.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val text: String? = text

  /**
   * Tag 3, a signed 64-bit millisecond value written as given, with the same varint cost rules as
   * id.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val spoken_at_millis: Long? = spoken_at_millis

  /**
   * Tag 4; decode leaves this unchanged when Medium.ADAPTER can't map the number on the wire, and
   * keeps that number among the unknown fields instead.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  @JvmField
  val medium: Medium? = medium

  /**
   * Tag 5, encoded exactly like id.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val transcript_id: Long? = transcript_id

  /**
   * Tag 6; only the numbers 0 to 4 become a SpeakerType, anything else is kept as an unknown
   * varint under tag 6 and leaves this field as it was.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.messenger.v2.Utterance\$SpeakerType#ADAPTER"
  )
  @JvmField
  val speaker_type: SpeakerType? = speaker_type

  /**
   * Tag 7, same rule as speaker_type with SendStatus numbers 0 to 4.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.messenger.v2.Utterance\$SendStatus#ADAPTER"
  )
  @JvmField
  val send_status: SendStatus? = send_status

  /**
   * Tag 8, a nested message written with its own length prefix; a second tag 8 on the wire
   * replaces the first rather than merging with it.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Metadata? = metadata

  /**
   * Tag 9, repeated: every attachment is written as its own tag 9 record, so no count is stored
   * and wire order is list order. Whatever list arrives, from a Builder, copy or decode, goes
   * through immutableCopyOf with the field name.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.messenger.v2.Attachment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  /**
   * Hands every field, the attachments list and the unknown fields to a fresh builder, so build()
   * on an untouched builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.text = text
    builder.spoken_at_millis = spoken_at_millis
    builder.medium = medium
    builder.transcript_id = transcript_id
    builder.speaker_type = speaker_type
    builder.send_status = send_status
    builder.metadata = metadata
    builder.attachments = attachments
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Utterance) return false
    // Unknown fields count for equality, so two utterances with identical known fields differ when
    // only one kept an unread tag.
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (text != other.text) return false
    if (spoken_at_millis != other.spoken_at_millis) return false
    if (medium != other.medium) return false
    if (transcript_id != other.transcript_id) return false
    if (speaker_type != other.speaker_type) return false
    if (send_status != other.send_status) return false
    if (metadata != other.metadata) return false
    // List equality is element by element and order-sensitive: the same two attachments in swapped
    // order make the utterances unequal.
    if (attachments != other.attachments) return false
    return true
  }

  /**
   * The result is cached in the base class field; 0 marks it as not computed, so a hash that
   * genuinely comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0, in wrapping
      // Int arithmetic. Example: unknown hash h, id 1 and every other field unset gives (h*37 + 1)
      // * 37^8 + 1, the final 1 being the empty list's hash.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (spoken_at_millis?.hashCode() ?: 0)
      result = result * 37 + (medium?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (speaker_type?.hashCode() ?: 0)
      result = result * 37 + (send_status?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + attachments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Lists only set fields in declaration order, joined by ", " inside Utterance{...}: id 5 with
    // nothing else set prints Utterance{id=5}, and a message with nothing set prints Utterance{}.
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    // Strings pass through sanitize, which escapes commas, brackets, braces and backslashes so a
    // text value cannot pass for extra fields; numbers, enums and nested messages use their own
    // toString.
    if (text != null) result += """text=${sanitize(text)}"""
    if (spoken_at_millis != null) result += """spoken_at_millis=$spoken_at_millis"""
    if (medium != null) result += """medium=$medium"""
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    if (speaker_type != null) result += """speaker_type=$speaker_type"""
    if (send_status != null) result += """send_status=$send_status"""
    if (metadata != null) result += """metadata=$metadata"""
    // An empty list is skipped the same way a null field is.
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    return result.joinToString(prefix = "Utterance{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value; the result is built by the constructor
   * again, so attachments go through immutableCopyOf once more.
   */
  fun copy(
    id: Long? = this.id,
    text: String? = this.text,
    spoken_at_millis: Long? = this.spoken_at_millis,
    medium: Medium? = this.medium,
    transcript_id: Long? = this.transcript_id,
    speaker_type: SpeakerType? = this.speaker_type,
    send_status: SendStatus? = this.send_status,
    metadata: Metadata? = this.metadata,
    attachments: List<Attachment> = this.attachments,
    unknownFields: ByteString = this.unknownFields()
  ): Utterance = Utterance(id, text, spoken_at_millis, medium, transcript_id, speaker_type, send_status, metadata, attachments, unknownFields)

  /**
   * Mutable counterpart of Utterance with one public field per message field; each setter returns
   * the builder so calls can be chained before build().
   */
  class Builder : Message.Builder<Utterance, Builder>() {
    @JvmField
    var id: Long? = null

    @JvmField
    var text: String? = null

    @JvmField
    var spoken_at_millis: Long? = null

    @JvmField
    var medium: Medium? = null

    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var speaker_type: SpeakerType? = null

    @JvmField
    var send_status: SendStatus? = null

    @JvmField
    var metadata: Metadata? = null

    // Starts as an empty list, so a builder whose attachments were never set builds a message with
    // no attachments rather than a null list.
    @JvmField
    var attachments: List<Attachment> = emptyList()

    // Like the other scalar and enum setters, stores the value unchecked; passing null clears the
    // field so it is not written.
    fun id(id: Long?): Builder {
      this.id = id
      return this
    }

    fun text(text: String?): Builder {
      this.text = text
      return this
    }

    fun spoken_at_millis(spoken_at_millis: Long?): Builder {
      this.spoken_at_millis = spoken_at_millis
      return this
    }

    fun medium(medium: Medium?): Builder {
      this.medium = medium
      return this
    }

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun speaker_type(speaker_type: SpeakerType?): Builder {
      this.speaker_type = speaker_type
      return this
    }

    fun send_status(send_status: SendStatus?): Builder {
      this.send_status = send_status
      return this
    }

    fun metadata(metadata: Metadata?): Builder {
      this.metadata = metadata
      return this
    }

    fun attachments(attachments: List<Attachment>): Builder {
      // Rejects a list that contains a null element before storing it, which matters for callers
      // from Java, where the element type does not forbid null.
      checkElementsNotNull(attachments)
      this.attachments = attachments
      return this
    }

    // Passes the current values plus the unknown fields added to this builder, for example through
    // newBuilder, to the constructor.
    override fun build(): Utterance = Utterance(
      id = id,
      text = text,
      spoken_at_millis = spoken_at_millis,
      medium = medium,
      transcript_id = transcript_id,
      speaker_type = speaker_type,
      send_status = send_status,
      metadata = metadata,
      attachments = attachments,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The bridge between Utterance and protobuf bytes: a length-delimited proto2 message named by
     * a type URL in the form google.protobuf.Any uses.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Utterance> = object : ProtoAdapter<Utterance>(
      FieldEncoding.LENGTH_DELIMITED,
      Utterance::class,
      "type.googleapis.com/squareup.messenger.v2.Utterance",
      Syntax.PROTO_2,
      null
    ) {
      // Starts from the unknown bytes' length and adds one term per field; encodedSizeWithTag
      // returns 0 for null, so unset fields cost nothing. The total must match what encode writes,
      // because an enclosing message writes it as this message's length prefix.
      override fun encodedSize(value: Utterance): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.spoken_at_millis)
        size += Medium.ADAPTER.encodedSizeWithTag(4, value.medium)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.transcript_id)
        size += SpeakerType.ADAPTER.encodedSizeWithTag(6, value.speaker_type)
        size += SendStatus.ADAPTER.encodedSizeWithTag(7, value.send_status)
        size += Metadata.ADAPTER.encodedSizeWithTag(8, value.metadata)
        // The repeated adapter adds, per attachment, one tag byte, a length prefix and the
        // element's bytes; an empty list adds 0.
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(9, value.attachments)
        return size
      }

      // Writes only non-null fields, in ascending tag order, each through the same adapter
      // encodedSize used.
      override fun encode(writer: ProtoWriter, value: Utterance) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.spoken_at_millis)
        Medium.ADAPTER.encodeWithTag(writer, 4, value.medium)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.transcript_id)
        SpeakerType.ADAPTER.encodeWithTag(writer, 6, value.speaker_type)
        SendStatus.ADAPTER.encodeWithTag(writer, 7, value.send_status)
        Metadata.ADAPTER.encodeWithTag(writer, 8, value.metadata)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.attachments)
        // Unknown bytes already carry their own tags and go last, so re-encoding a decoded message
        // may move them behind the known fields without changing their content.
        writer.writeBytes(value.unknownFields())
      }

      // Starts every field as null and attachments as an empty mutable list, then fills them as
      // tags arrive in wire order; a scalar tag seen twice keeps the later value, and each tag 9
      // appends.
      override fun decode(reader: ProtoReader): Utterance {
        var id: Long? = null
        var text: String? = null
        var spoken_at_millis: Long? = null
        var medium: Medium? = null
        var transcript_id: Long? = null
        var speaker_type: SpeakerType? = null
        var send_status: SendStatus? = null
        var metadata: Metadata? = null
        val attachments = mutableListOf<Attachment>()
        // forEachTag reads until this message's bytes end and returns what readUnknownField and
        // addUnknownField collected during the loop as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> spoken_at_millis = ProtoAdapter.INT64.decode(reader)
            // Medium.ADAPTER throws EnumConstantNotFoundException for an unmapped number; the
            // catch writes that number back under tag 4 as a varint so a later encode still emits
            // it.
            4 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> transcript_id = ProtoAdapter.INT64.decode(reader)
            6 -> try {
              // Example: wire value 7 for tag 6 has no SpeakerType, so fromValue gives null, the
              // adapter throws, speaker_type keeps its earlier value (null unless a previous tag 6
              // set it) and 7 is kept as unknown tag 6.
              speaker_type = SpeakerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              // Same recovery for SendStatus numbers outside 0 to 4.
              send_status = SendStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 8 replaces the whole metadata decoded earlier.
            8 -> metadata = Metadata.ADAPTER.decode(reader)
            // Each tag 9 record decodes to one attachment appended at the end, keeping wire order.
            9 -> attachments.add(Attachment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed straight to the constructor, which runs it through
        // immutableCopyOf.
        return Utterance(
          id = id,
          text = text,
          spoken_at_millis = spoken_at_millis,
          medium = medium,
          transcript_id = transcript_id,
          speaker_type = speaker_type,
          send_status = send_status,
          metadata = metadata,
          attachments = attachments,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose metadata and every attachment pass through their own redact and whose
      // unknown bytes are empty; id, text and the other scalar and enum fields are copied
      // unchanged.
      override fun redact(value: Utterance): Utterance = value.copy(
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android rebuilds an Utterance from a Parcel through this creator, which decodes the
     * parcelled bytes with ADAPTER, so parcels follow the same tag rules as decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Utterance> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed stream version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Speaker kinds keyed by value, the number that actually goes on the wire; reordering constants
   * leaves the encoding unchanged, changing a number does not.
   */
  enum class SpeakerType(
    override val value: Int
  ) : WireEnum {
    /**
     * A regular constant: a field set to it is written like any other value and is not equal to
     * null.
     */
    UNKNOWN_SPEAKER_TYPE(0),
    SERVICE(1),
    MERCHANT(2),
    BOT(3),
    CUSTOMER(4),
    ;

    companion object {
      /**
       * Encodes a constant as a varint of its value and decodes through fromValue below; a null
       * from fromValue is what makes decode throw EnumConstantNotFoundException.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SpeakerType> = object : EnumAdapter<SpeakerType>(
        SpeakerType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): SpeakerType? = SpeakerType.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 4 back to constants; any other number, such as 5 or -1, gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): SpeakerType? = when (value) {
        0 -> UNKNOWN_SPEAKER_TYPE
        1 -> SERVICE
        2 -> MERCHANT
        3 -> BOT
        4 -> CUSTOMER
        else -> null
      }
    }
  }

  /**
   * Delivery states keyed by their wire numbers, handled exactly like SpeakerType.
   */
  enum class SendStatus(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_SEND_STATUS(0),
    PENDING(1),
    SENT(2),
    FAILED(3),
    BLOCKED(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SendStatus> = object : EnumAdapter<SendStatus>(
        SendStatus::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): SendStatus? = SendStatus.fromValue(value)
      }

      /**
       * Numbers outside 0 to 4 give null, which Utterance's decode turns into an unknown tag 7.
       */
      @JvmStatic
      fun fromValue(value: Int): SendStatus? = when (value) {
        0 -> UNKNOWN_SEND_STATUS
        1 -> PENDING
        2 -> SENT
        3 -> FAILED
        4 -> BLOCKED
        else -> null
      }
    }
  }

  /**
   * What an utterance is about, and how the app handles it.
   */
  class Metadata(
    client_id: String? = null,
    soft_deleted: Boolean? = null,
    dialogue_conversation_token: String? = null,
    coupon: Metadata.Coupon? = null,
    checkout_link: Metadata.CheckoutLink? = null,
    order: Metadata.Order? = null,
    invoice: Metadata.Invoice? = null,
    estimate: Metadata.Estimate? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 1, a string printed through sanitize; its format is not checked here.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val client_id: String? = client_id

    /**
     * Tag 2, three-state: null writes nothing, while false is still written as two bytes (tag and
     * a 0 varint), so an explicit false stays distinct from unset after a round trip.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val soft_deleted: Boolean? = soft_deleted

    /**
     * Tag 3, an opaque string carried and compared as is.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val dialogue_conversation_token: String? = dialogue_conversation_token

    /**
     * Tags 4 to 8 each hold one optional nested message; the code does not require exactly one of
     * them, so several can be set together.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Coupon#ADAPTER"
    )
    @JvmField
    val coupon: Metadata.Coupon? = coupon

    /**
     * Tag 5; its type field has its own fallback for unknown link kinds.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$CheckoutLink#ADAPTER"
    )
    @JvmField
    val checkout_link: Metadata.CheckoutLink? = checkout_link

    /**
     * Tag 6; like the other nested fields, compared by its own equals and redacted by its own
     * adapter.
     */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Order#ADAPTER"
    )
    @JvmField
    val order: Metadata.Order? = order

    /**
     * Tag 7; InvoiceEvent numbers that can't be mapped are kept inside the Invoice's own unknown
     * fields, not these.
     */
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Invoice#ADAPTER"
    )
    @JvmField
    val invoice: Metadata.Invoice? = invoice

    /**
     * Tag 8, the highest known tag, so any tag from 9 up is kept as unknown bytes.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Estimate#ADAPTER"
    )
    @JvmField
    val estimate: Metadata.Estimate? = estimate

    /**
     * Shares the nested message references with the builder; they have only val fields, so sharing
     * them cannot change this message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.client_id = client_id
      builder.soft_deleted = soft_deleted
      builder.dialogue_conversation_token = dialogue_conversation_token
      builder.coupon = coupon
      builder.checkout_link = checkout_link
      builder.order = order
      builder.invoice = invoice
      builder.estimate = estimate
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Metadata) return false
      // Unknown bytes first, then each field; nested messages compare through their own equals,
      // making the check deep.
      if (unknownFields() != other.unknownFields()) return false
      if (client_id != other.client_id) return false
      if (soft_deleted != other.soft_deleted) return false
      if (dialogue_conversation_token != other.dialogue_conversation_token) return false
      if (coupon != other.coupon) return false
      if (checkout_link != other.checkout_link) return false
      if (order != other.order) return false
      if (invoice != other.invoice) return false
      if (estimate != other.estimate) return false
      return true
    }

    /**
     * Same cached scheme as Utterance.hashCode. Example: unknown hash h and only soft_deleted =
     * true gives (h*37*37 + 1231) * 37^6, since Boolean true hashes to 1231.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (client_id?.hashCode() ?: 0)
        result = result * 37 + (soft_deleted?.hashCode() ?: 0)
        result = result * 37 + (dialogue_conversation_token?.hashCode() ?: 0)
        result = result * 37 + (coupon?.hashCode() ?: 0)
        result = result * 37 + (checkout_link?.hashCode() ?: 0)
        result = result * 37 + (order?.hashCode() ?: 0)
        result = result * 37 + (invoice?.hashCode() ?: 0)
        result = result * 37 + (estimate?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The two strings go through sanitize; nested messages print their own braces, so the whole
     * tree appears on one line.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_id != null) result += """client_id=${sanitize(client_id)}"""
      if (soft_deleted != null) result += """soft_deleted=$soft_deleted"""
      if (dialogue_conversation_token != null) result += """dialogue_conversation_token=${sanitize(dialogue_conversation_token)}"""
      if (coupon != null) result += """coupon=$coupon"""
      if (checkout_link != null) result += """checkout_link=$checkout_link"""
      if (order != null) result += """order=$order"""
      if (invoice != null) result += """invoice=$invoice"""
      if (estimate != null) result += """estimate=$estimate"""
      return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    /**
     * copy(order = newOrder) swaps the order and leaves the other four nested messages, the
     * scalars and the unknown fields as they were.
     */
    fun copy(
      client_id: String? = this.client_id,
      soft_deleted: Boolean? = this.soft_deleted,
      dialogue_conversation_token: String? = this.dialogue_conversation_token,
      coupon: Metadata.Coupon? = this.coupon,
      checkout_link: Metadata.CheckoutLink? = this.checkout_link,
      order: Metadata.Order? = this.order,
      invoice: Metadata.Invoice? = this.invoice,
      estimate: Metadata.Estimate? = this.estimate,
      unknownFields: ByteString = this.unknownFields()
    ): Metadata = Metadata(client_id, soft_deleted, dialogue_conversation_token, coupon, checkout_link, order, invoice, estimate, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and by callers assembling Metadata field by field;
     * every setter returns the builder.
     */
    class Builder : Message.Builder<Metadata, Builder>() {
      @JvmField
      var client_id: String? = null

      @JvmField
      var soft_deleted: Boolean? = null

      @JvmField
      var dialogue_conversation_token: String? = null

      @JvmField
      var coupon: Metadata.Coupon? = null

      @JvmField
      var checkout_link: Metadata.CheckoutLink? = null

      @JvmField
      var order: Metadata.Order? = null

      @JvmField
      var invoice: Metadata.Invoice? = null

      @JvmField
      var estimate: Metadata.Estimate? = null

      fun client_id(client_id: String?): Builder {
        this.client_id = client_id
        return this
      }

      fun soft_deleted(soft_deleted: Boolean?): Builder {
        this.soft_deleted = soft_deleted
        return this
      }

      fun dialogue_conversation_token(dialogue_conversation_token: String?): Builder {
        this.dialogue_conversation_token = dialogue_conversation_token
        return this
      }

      fun coupon(coupon: Metadata.Coupon?): Builder {
        this.coupon = coupon
        return this
      }

      fun checkout_link(checkout_link: Metadata.CheckoutLink?): Builder {
        this.checkout_link = checkout_link
        return this
      }

      fun order(order: Metadata.Order?): Builder {
        this.order = order
        return this
      }

      fun invoice(invoice: Metadata.Invoice?): Builder {
        this.invoice = invoice
        return this
      }

      fun estimate(estimate: Metadata.Estimate?): Builder {
        this.estimate = estimate
        return this
      }

      // Any field may still be null; the constructor stores the values and the builder's unknown
      // fields without further checks.
      override fun build(): Metadata = Metadata(
        client_id = client_id,
        soft_deleted = soft_deleted,
        dialogue_conversation_token = dialogue_conversation_token,
        coupon = coupon,
        checkout_link = checkout_link,
        order = order,
        invoice = invoice,
        estimate = estimate,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited proto2 adapter for Metadata, named by its nested type URL and used by
       * Utterance for tag 8.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
        FieldEncoding.LENGTH_DELIMITED,
        Metadata::class,
        "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata",
        Syntax.PROTO_2,
        null
      ) {
        // Each nested term already includes its tag byte and length prefix, so the total equals
        // the bytes encode writes.
        override fun encodedSize(value: Metadata): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id)
          // A set BOOL always costs two bytes, one tag byte and a single 0 or 1 byte.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.soft_deleted)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.dialogue_conversation_token)
          size += Metadata.Coupon.ADAPTER.encodedSizeWithTag(4, value.coupon)
          size += Metadata.CheckoutLink.ADAPTER.encodedSizeWithTag(5, value.checkout_link)
          size += Metadata.Order.ADAPTER.encodedSizeWithTag(6, value.order)
          size += Metadata.Invoice.ADAPTER.encodedSizeWithTag(7, value.invoice)
          size += Metadata.Estimate.ADAPTER.encodedSizeWithTag(8, value.estimate)
          return size
        }

        // Writes tags 1 to 8 in order, skipping nulls, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Metadata) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.soft_deleted)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dialogue_conversation_token)
          Metadata.Coupon.ADAPTER.encodeWithTag(writer, 4, value.coupon)
          Metadata.CheckoutLink.ADAPTER.encodeWithTag(writer, 5, value.checkout_link)
          Metadata.Order.ADAPTER.encodeWithTag(writer, 6, value.order)
          Metadata.Invoice.ADAPTER.encodeWithTag(writer, 7, value.invoice)
          Metadata.Estimate.ADAPTER.encodeWithTag(writer, 8, value.estimate)
          writer.writeBytes(value.unknownFields())
        }

        // No enum fields live at this level, so there are no catch blocks; unknown enum numbers
        // inside the nested messages are handled by their own adapters.
        override fun decode(reader: ProtoReader): Metadata {
          var client_id: String? = null
          var soft_deleted: Boolean? = null
          var dialogue_conversation_token: String? = null
          var coupon: Metadata.Coupon? = null
          var checkout_link: Metadata.CheckoutLink? = null
          var order: Metadata.Order? = null
          var invoice: Metadata.Invoice? = null
          var estimate: Metadata.Estimate? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> client_id = ProtoAdapter.STRING.decode(reader)
              2 -> soft_deleted = ProtoAdapter.BOOL.decode(reader)
              3 -> dialogue_conversation_token = ProtoAdapter.STRING.decode(reader)
              // A repeated tag 4 replaces the earlier coupon, and tags 5 to 8 behave the same way.
              4 -> coupon = Metadata.Coupon.ADAPTER.decode(reader)
              5 -> checkout_link = Metadata.CheckoutLink.ADAPTER.decode(reader)
              6 -> order = Metadata.Order.ADAPTER.decode(reader)
              7 -> invoice = Metadata.Invoice.ADAPTER.decode(reader)
              8 -> estimate = Metadata.Estimate.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Metadata(
            client_id = client_id,
            soft_deleted = soft_deleted,
            dialogue_conversation_token = dialogue_conversation_token,
            coupon = coupon,
            checkout_link = checkout_link,
            order = order,
            invoice = invoice,
            estimate = estimate,
            unknownFields = unknownFields
          )
        }

        // Redacts each of the five nested messages through its adapter and empties unknown bytes;
        // client_id, soft_deleted and dialogue_conversation_token are copied unchanged.
        override fun redact(value: Metadata): Metadata = value.copy(
          coupon = value.coupon?.let(Metadata.Coupon.ADAPTER::redact),
          checkout_link = value.checkout_link?.let(Metadata.CheckoutLink.ADAPTER::redact),
          order = value.order?.let(Metadata.Order.ADAPTER::redact),
          invoice = value.invoice?.let(Metadata.Invoice.ADAPTER::redact),
          estimate = value.estimate?.let(Metadata.Estimate.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel creator decoding through ADAPTER, as for Utterance.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Metadata> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Link kinds keyed by wire number; CheckoutLink.type holds one of them.
     */
    enum class CheckoutLinkType(
      override val value: Int
    ) : WireEnum {
      CHECKOUT_LINK_TYPE_UNRECOGNIZED(0),
      PAYMENT_LINK(1),
      ITEM_LINK(2),
      ONE_TIME_LINK(3),
      DONATION_LINK(4),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutLinkType> = object : EnumAdapter<CheckoutLinkType>(
          CheckoutLinkType::class,
          Syntax.PROTO_2,
          null
        ) {
          override fun fromValue(value: Int): CheckoutLinkType? = CheckoutLinkType.fromValue(value)
        }

        /**
         * Numbers 0 to 4 map to constants and anything else gives null, which CheckoutLink's
         * decode keeps as unknown tag 1.
         */
        @JvmStatic
        fun fromValue(value: Int): CheckoutLinkType? = when (value) {
          0 -> CHECKOUT_LINK_TYPE_UNRECOGNIZED
          1 -> PAYMENT_LINK
          2 -> ITEM_LINK
          3 -> ONE_TIME_LINK
          4 -> DONATION_LINK
          else -> null
        }
      }
    }

    /**
     * A coupon sent to the customer: an amount or a percentage off, until it expires.
     */
    class Coupon(
      id: String? = null,
      code: String? = null,
      amount: Money? = null,
      percentage: Int? = null,
      name: String? = null,
      expiration_millis: Long? = null,
      url: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Coupon, Coupon.Builder>(ADAPTER, unknownFields) {

      /**
       * Tag 1, a string id, printed through sanitize like the other strings of the coupon.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val id: String? = id

      /**
       * Tag 2, a string stored as given, with no format or length check.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val code: String? = code

      /**
       * Tag 3, a nested Money message; it sits beside percentage in tag 4 and the code allows
       * both, either or neither to be set.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount: Money? = amount

      /**
       * Tag 4, INT32 with no range check: 15 costs two bytes in all, while a negative value is
       * sign-extended to ten value bytes.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      @JvmField
      val percentage: Int? = percentage

      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val name: String? = name

      /**
       * Tag 6, a 64-bit millisecond value stored as given; it is not compared with the current
       * time here.
       */
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val expiration_millis: Long? = expiration_millis

      /**
       * Tag 7, a string neither parsed nor validated here.
       */
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val url: String? = url

      /**
       * Copies all seven fields and the unknown bytes, so an untouched builder builds an equal
       * coupon.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.code = code
        builder.amount = amount
        builder.percentage = percentage
        builder.name = name
        builder.expiration_millis = expiration_millis
        builder.url = url
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coupon) return false
        // Unknown bytes first, then the seven fields in order; amount compares through Money's
        // equals.
        if (unknownFields() != other.unknownFields()) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (amount != other.amount) return false
        if (percentage != other.percentage) return false
        if (name != other.name) return false
        if (expiration_millis != other.expiration_millis) return false
        if (url != other.url) return false
        return true
      }

      /**
       * Cached like the other messages. Example: unknown hash h with only percentage = 15 gives
       * (h*37^4 + 15) * 37^3, because the fields before it add 0 and Int 15 hashes to 15.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (code?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (expiration_millis?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Example: code SAVE10 and percentage 10 print as Coupon{code=SAVE10, percentage=10}; unset
       * fields are left out.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (code != null) result += """code=${sanitize(code)}"""
        if (amount != null) result += """amount=$amount"""
        if (percentage != null) result += """percentage=$percentage"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (expiration_millis != null) result += """expiration_millis=$expiration_millis"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "Coupon{", separator = ", ", postfix = "}")
      }

      /**
       * Arguments left out keep this coupon's values, so copy(url = null) only clears the link.
       */
      fun copy(
        id: String? = this.id,
        code: String? = this.code,
        amount: Money? = this.amount,
        percentage: Int? = this.percentage,
        name: String? = this.name,
        expiration_millis: Long? = this.expiration_millis,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields()
      ): Coupon = Coupon(id, code, amount, percentage, name, expiration_millis, url, unknownFields)

      /**
       * Mutable counterpart of Coupon; each setter stores its value unchecked and returns the
       * builder.
       */
      class Builder : Message.Builder<Coupon, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var code: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var percentage: Int? = null

        @JvmField
        var name: String? = null

        @JvmField
        var expiration_millis: Long? = null

        @JvmField
        var url: String? = null

        fun id(id: String?): Builder {
          this.id = id
          return this
        }

        fun code(code: String?): Builder {
          this.code = code
          return this
        }

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        fun percentage(percentage: Int?): Builder {
          this.percentage = percentage
          return this
        }

        fun name(name: String?): Builder {
          this.name = name
          return this
        }

        fun expiration_millis(expiration_millis: Long?): Builder {
          this.expiration_millis = expiration_millis
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        // Builds with the current values and the unknown fields added to this builder.
        override fun build(): Coupon = Coupon(
          id = id,
          code = code,
          amount = amount,
          percentage = percentage,
          name = name,
          expiration_millis = expiration_millis,
          url = url,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for Coupon, reached from Metadata's tag 4.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Coupon> = object : ProtoAdapter<Coupon>(
          FieldEncoding.LENGTH_DELIMITED,
          Coupon::class,
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Coupon",
          Syntax.PROTO_2,
          null
        ) {
          // Example: a coupon with only percentage 15 and no unknown bytes totals 2, one tag byte
          // plus one value byte.
          override fun encodedSize(value: Coupon): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.amount)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.percentage)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.expiration_millis)
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.url)
            return size
          }

          // Writes tags 1 to 7 in order, skipping nulls, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Coupon) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
            Money.ADAPTER.encodeWithTag(writer, 3, value.amount)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.percentage)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.expiration_millis)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.url)
            writer.writeBytes(value.unknownFields())
          }

          // No enum fields, so every tag is read directly; an unexpected tag such as 9 goes to
          // readUnknownField and survives a re-encode.
          override fun decode(reader: ProtoReader): Coupon {
            var id: String? = null
            var code: String? = null
            var amount: Money? = null
            var percentage: Int? = null
            var name: String? = null
            var expiration_millis: Long? = null
            var url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> code = ProtoAdapter.STRING.decode(reader)
                3 -> amount = Money.ADAPTER.decode(reader)
                4 -> percentage = ProtoAdapter.INT32.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                6 -> expiration_millis = ProtoAdapter.INT64.decode(reader)
                7 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Coupon(
              id = id,
              code = code,
              amount = amount,
              percentage = percentage,
              name = name,
              expiration_millis = expiration_millis,
              url = url,
              unknownFields = unknownFields
            )
          }

          // Only amount is redacted, through Money.ADAPTER; id, code, name, url and the numbers
          // are copied unchanged, and unknown bytes are cleared.
          override fun redact(value: Coupon): Coupon = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcel creator decoding through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * A link the customer pays through.
     */
    class CheckoutLink(
      type: Metadata.CheckoutLinkType? = null,
      title: String? = null,
      url: String? = null,
      amount: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<CheckoutLink, CheckoutLink.Builder>(ADAPTER, unknownFields) {

      /**
       * Tag 1; a number CheckoutLinkType.fromValue can't map leaves this as it was and is kept as
       * unknown tag 1.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$CheckoutLinkType#ADAPTER"
      )
      @JvmField
      val type: Metadata.CheckoutLinkType? = type

      /**
       * Tag 2, a string sanitized in toString.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val title: String? = title

      /**
       * Tag 3, a string neither parsed nor validated here.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val url: String? = url

      /**
       * Tag 4, a nested Money message and the only field redact changes.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount: Money? = amount

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.title = title
        builder.url = url
        builder.amount = amount
        builder.addUnknownFields(unknownFields())
        return builder
      }

      /**
       * Unknown bytes first, then type, title, url and amount in order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckoutLink) return false
        if (unknownFields() != other.unknownFields()) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (amount != other.amount) return false
        return true
      }

      /**
       * Cached hash; type adds its enum hashCode, which is the default identity hash of the
       * constant and so can differ between runs, unlike its wire value.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (title?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * title and url are sanitized; type prints as its constant name, e.g. type=PAYMENT_LINK.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (amount != null) result += """amount=$amount"""
        return result.joinToString(prefix = "CheckoutLink{", separator = ", ", postfix = "}")
      }

      /**
       * Arguments left out keep this link's values.
       */
      fun copy(
        type: Metadata.CheckoutLinkType? = this.type,
        title: String? = this.title,
        url: String? = this.url,
        amount: Money? = this.amount,
        unknownFields: ByteString = this.unknownFields()
      ): CheckoutLink = CheckoutLink(type, title, url, amount, unknownFields)

      /**
       * Mutable counterpart of CheckoutLink; setters return the builder for chaining.
       */
      class Builder : Message.Builder<CheckoutLink, Builder>() {
        @JvmField
        var type: Metadata.CheckoutLinkType? = null

        @JvmField
        var title: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var amount: Money? = null

        fun type(type: Metadata.CheckoutLinkType?): Builder {
          this.type = type
          return this
        }

        fun title(title: String?): Builder {
          this.title = title
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        // Builds with the current values and the builder's unknown fields.
        override fun build(): CheckoutLink = CheckoutLink(
          type = type,
          title = title,
          url = url,
          amount = amount,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for CheckoutLink, reached from Metadata's tag 5.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutLink> = object : ProtoAdapter<CheckoutLink>(
          FieldEncoding.LENGTH_DELIMITED,
          CheckoutLink::class,
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.CheckoutLink",
          Syntax.PROTO_2,
          null
        ) {
          // An enum costs a tag byte plus the varint of its value: PAYMENT_LINK, value 1, adds two
          // bytes.
          override fun encodedSize(value: CheckoutLink): Int {
            var size = value.unknownFields().size
            size += Metadata.CheckoutLinkType.ADAPTER.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
            size += Money.ADAPTER.encodedSizeWithTag(4, value.amount)
            return size
          }

          // Writes tags 1 to 4 in order, skipping nulls, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: CheckoutLink) {
            Metadata.CheckoutLinkType.ADAPTER.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            Money.ADAPTER.encodeWithTag(writer, 4, value.amount)
            writer.writeBytes(value.unknownFields())
          }

          // Fields start null and take the last value read for each tag.
          override fun decode(reader: ProtoReader): CheckoutLink {
            var type: Metadata.CheckoutLinkType? = null
            var title: String? = null
            var url: String? = null
            var amount: Money? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Example: wire value 9 has no CheckoutLinkType, so the adapter throws, type keeps
                // its prior value and 9 is written back as unknown varint tag 1.
                1 -> try {
                  type = Metadata.CheckoutLinkType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> url = ProtoAdapter.STRING.decode(reader)
                4 -> amount = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return CheckoutLink(
              type = type,
              title = title,
              url = url,
              amount = amount,
              unknownFields = unknownFields
            )
          }

          // Only amount is redacted; title and url are copied as they are, and unknown bytes are
          // cleared.
          override fun redact(value: CheckoutLink): CheckoutLink = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutLink> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * An order of the customer and what happened to it.
     */
    class Order(
      amount: Money? = null,
      num_items: Int? = null,
      event: Metadata.Order.OrderEvent? = null,
      url: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Order, Order.Builder>(ADAPTER, unknownFields) {

      /**
       * Tag 1, a nested Money message and the only field redact changes.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount: Money? = amount

      /**
       * Tag 2, an INT32 item count stored as given; a set 0 is written and differs from null.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      @JvmField
      val num_items: Int? = num_items

      /**
       * Tag 3, a single OrderEvent; unknown numbers fall back to unknown tag 3 on decode.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Order\$OrderEvent#ADAPTER"
      )
      @JvmField
      val event: Metadata.Order.OrderEvent? = event

      /**
       * Tag 4, a string sanitized in toString and not validated here.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val url: String? = url

      /**
       * Copies the four fields and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.num_items = num_items
        builder.event = event
        builder.url = url
        builder.addUnknownFields(unknownFields())
        return builder
      }

      /**
       * Unknown bytes first, then amount, num_items, event and url.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        if (unknownFields() != other.unknownFields()) return false
        if (amount != other.amount) return false
        if (num_items != other.num_items) return false
        if (event != other.event) return false
        if (url != other.url) return false
        return true
      }

      /**
       * Cached hash in the shared 37-multiplier scheme; event adds its enum hashCode.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (num_items?.hashCode() ?: 0)
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Example: num_items 3 and event ORDER_SHIPPED print as Order{num_items=3,
       * event=ORDER_SHIPPED}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (amount != null) result += """amount=$amount"""
        if (num_items != null) result += """num_items=$num_items"""
        if (event != null) result += """event=$event"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
      }

      /**
       * Arguments left out keep this order's values, so copy(event = ORDER_SHIPPED) changes only
       * the event.
       */
      fun copy(
        amount: Money? = this.amount,
        num_items: Int? = this.num_items,
        event: Metadata.Order.OrderEvent? = this.event,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields()
      ): Order = Order(amount, num_items, event, url, unknownFields)

      /**
       * Mutable counterpart of Order; setters store values unchecked and return the builder.
       */
      class Builder : Message.Builder<Order, Builder>() {
        @JvmField
        var amount: Money? = null

        @JvmField
        var num_items: Int? = null

        @JvmField
        var event: Metadata.Order.OrderEvent? = null

        @JvmField
        var url: String? = null

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        fun num_items(num_items: Int?): Builder {
          this.num_items = num_items
          return this
        }

        fun event(event: Metadata.Order.OrderEvent?): Builder {
          this.event = event
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        override fun build(): Order = Order(
          amount = amount,
          num_items = num_items,
          event = event,
          url = url,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for Order, reached from Metadata's tag 6.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
          FieldEncoding.LENGTH_DELIMITED,
          Order::class,
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Order",
          Syntax.PROTO_2,
          null
        ) {
          // Example: num_items 3 and event ORDER_SHIPPED with nothing else total 4 bytes, two per
          // field.
          override fun encodedSize(value: Order): Int {
            var size = value.unknownFields().size
            size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_items)
            size += Metadata.Order.OrderEvent.ADAPTER.encodedSizeWithTag(3, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            return size
          }

          // Writes tags 1 to 4 in order, skipping nulls, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Order) {
            Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_items)
            Metadata.Order.OrderEvent.ADAPTER.encodeWithTag(writer, 3, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            writer.writeBytes(value.unknownFields())
          }

          // Fields start null and take the last value read for each tag.
          override fun decode(reader: ProtoReader): Order {
            var amount: Money? = null
            var num_items: Int? = null
            var event: Metadata.Order.OrderEvent? = null
            var url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> amount = Money.ADAPTER.decode(reader)
                2 -> num_items = ProtoAdapter.INT32.decode(reader)
                // A number outside 0 to 3 leaves event as it was and is written back as unknown
                // varint tag 3.
                3 -> try {
                  event = Metadata.Order.OrderEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Order(
              amount = amount,
              num_items = num_items,
              event = event,
              url = url,
              unknownFields = unknownFields
            )
          }

          // Only amount is redacted; unknown bytes are cleared and the rest copied.
          override fun redact(value: Order): Order = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Order events keyed by wire numbers 0 to 3.
       */
      enum class OrderEvent(
        override val value: Int
      ) : WireEnum {
        ORDER_UNRECOGNIZED(0),
        ORDER_CONFIRMED(1),
        ORDER_READY_FOR_PICKUP(2),
        ORDER_SHIPPED(3),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<OrderEvent> = object : EnumAdapter<OrderEvent>(
            OrderEvent::class,
            Syntax.PROTO_2,
            null
          ) {
            override fun fromValue(value: Int): OrderEvent? = OrderEvent.fromValue(value)
          }

          /**
           * Any number outside 0 to 3, such as 4, gives null.
           */
          @JvmStatic
          fun fromValue(value: Int): OrderEvent? = when (value) {
            0 -> ORDER_UNRECOGNIZED
            1 -> ORDER_CONFIRMED
            2 -> ORDER_READY_FOR_PICKUP
            3 -> ORDER_SHIPPED
            else -> null
          }
        }
      }
    }

    /**
     * An invoice of the customer and what happened to it.
     */
    class Invoice(
      name: String? = null,
      amount: Money? = null,
      event: Metadata.Invoice.InvoiceEvent? = null,
      url: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Invoice, Invoice.Builder>(ADAPTER, unknownFields) {

      /**
       * Tag 1, a string sanitized in toString.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val name: String? = name

      /**
       * Tag 2, a nested Money message and the only field redact changes.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount: Money? = amount

      /**
       * Tag 3, a single InvoiceEvent; a number outside 0 to 8 falls back to unknown tag 3 on
       * decode.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Invoice\$InvoiceEvent#ADAPTER"
      )
      @JvmField
      val event: Metadata.Invoice.InvoiceEvent? = event

      /**
       * Tag 4, a string neither parsed nor validated here.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val url: String? = url

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.amount = amount
        builder.event = event
        builder.url = url
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Invoice) return false
        if (unknownFields() != other.unknownFields()) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (event != other.event) return false
        if (url != other.url) return false
        return true
      }

      /**
       * Cached hash in the shared 37-multiplier scheme, over name, amount, event and url.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Example: name Rent and event INVOICE_PAID print as Invoice{name=Rent, event=INVOICE_PAID}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (amount != null) result += """amount=$amount"""
        if (event != null) result += """event=$event"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "Invoice{", separator = ", ", postfix = "}")
      }

      fun copy(
        name: String? = this.name,
        amount: Money? = this.amount,
        event: Metadata.Invoice.InvoiceEvent? = this.event,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields()
      ): Invoice = Invoice(name, amount, event, url, unknownFields)

      /**
       * Mutable counterpart of Invoice; setters return the builder.
       */
      class Builder : Message.Builder<Invoice, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var event: Metadata.Invoice.InvoiceEvent? = null

        @JvmField
        var url: String? = null

        fun name(name: String?): Builder {
          this.name = name
          return this
        }

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        fun event(event: Metadata.Invoice.InvoiceEvent?): Builder {
          this.event = event
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        override fun build(): Invoice = Invoice(
          name = name,
          amount = amount,
          event = event,
          url = url,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for Invoice, reached from Metadata's tag 7.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Invoice> = object : ProtoAdapter<Invoice>(
          FieldEncoding.LENGTH_DELIMITED,
          Invoice::class,
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Invoice",
          Syntax.PROTO_2,
          null
        ) {
          // Example: only event INVOICE_PAID, value 3, totals 2 bytes.
          override fun encodedSize(value: Invoice): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += Money.ADAPTER.encodedSizeWithTag(2, value.amount)
            size += Metadata.Invoice.InvoiceEvent.ADAPTER.encodedSizeWithTag(3, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Invoice) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            Money.ADAPTER.encodeWithTag(writer, 2, value.amount)
            Metadata.Invoice.InvoiceEvent.ADAPTER.encodeWithTag(writer, 3, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Invoice {
            var name: String? = null
            var amount: Money? = null
            var event: Metadata.Invoice.InvoiceEvent? = null
            var url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> amount = Money.ADAPTER.decode(reader)
                // Example: wire value 9 is past INVOICE_BANK_TRANSFER_PAYMENT_COMPLETED, so event
                // keeps its prior value and 9 is written back as unknown varint tag 3.
                3 -> try {
                  event = Metadata.Invoice.InvoiceEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Invoice(
              name = name,
              amount = amount,
              event = event,
              url = url,
              unknownFields = unknownFields
            )
          }

          // Only amount is redacted; name and url are copied unchanged and unknown bytes are
          // cleared.
          override fun redact(value: Invoice): Invoice = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Invoice events keyed by wire numbers 0 to 8; the number, not the declaration position, is
       * what is encoded.
       */
      enum class InvoiceEvent(
        override val value: Int
      ) : WireEnum {
        INVOICE_EVENT_TYPE_UNRECOGNIZED(0),
        INVOICE_CREATED(1),
        INVOICE_UPDATED(2),
        INVOICE_PAID(3),
        INVOICE_CANCELLED(4),
        INVOICE_DECLINED(5),
        INVOICE_REFUNDED(6),
        INVOICE_BANK_TRANSFER_PAYMENT_INITIATED(7),
        INVOICE_BANK_TRANSFER_PAYMENT_COMPLETED(8),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<InvoiceEvent> = object : EnumAdapter<InvoiceEvent>(
            InvoiceEvent::class,
            Syntax.PROTO_2,
            null
          ) {
            override fun fromValue(value: Int): InvoiceEvent? = InvoiceEvent.fromValue(value)
          }

          /**
           * Numbers 0 to 8 map to constants; 9 and above or any negative number give null.
           */
          @JvmStatic
          fun fromValue(value: Int): InvoiceEvent? = when (value) {
            0 -> INVOICE_EVENT_TYPE_UNRECOGNIZED
            1 -> INVOICE_CREATED
            2 -> INVOICE_UPDATED
            3 -> INVOICE_PAID
            4 -> INVOICE_CANCELLED
            5 -> INVOICE_DECLINED
            6 -> INVOICE_REFUNDED
            7 -> INVOICE_BANK_TRANSFER_PAYMENT_INITIATED
            8 -> INVOICE_BANK_TRANSFER_PAYMENT_COMPLETED
            else -> null
          }
        }
      }
    }

    /**
     * An estimate of the customer and what happened to it.
     */
    class Estimate(
      name: String? = null,
      amount: Money? = null,
      event: Metadata.Estimate.EstimateEvent? = null,
      url: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Estimate, Estimate.Builder>(ADAPTER, unknownFields) {

      /**
       * Tag 1, a string sanitized in toString.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val name: String? = name

      /**
       * Tag 2, a nested Money message and the only field redact changes.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount: Money? = amount

      /**
       * Tag 3, a single EstimateEvent; numbers outside 0 to 4 fall back to unknown tag 3.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.messenger.v2.Utterance\$Metadata\$Estimate\$EstimateEvent#ADAPTER"
      )
      @JvmField
      val event: Metadata.Estimate.EstimateEvent? = event

      /**
       * Tag 4, a string neither parsed nor validated here.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val url: String? = url

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.amount = amount
        builder.event = event
        builder.url = url
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Estimate) return false
        if (unknownFields() != other.unknownFields()) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (event != other.event) return false
        if (url != other.url) return false
        return true
      }

      /**
       * Cached hash; an Estimate and an Invoice with equal name, amount and url and no event hash
       * alike, but equals still tells them apart by type.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Example: event ESTIMATE_ACCEPTED alone prints Estimate{event=ESTIMATE_ACCEPTED}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (amount != null) result += """amount=$amount"""
        if (event != null) result += """event=$event"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "Estimate{", separator = ", ", postfix = "}")
      }

      fun copy(
        name: String? = this.name,
        amount: Money? = this.amount,
        event: Metadata.Estimate.EstimateEvent? = this.event,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields()
      ): Estimate = Estimate(name, amount, event, url, unknownFields)

      /**
       * Mutable counterpart of Estimate; setters return the builder.
       */
      class Builder : Message.Builder<Estimate, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var event: Metadata.Estimate.EstimateEvent? = null

        @JvmField
        var url: String? = null

        fun name(name: String?): Builder {
          this.name = name
          return this
        }

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        fun event(event: Metadata.Estimate.EstimateEvent?): Builder {
          this.event = event
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        override fun build(): Estimate = Estimate(
          name = name,
          amount = amount,
          event = event,
          url = url,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for Estimate, reached from Metadata's tag 8.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Estimate> = object : ProtoAdapter<Estimate>(
          FieldEncoding.LENGTH_DELIMITED,
          Estimate::class,
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Estimate",
          Syntax.PROTO_2,
          null
        ) {
          // Same layout as Invoice: name and url cost tag, length and UTF-8 bytes, and the event
          // two bytes when set.
          override fun encodedSize(value: Estimate): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += Money.ADAPTER.encodedSizeWithTag(2, value.amount)
            size += Metadata.Estimate.EstimateEvent.ADAPTER.encodedSizeWithTag(3, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Estimate) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            Money.ADAPTER.encodeWithTag(writer, 2, value.amount)
            Metadata.Estimate.EstimateEvent.ADAPTER.encodeWithTag(writer, 3, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Estimate {
            var name: String? = null
            var amount: Money? = null
            var event: Metadata.Estimate.EstimateEvent? = null
            var url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> amount = Money.ADAPTER.decode(reader)
                // A value of 5 or more has no EstimateEvent, so event keeps its prior value and
                // the number is written back as unknown varint tag 3.
                3 -> try {
                  event = Metadata.Estimate.EstimateEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Estimate(
              name = name,
              amount = amount,
              event = event,
              url = url,
              unknownFields = unknownFields
            )
          }

          // Only amount is redacted; unknown bytes are cleared and the rest copied.
          override fun redact(value: Estimate): Estimate = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Estimate events keyed by wire numbers 0 to 4.
       */
      enum class EstimateEvent(
        override val value: Int
      ) : WireEnum {
        ESTIMATE_EVENT_TYPE_UNRECOGNIZED(0),
        ESTIMATE_CREATED(1),
        ESTIMATE_UPDATED(2),
        ESTIMATE_ACCEPTED(3),
        ESTIMATE_CANCELLED(4),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<EstimateEvent> = object : EnumAdapter<EstimateEvent>(
            EstimateEvent::class,
            Syntax.PROTO_2,
            null
          ) {
            override fun fromValue(value: Int): EstimateEvent? = EstimateEvent.fromValue(value)
          }

          /**
           * Numbers 0 to 4 map to constants; any other gives null.
           */
          @JvmStatic
          fun fromValue(value: Int): EstimateEvent? = when (value) {
            0 -> ESTIMATE_EVENT_TYPE_UNRECOGNIZED
            1 -> ESTIMATE_CREATED
            2 -> ESTIMATE_UPDATED
            3 -> ESTIMATE_ACCEPTED
            4 -> ESTIMATE_CANCELLED
            else -> null
          }
        }
      }
    }
  }
}
