/*
 * Carries a feedback text, a key string and a source enum, and converts them to and from
 * protocol-buffer bytes and Android parcels. The adapter writes the two strings under tags 1 and 2
 * and the source under tag 3 through the nested FeedbackSource adapter, which maps wire numbers by
 * way of fromValue. On decode, a source number it does not recognise is kept among the unknown
 * bytes instead of failing, so re-encoding keeps that number. Messages are immutable; copy or
 * newBuilder followed by build is how a changed one is made.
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
 * The merchant's feedback on leaving a Square card or balance: the text, where it was given and a
 * key that makes a retried request count once. Field and enum numbers follow the order the callers
 * name them; nothing else is known of them.
 */
class ProvideFeedbackRequest(
  feedback_text: String? = null,
  idempotence_key: String? = null,
  feedback_source: FeedbackSource? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ProvideFeedbackRequest, ProvideFeedbackRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feedback_text: String? = feedback_text

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val idempotence_key: String? = idempotence_key

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.ProvideFeedbackRequest\$FeedbackSource#ADAPTER"
  )
  @JvmField
  val feedback_source: FeedbackSource? = feedback_source

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.feedback_text = feedback_text
    builder.idempotence_key = idempotence_key
    builder.feedback_source = feedback_source
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProvideFeedbackRequest) return false
    // Unknown bytes take part in equality, so two requests with the same three fields differ if
    // one was decoded with extra tags.
    if (unknownFields() != other.unknownFields()) return false
    if (feedback_text != other.feedback_text) return false
    if (idempotence_key != other.idempotence_key) return false
    if (feedback_source != other.feedback_source) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (feedback_text?.hashCode() ?: 0)
      result = result * 37 + (idempotence_key?.hashCode() ?: 0)
      // The source contributes the enum constant's identity hash, which the JVM may assign
      // differently in each process, so this hash is not stable across runs.
      result = result * 37 + (feedback_source?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings go through sanitize and are printed in full; null fields are left out, so a
    // request with nothing set prints as ProvideFeedbackRequest{}.
    if (feedback_text != null) result += """feedback_text=${sanitize(feedback_text)}"""
    if (idempotence_key != null) result += """idempotence_key=${sanitize(idempotence_key)}"""
    if (feedback_source != null) result += """feedback_source=$feedback_source"""
    return result.joinToString(prefix = "ProvideFeedbackRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    feedback_text: String? = this.feedback_text,
    idempotence_key: String? = this.idempotence_key,
    feedback_source: FeedbackSource? = this.feedback_source,
    unknownFields: ByteString = this.unknownFields()
  ): ProvideFeedbackRequest = ProvideFeedbackRequest(feedback_text, idempotence_key, feedback_source, unknownFields)

  class Builder : Message.Builder<ProvideFeedbackRequest, Builder>() {
    @JvmField
    var feedback_text: String? = null

    @JvmField
    var idempotence_key: String? = null

    @JvmField
    var feedback_source: FeedbackSource? = null

    fun feedback_text(feedback_text: String?): Builder {
      this.feedback_text = feedback_text
      return this
    }

    fun idempotence_key(idempotence_key: String?): Builder {
      this.idempotence_key = idempotence_key
      return this
    }

    fun feedback_source(feedback_source: FeedbackSource?): Builder {
      this.feedback_source = feedback_source
      return this
    }

    // Nothing is checked here: any of the three fields may be null, and a null field is simply not
    // written.
    override fun build(): ProvideFeedbackRequest = ProvideFeedbackRequest(
      feedback_text = feedback_text,
      idempotence_key = idempotence_key,
      feedback_source = feedback_source,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProvideFeedbackRequest> = object : ProtoAdapter<ProvideFeedbackRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ProvideFeedbackRequest::class,
      "type.googleapis.com/squareup.client.bizbank.ProvideFeedbackRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ProvideFeedbackRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.feedback_text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotence_key)
        // A set source costs 2 bytes: the tag-3 varint key and a one-byte value such as 1 for
        // CARD_DEACTIVATION.
        size += FeedbackSource.ADAPTER.encodedSizeWithTag(3, value.feedback_source)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProvideFeedbackRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feedback_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotence_key)
        FeedbackSource.ADAPTER.encodeWithTag(writer, 3, value.feedback_source)
        // Known fields come first in tag order, and the preserved unknown bytes are appended last.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ProvideFeedbackRequest {
        var feedback_text: String? = null
        var idempotence_key: String? = null
        var feedback_source: FeedbackSource? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feedback_text = ProtoAdapter.STRING.decode(reader)
            2 -> idempotence_key = ProtoAdapter.STRING.decode(reader)
            // A source number other than 1 or 2 makes the adapter throw; the catch stores the raw
            // number as an unknown varint under tag 3, so feedback_source stays null while the
            // number survives re-encoding.
            3 -> try {
              feedback_source = FeedbackSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProvideFeedbackRequest(
          feedback_text = feedback_text,
          idempotence_key = idempotence_key,
          feedback_source = feedback_source,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; the text, the key and the source stay as they are.
      override fun redact(value: ProvideFeedbackRequest): ProvideFeedbackRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ProvideFeedbackRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * A new source needs a matching branch in fromValue; without one, its number decodes into the
   * unknown bytes instead of this field.
   */
  enum class FeedbackSource(
    override val value: Int
  ) : WireEnum {
    CARD_DEACTIVATION(1),
    BALANCE_DEACTIVATION(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FeedbackSource> = object : EnumAdapter<FeedbackSource>(
        FeedbackSource::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): FeedbackSource? = FeedbackSource.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FeedbackSource? = when (value) {
        1 -> CARD_DEACTIVATION
        2 -> BALANCE_DEACTIVATION
        else -> null
      }
    }
  }
}
