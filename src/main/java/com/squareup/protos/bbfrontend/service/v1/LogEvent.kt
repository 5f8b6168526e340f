/*
 * Defines a proto2 log-event message carrying three optional strings plus an optional nested
 * Properties message of four optional strings, for use on Android. Each message type pairs an
 * immutable value class with a mutable Builder for Java-style construction and a companion ADAPTER
 * that sizes, writes and reads the protobuf wire format. Decoding builds the value classes through
 * their constructors, and the outer adapter hands tag 4 to the nested adapter in both directions.
 * Bytes for tags these classes don't recognise are kept in unknownFields through decode, copy,
 * newBuilder and re-encode. CREATOR makes both types Parcelable by reusing the adapters' byte
 * encoding.
 */
package com.squareup.protos.bbfrontend.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and null means the field is absent, so encode writes nothing for it;
 * unknownFields carries unrecognised tags so a decode and re-encode loses no data.
 */
public class LogEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val entity_type: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val entity_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val event_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent${'$'}Properties#ADAPTER",
  )
  public val properties: LogEvent.Properties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LogEvent, LogEvent.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who are expected to use copy; properties is assigned by reference
   * and unknownFields is handed to addUnknownFields, so build() on the result yields an equal
   * message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.entity_type = entity_type
    builder.entity_id = entity_id
    builder.event_name = event_name
    builder.properties = properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogEvent) return false
    // Unknown bytes take part in equality, so two events with identical known fields but different
    // unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (entity_type != other.entity_type) return false
    if (entity_id != other.entity_id) return false
    if (event_name != other.event_name) return false
    if (properties != other.properties) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result; 0 means not yet computed, so an event whose
    // hash genuinely works out to 0 is recomputed on each call, which is harmless because every
    // field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, null adding 0; with only
      // entity_type set to hash a and unknownFields hash h, the result is (h*37 + a)*37*37*37.
      result = result * 37 + (entity_type?.hashCode() ?: 0)
      result = result * 37 + (entity_id?.hashCode() ?: 0)
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (properties?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null fields are left out and string values go through sanitize, while properties uses its
    // own toString; an event with only event_name "x" prints LogEvent{event_name=x}.
    val result = mutableListOf<String>()
    if (entity_type != null) result += """entity_type=${sanitize(entity_type)}"""
    if (entity_id != null) result += """entity_id=${sanitize(entity_id)}"""
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (properties != null) result += """properties=$properties"""
    return result.joinToString(prefix = "LogEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(event_name = "y") changes one field and
   * keeps the unknown bytes.
   */
  public fun copy(
    entity_type: String? = this.entity_type,
    entity_id: String? = this.entity_id,
    event_name: String? = this.event_name,
    properties: LogEvent.Properties? = this.properties,
    unknownFields: ByteString = this.unknownFields,
  ): LogEvent = LogEvent(entity_type, entity_id, event_name, properties, unknownFields)

  public class Builder : Message.Builder<LogEvent, Builder>() {
    @JvmField
    public var entity_type: String? = null

    @JvmField
    public var entity_id: String? = null

    @JvmField
    public var event_name: String? = null

    @JvmField
    public var properties: LogEvent.Properties? = null

    public fun entity_type(entity_type: String?): Builder {
      this.entity_type = entity_type
      return this
    }

    public fun entity_id(entity_id: String?): Builder {
      this.entity_id = entity_id
      return this
    }

    public fun event_name(event_name: String?): Builder {
      this.event_name = event_name
      return this
    }

    public fun properties(properties: LogEvent.Properties?): Builder {
      this.properties = properties
      return this
    }

    // No field is required, so build performs no checks; buildUnknownFields returns whatever was
    // passed to addUnknownFields, such as the bytes copied in by newBuilder.
    public override fun build(): LogEvent = LogEvent(
      entity_type = entity_type,
      entity_id = entity_id,
      event_name = event_name,
      properties = properties,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message stored in LogEvent's tag 4; its own tags 1 to 4 are numbered independently of
   * the outer message's.
   */
  public class Properties(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val applet: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val feature: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val page: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val target: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<LogEvent.Properties, LogEvent.Properties.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.applet = applet
      builder.feature = feature
      builder.page = page
      builder.target = target
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Properties) return false
      // As in the outer class, unrecognised bytes count toward equality.
      if (unknownFields != other.unknownFields) return false
      if (applet != other.applet) return false
      if (feature != other.feature) return false
      if (page != other.page) return false
      if (target != other.target) return false
      return true
    }

    public override fun hashCode(): Int {
      // Same cached, 37-multiplier scheme as LogEvent.hashCode, over applet, feature, page and
      // target in that order.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (applet?.hashCode() ?: 0)
        result = result * 37 + (feature?.hashCode() ?: 0)
        result = result * 37 + (page?.hashCode() ?: 0)
        result = result * 37 + (target?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // An instance with no fields set prints Properties{}.
      if (applet != null) result += """applet=${sanitize(applet)}"""
      if (feature != null) result += """feature=${sanitize(feature)}"""
      if (page != null) result += """page=${sanitize(page)}"""
      if (target != null) result += """target=${sanitize(target)}"""
      return result.joinToString(prefix = "Properties{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep every current value, unknown bytes included.
     */
    public fun copy(
      applet: String? = this.applet,
      feature: String? = this.feature,
      page: String? = this.page,
      target: String? = this.target,
      unknownFields: ByteString = this.unknownFields,
    ): Properties = Properties(applet, feature, page, target, unknownFields)

    public class Builder : Message.Builder<LogEvent.Properties, Builder>() {
      @JvmField
      public var applet: String? = null

      @JvmField
      public var feature: String? = null

      @JvmField
      public var page: String? = null

      @JvmField
      public var target: String? = null

      public fun applet(applet: String?): Builder {
        this.applet = applet
        return this
      }

      public fun feature(feature: String?): Builder {
        this.feature = feature
        return this
      }

      public fun page(page: String?): Builder {
        this.page = page
        return this
      }

      public fun target(target: String?): Builder {
        this.target = target
        return this
      }

      // No field is required, so build performs no checks.
      public override fun build(): Properties = Properties(
        applet = applet,
        feature = feature,
        page = page,
        target = target,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * LENGTH_DELIMITED because an embedded message is written as a length-prefixed byte run; the
       * type URL identifies this message when it is packed into a google.protobuf.Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<LogEvent.Properties> = object :
          ProtoAdapter<LogEvent.Properties>(
        FieldEncoding.LENGTH_DELIMITED, 
        LogEvent.Properties::class, 
        "type.googleapis.com/squareup.bbfrontend.service.v1.LogEvent.Properties", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must match exactly what encode writes so the outer length prefix is correct; a null
        // field adds 0, and applet "ab" adds 4 bytes: one tag byte, one length byte and two
        // payload bytes.
        public override fun encodedSize(`value`: LogEvent.Properties): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.applet)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.feature)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.target)
          return size
        }

        // Known fields go out in tag order and the preserved unknown bytes are appended after them
        // unchanged.
        public override fun encode(writer: ProtoWriter, `value`: LogEvent.Properties) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.applet)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feature)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.target)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): LogEvent.Properties {
          var applet: String? = null
          var feature: String? = null
          var page: String? = null
          var target: String? = null
          // forEachTag loops until this message's bytes are consumed and returns the unknown
          // fields it collected; if a tag appears twice, the later value overwrites the earlier
          // one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> applet = ProtoAdapter.STRING.decode(reader)
              2 -> feature = ProtoAdapter.STRING.decode(reader)
              3 -> page = ProtoAdapter.STRING.decode(reader)
              4 -> target = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LogEvent.Properties(
            applet = applet,
            feature = feature,
            page = page,
            target = target,
            unknownFields = unknownFields
          )
        }

        // No field of this type is marked redacted, so redaction keeps all four strings and drops
        // only the unknown bytes.
        public override fun redact(`value`: LogEvent.Properties): LogEvent.Properties = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Writes the adapter's encoding into a Parcel and decodes it on the way back, so parcelling
       * keeps unknown fields too.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<LogEvent.Properties> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogEvent> = object : ProtoAdapter<LogEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogEvent::class, 
      "type.googleapis.com/squareup.bbfrontend.service.v1.LogEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: LogEvent): Int {
        // Starts from the raw unknown-byte count because encode copies those bytes verbatim.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.entity_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.entity_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_name)
        // The nested adapter's size includes the tag and the length prefix for the embedded
        // Properties; a null properties adds 0.
        size += LogEvent.Properties.ADAPTER.encodedSizeWithTag(4, value.properties)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LogEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entity_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.entity_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_name)
        // Delegates to the nested adapter, which writes the tag, the length and then the
        // Properties body.
        LogEvent.Properties.ADAPTER.encodeWithTag(writer, 4, value.properties)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LogEvent {
        var entity_type: String? = null
        var entity_id: String? = null
        var event_name: String? = null
        var properties: LogEvent.Properties? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> entity_type = ProtoAdapter.STRING.decode(reader)
            2 -> entity_id = ProtoAdapter.STRING.decode(reader)
            3 -> event_name = ProtoAdapter.STRING.decode(reader)
            // Decodes the embedded bytes with the nested adapter; a repeated tag 4 replaces the
            // earlier Properties rather than merging the two.
            4 -> properties = LogEvent.Properties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogEvent(
          entity_type = entity_type,
          entity_id = entity_id,
          event_name = event_name,
          properties = properties,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: the nested Properties loses its unknown bytes, the outer unknown
      // bytes are cleared, and the three strings are kept.
      public override fun redact(`value`: LogEvent): LogEvent = value.copy(
        properties = value.properties?.let(LogEvent.Properties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support for the outer message, built on the same ADAPTER encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<LogEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
