/*
 * Models one activity entry with seven optional fields: tokens, kind, title, subtitle, time, unit
 * and a relative link. It converts the entry among protobuf bytes, a Builder, Android parcels and
 * text. The companion ADAPTER is the only codec: encode and encodedSize walk tags 1 to 7 in the
 * same order and then append unknown bytes, and decode fills locals before calling the constructor
 * once. The type field uses EventType, and numbers that enum lacks are kept as unknown bytes
 * rather than failing the decode. newBuilder and copy make edited instances and carry the unknown
 * bytes along.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.common.time.DateTime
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
 * One entry of a customer's activity: what happened, when and where.
 */
class Event(
  event_token: String? = null,
  type: EventType? = null,
  title: String? = null,
  subtitle: String? = null,
  occurred_at: DateTime? = null,
  unit_token: String? = null,
  link_relative_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Event, Event.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_token: String? = event_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.EventType#ADAPTER"
  )
  @JvmField
  val type: EventType? = type

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = title

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subtitle: String? = subtitle

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val occurred_at: DateTime? = occurred_at

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = unit_token

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val link_relative_url: String? = link_relative_url

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_token = event_token
    builder.type = type
    builder.title = title
    builder.subtitle = subtitle
    builder.occurred_at = occurred_at
    builder.unit_token = unit_token
    builder.link_relative_url = link_relative_url
    // Every field and the unknown bytes are copied over, so newBuilder().build() gives an Event
    // equal to this one.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    // Unknown bytes are compared first, then the seven fields in tag order; any difference makes
    // the events unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (event_token != other.event_token) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (occurred_at != other.occurred_at) return false
    if (unit_token != other.unit_token) return false
    if (link_relative_url != other.link_relative_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step folds in one field as result * 37 + its hash, with 0 for null, so the order of
      // these lines decides the result. For example, two events that differ only by holding the
      // same text in title versus subtitle usually hash differently.
      result = result * 37 + (event_token?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (occurred_at?.hashCode() ?: 0)
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (link_relative_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, which backslash-escapes separators such as commas and
    // braces so that a title like a, b cannot pass for two fields. Enum and DateTime values print
    // through their own toString.
    if (event_token != null) result += """event_token=${sanitize(event_token)}"""
    if (type != null) result += """type=$type"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (link_relative_url != null) result += """link_relative_url=${sanitize(link_relative_url)}"""
    // Null fields are left out, so an event with only type PAYMENT prints Event{type=PAYMENT}.
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  fun copy(
    event_token: String? = this.event_token,
    type: EventType? = this.type,
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    occurred_at: DateTime? = this.occurred_at,
    unit_token: String? = this.unit_token,
    link_relative_url: String? = this.link_relative_url,
    unknownFields: ByteString = this.unknownFields()
  ): Event = Event(event_token, type, title, subtitle, occurred_at, unit_token, link_relative_url, unknownFields)

  /**
   * The builder is mutable and unchecked: any field may stay null at build(), and later setter
   * calls overwrite earlier ones. Each setter returns the builder for chaining.
   */
  class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    var event_token: String? = null

    @JvmField
    var type: EventType? = null

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    @JvmField
    var occurred_at: DateTime? = null

    @JvmField
    var unit_token: String? = null

    @JvmField
    var link_relative_url: String? = null

    fun event_token(event_token: String?): Builder {
      this.event_token = event_token
      return this
    }

    fun type(type: EventType?): Builder {
      this.type = type
      return this
    }

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    fun subtitle(subtitle: String?): Builder {
      this.subtitle = subtitle
      return this
    }

    fun occurred_at(occurred_at: DateTime?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun link_relative_url(link_relative_url: String?): Builder {
      this.link_relative_url = link_relative_url
      return this
    }

    override fun build(): Event = Event(
      event_token = event_token,
      type = type,
      title = title,
      subtitle = subtitle,
      occurred_at = occurred_at,
      unit_token = unit_token,
      link_relative_url = link_relative_url,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED,
      Event::class,
      "type.googleapis.com/squareup.client.rolodex.Event",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Event): Int {
        // This total must equal the bytes that encode writes. For example, a three-character ASCII
        // title at tag 3 adds 5 bytes (one key, one length, three data), and each null field adds
        // 0.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_token)
        size += EventType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle)
        size += DateTime.ADAPTER.encodedSizeWithTag(5, value.occurred_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.unit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.link_relative_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Event) {
        // Fields go out in ascending tag order, and encodeWithTag writes nothing for a null value,
        // so an Event with no fields set and no unknown bytes encodes to zero bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_token)
        EventType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle)
        DateTime.ADAPTER.encodeWithTag(writer, 5, value.occurred_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.link_relative_url)
        // Unknown bytes follow the known fields, so a field read as unknown is re-emitted after
        // tag 7 even if it first appeared earlier.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Event {
        var event_token: String? = null
        var type: EventType? = null
        var title: String? = null
        var subtitle: String? = null
        var occurred_at: DateTime? = null
        var unit_token: String? = null
        var link_relative_url: String? = null
        // forEachTag reads keys until the message ends and returns the bytes recorded by
        // readUnknownField and addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites its local, so the last occurrence wins for each field.
            1 -> event_token = ProtoAdapter.STRING.decode(reader)
            // A number EventType does not know, such as 9, makes the adapter throw. The catch
            // records it as an unknown varint at tag 2 so that re-encoding keeps it, and type
            // keeps its previous value, which is null if no valid tag 2 came before.
            2 -> try {
              type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> subtitle = ProtoAdapter.STRING.decode(reader)
            5 -> occurred_at = DateTime.ADAPTER.decode(reader)
            6 -> unit_token = ProtoAdapter.STRING.decode(reader)
            7 -> link_relative_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Event(
          event_token = event_token,
          type = type,
          title = title,
          subtitle = subtitle,
          occurred_at = occurred_at,
          unit_token = unit_token,
          link_relative_url = link_relative_url,
          unknownFields = unknownFields
        )
      }

      // Only occurred_at goes through its adapter's redact. The tokens, title, subtitle, link and
      // type stay unchanged, and the unknown bytes are emptied.
      override fun redact(value: Event): Event = value.copy(
        occurred_at = value.occurred_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Event> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
