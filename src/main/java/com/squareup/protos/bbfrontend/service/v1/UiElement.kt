/*
 * Defines protocol buffer (proto2) messages for a single UI element, built on the Wire library.
 * Each element has an optional id, an optional view log event, and at most one of a button, text,
 * text input, loading or spacing element, along with their nested option messages and enums. Every
 * message keeps its data in read-only fields, and its companion ADAPTER sizes, encodes, decodes
 * and redacts it; its CREATOR reuses that adapter to pass the message through Android parcels.
 * Encoding runs top-down: the UiElement adapter hands each non-null field to the nested type's
 * adapter, which does the same for its own fields. Bytes a decoder does not recognise are kept as
 * unknown fields and written back after the known ones. Changes go through Builder or copy, and
 * both end in a constructor, where the init blocks of UiElement and ButtonElement enforce their
 * one-of rules.
 */
package com.squareup.protos.bbfrontend.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message. The id and view_log_event may appear alongside any element, while the five element
 * fields exclude one another. Every field is nullable, and null means the field was absent from
 * the encoded data. The trailing unknownFields argument carries bytes for tags this class does not
 * declare, so they survive a decode and re-encode.
 */
@Suppress("NewApi", "ReplaceJavaStaticMethodWithKotlinAnalog")
class UiElement(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent#ADAPTER")
  @JvmField
  val view_log_event: LogEvent? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement#ADAPTER")
  @JvmField
  val button_element: ButtonElement? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextElement#ADAPTER")
  @JvmField
  val text_element: TextElement? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextInputElement#ADAPTER")
  @JvmField
  val text_input_element: TextInputElement? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}LoadingElement#ADAPTER")
  @JvmField
  val loading_element: LoadingElement? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}SpacingElement#ADAPTER")
  @JvmField
  val spacing_element: SpacingElement? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UiElement, UiElement.Builder>(ADAPTER, unknownFields) {
  /**
   * The check runs on every construction path: the constructor, copy, Builder.build,
   * ADAPTER.decode and the parcel creator. Any of them throws IllegalArgumentException when two
   * element fields are non-null. The id and view_log_event are not counted, so they can accompany
   * any element or none.
   */
  init {
    // The element fields form a oneof: at most one may be set.
    require(countNonNull(button_element, text_element, text_input_element, loading_element,
        spacing_element) <= 1) { "At most one of button_element, text_element, text_input_element, loading_element, spacing_element may be non-null" }
  }

  /**
   * Copies every field and the unknown bytes, so calling build on the result without changes gives
   * a message equal to this one. The fields are assigned directly rather than through the Builder
   * setters. That skips the setters' clearing of sibling elements, which is harmless here because
   * this message already holds at most one element.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.view_log_event = view_log_event
    builder.button_element = button_element
    builder.text_element = text_element
    builder.text_input_element = text_input_element
    builder.loading_element = loading_element
    builder.spacing_element = spacing_element
    // Without this, unknown fields read from the wire would be lost whenever a message goes
    // through a builder, and re-encoding would drop them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equality is by value: every declared field and the raw unknown bytes must match. Two messages
   * that decode the same known fields but carry different unrecognised data are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UiElement) return false
    // Unknown fields are compared first as a byte string. A message that stored an unrecognised
    // enum number there differs from one that did not, even if all typed fields are null in both.
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (view_log_event != other.view_log_event) return false
    if (button_element != other.button_element) return false
    if (text_element != other.text_element) return false
    if (text_input_element != other.text_input_element) return false
    if (loading_element != other.loading_element) return false
    if (spacing_element != other.spacing_element) return false
    return true
  }

  /**
   * The hash is computed once and stored in the hashCode field inherited from the Wire Message
   * base class; later calls return the stored value. The fields are read-only, so the stored value
   * stays valid. Each step multiplies by 37 and adds a field's hash, or 0 for null, so field order
   * affects the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero doubles as the not-yet-computed marker. A message whose hash happens to come out as 0
    // is recomputed on every call, which gives the same answer, just without caching.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (view_log_event?.hashCode() ?: 0)
      result = result * 37 + (button_element?.hashCode() ?: 0)
      result = result * 37 + (text_element?.hashCode() ?: 0)
      result = result * 37 + (text_input_element?.hashCode() ?: 0)
      result = result * 37 + (loading_element?.hashCode() ?: 0)
      result = result * 37 + (spacing_element?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in declaration order, inside UiElement{...}. A message with
   * nothing set prints as UiElement{}. Nested messages and enums appear through their own
   * toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through Wire's sanitize, which escapes characters that would blur the
    // comma-and-brace layout. Nested values are not passed through it.
    if (id != null) result += """id=${sanitize(id)}"""
    if (view_log_event != null) result += """view_log_event=$view_log_event"""
    if (button_element != null) result += """button_element=$button_element"""
    if (text_element != null) result += """text_element=$text_element"""
    if (text_input_element != null) result += """text_input_element=$text_input_element"""
    if (loading_element != null) result += """loading_element=$loading_element"""
    if (spacing_element != null) result += """spacing_element=$spacing_element"""
    return result.joinToString(prefix = "UiElement{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to this message's current value, and that includes the element fields.
   * On a message holding button_element, copy(text_element = t) keeps the button and throws in the
   * init check. Replacing one element with another needs the old one passed as null as well, e.g.
   * copy(button_element = null, text_element = t).
   */
  fun copy(
    id: String? = this.id,
    view_log_event: LogEvent? = this.view_log_event,
    button_element: ButtonElement? = this.button_element,
    text_element: TextElement? = this.text_element,
    text_input_element: TextInputElement? = this.text_input_element,
    loading_element: LoadingElement? = this.loading_element,
    spacing_element: SpacingElement? = this.spacing_element,
    unknownFields: ByteString = this.unknownFields()
  ): UiElement = UiElement(id, view_log_event, button_element, text_element, text_input_element,
      loading_element, spacing_element, unknownFields)

  /**
   * A mutable, single-use style builder whose fields start null. Setters return the builder so
   * calls can be chained, and build runs the same constructor check as direct construction.
   */
  class Builder : Message.Builder<UiElement, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var view_log_event: LogEvent? = null

    @JvmField
    var button_element: ButtonElement? = null

    @JvmField
    var text_element: TextElement? = null

    @JvmField
    var text_input_element: TextInputElement? = null

    @JvmField
    var loading_element: LoadingElement? = null

    @JvmField
    var spacing_element: SpacingElement? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun view_log_event(view_log_event: LogEvent?): Builder {
      this.view_log_event = view_log_event
      return this
    }

    // Setting one element clears the other four, so the last element setter called wins. For
    // example, text_element(t) followed by button_element(b) builds with only the button. Passing
    // null clears all five, leaving no element. Assigning the public fields directly skips this
    // clearing; build then throws if two of them are non-null.
    fun button_element(button_element: ButtonElement?): Builder {
      this.button_element = button_element
      text_element = null
      text_input_element = null
      loading_element = null
      spacing_element = null
      return this
    }

    // Same clearing rule as button_element: the text element replaces any other element previously
    // set on this builder.
    fun text_element(text_element: TextElement?): Builder {
      this.text_element = text_element
      button_element = null
      text_input_element = null
      loading_element = null
      spacing_element = null
      return this
    }

    // Same clearing rule: only the text input element remains set after this call.
    fun text_input_element(text_input_element: TextInputElement?): Builder {
      this.text_input_element = text_input_element
      button_element = null
      text_element = null
      loading_element = null
      spacing_element = null
      return this
    }

    // Same clearing rule: only the loading element remains set after this call.
    fun loading_element(loading_element: LoadingElement?): Builder {
      this.loading_element = loading_element
      button_element = null
      text_element = null
      text_input_element = null
      spacing_element = null
      return this
    }

    // Same clearing rule: only the spacing element remains set after this call.
    fun spacing_element(spacing_element: SpacingElement?): Builder {
      this.spacing_element = spacing_element
      button_element = null
      text_element = null
      text_input_element = null
      loading_element = null
      return this
    }

    // Collects unknown fields added through addUnknownFields, such as those copied in by
    // newBuilder, and passes them to the constructor along with the typed fields.
    override fun build(): UiElement = UiElement(id, view_log_event, button_element, text_element,
        text_input_element, loading_element, spacing_element, buildUnknownFields())
  }

  /**
   * Carries a text string with an optional style and colour. The style and colour enums are
   * declared on UiElement and shared by this class alone in what is shown. All three fields are
   * optional. The default constants in the companion are not applied when a field is missing, so
   * an absent style stays null.
   */
  class TextElement(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val text: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextStyle#ADAPTER")
    @JvmField
    val text_style: TextStyle? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextColor#ADAPTER")
    @JvmField
    val text_color: TextColor? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TextElement, TextElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three fields and the unknown bytes, so build gives back an equal TextElement.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.text = text
      builder.text_style = text_style
      builder.text_color = text_color
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TextElement) return false
      if (unknownFields() != other.unknownFields()) return false
      if (text != other.text) return false
      if (text_style != other.text_style) return false
      if (text_color != other.text_color) return false
      return true
    }

    /**
     * Same cached 37-multiplier hash as UiElement. Enum constants hash by identity, so the result
     * can differ between process runs and should not be stored.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + (text_style?.hashCode() ?: 0)
        result = result * 37 + (text_color?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only the text string is sanitized. The enums print as their constant names, for example
     * text_style=HEADING_10.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=${sanitize(text)}"""
      if (text_style != null) result += """text_style=$text_style"""
      if (text_color != null) result += """text_color=$text_color"""
      return result.joinToString(prefix = "TextElement{", separator = ", ", postfix = "}")
    }

    fun copy(
      text: String? = this.text,
      text_style: TextStyle? = this.text_style,
      text_color: TextColor? = this.text_color,
      unknownFields: ByteString = this.unknownFields()
    ): TextElement = TextElement(text, text_style, text_color, unknownFields)

    class Builder : Message.Builder<TextElement, Builder>() {
      @JvmField
      var text: String? = null

      @JvmField
      var text_style: TextStyle? = null

      @JvmField
      var text_color: TextColor? = null

      fun text(text: String?): Builder {
        this.text = text
        return this
      }

      fun text_style(text_style: TextStyle?): Builder {
        this.text_style = text_style
        return this
      }

      fun text_color(text_color: TextColor?): Builder {
        this.text_color = text_color
        return this
      }

      override fun build(): TextElement = TextElement(text, text_style, text_color,
          buildUnknownFields())
    }

    /**
     * Holds the serialization constant, the default values for the two enum fields and the
     * adapter. The class's wire handling is built from the adapter.
     */
    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * A proto2 default exposed as a constant. decode leaves text_style null when tag 2 is absent
       * and does not substitute this value; encode writes a non-null style even when it equals
       * this one.
       */
      @JvmField
      val DEFAULT_TEXT_STYLE: TextStyle = TextStyle.PARAGRAPH_30

      @JvmField
      val DEFAULT_TEXT_COLOR: TextColor = TextColor.TEXT_10

      /**
       * Registered as length-delimited, so when it is nested inside a parent it is written as a
       * length prefix followed by the body. The type URL string is the name Wire reports for this
       * message type.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TextElement> = object : ProtoAdapter<TextElement>(
        FieldEncoding.LENGTH_DELIMITED,
        TextElement::class,
        "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.TextElement",
        PROTO_2,
        null
        ) {
        // Adds the unknown bytes to each field's size with its tag, where null fields contribute
        // 0. For example, text "Hi", style PARAGRAPH_30 (8) and no colour gives 1 key byte + 1
        // length byte + 2 text bytes, plus 1 key byte + 1 varint byte, for a total of 6. A parent
        // writes this count as the length prefix before calling encode, so both methods must cover
        // the same fields.
        override fun encodedSize(value: TextElement): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          size += TextStyle.ADAPTER.encodedSizeWithTag(2, value.text_style)
          size += TextColor.ADAPTER.encodedSizeWithTag(3, value.text_color)
          return size
        }

        // Writes fields in tag order 1, 2, 3, skipping nulls, then appends the unknown bytes
        // unchanged. A re-encoded message can therefore place unknown fields after known ones even
        // if they arrived interleaved.
        override fun encode(writer: ProtoWriter, value: TextElement) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          TextStyle.ADAPTER.encodeWithTag(writer, 2, value.text_style)
          TextColor.ADAPTER.encodeWithTag(writer, 3, value.text_color)
          writer.writeBytes(value.unknownFields())
        }

        // Reads tags until the end of this message. forEachTag returns the bytes gathered by
        // readUnknownField and addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        override fun decode(reader: ProtoReader): TextElement {
          var text: String? = null
          var text_style: TextStyle? = null
          var text_color: TextColor? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              // EnumAdapter throws when fromValue has no constant for the number. The catch stores
              // the raw number as an unknown varint under the same tag, so text_style stays null
              // but the number is written back on re-encode. For example, a style of 99 decodes to
              // null and is re-emitted as tag 2, value 99.
              2 -> try {
                text_style = TextStyle.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                text_color = TextColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor here has no one-of rule, so any combination of decoded fields is
          // accepted.
          return TextElement(text, text_style, text_color, unknownFields)
        }

        // Keeps text, style and colour as they are and only empties the unknown bytes. That also
        // discards any unrecognised enum number kept there by decode.
        override fun redact(value: TextElement): TextElement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Lets the message travel in an Android Parcel by encoding and decoding it through ADAPTER,
       * so parcel contents follow the same wire rules as above.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<TextElement> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Describes a loading state: an activity indicator size plus an optional title and subtitle. It
   * appears directly as a UiElement element and also inside ButtonElement.SubmissionAction.
   */
  class LoadingElement(
    @field:WireField(tag = 1, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}LoadingElement${'$'}ActivityIndicatorSize#ADAPTER")
    @JvmField
    val activity_indicator_size: ActivityIndicatorSize? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val title: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val subtitle: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<LoadingElement, LoadingElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three fields and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.activity_indicator_size = activity_indicator_size
      builder.title = title
      builder.subtitle = subtitle
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LoadingElement) return false
      if (unknownFields() != other.unknownFields()) return false
      if (activity_indicator_size != other.activity_indicator_size) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      return true
    }

    /**
     * Cached hash over the unknown bytes, then the size enum, title and subtitle in that order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (activity_indicator_size?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Title and subtitle are sanitized. The size enum prints by constant name.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (activity_indicator_size != null) result += """activity_indicator_size=$activity_indicator_size"""
      if (title != null) result += """title=${sanitize(title)}"""
      if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
      return result.joinToString(prefix = "LoadingElement{", separator = ", ", postfix = "}")
    }

    fun copy(
      activity_indicator_size: ActivityIndicatorSize? = this.activity_indicator_size,
      title: String? = this.title,
      subtitle: String? = this.subtitle,
      unknownFields: ByteString = this.unknownFields()
    ): LoadingElement = LoadingElement(activity_indicator_size, title, subtitle, unknownFields)

    class Builder : Message.Builder<LoadingElement, Builder>() {
      @JvmField
      var activity_indicator_size: ActivityIndicatorSize? = null

      @JvmField
      var title: String? = null

      @JvmField
      var subtitle: String? = null

      fun activity_indicator_size(activity_indicator_size: ActivityIndicatorSize?): Builder {
        this.activity_indicator_size = activity_indicator_size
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

      override fun build(): LoadingElement = LoadingElement(activity_indicator_size, title,
          subtitle, buildUnknownFields())
    }

    /**
     * The numbers in parentheses are the wire values, written as varints; they are not ordinals.
     * DO_NOT_USE holds 0 and is passed to the adapter as its identity value.
     */
    enum class ActivityIndicatorSize(
      override val value: Int
    ) : WireEnum {
      DO_NOT_USE(0),

      LARGE(1),

      SMALL(2);

      companion object {
        /**
         * Decoding maps numbers through fromValue. A number fromValue does not know makes the
         * adapter throw EnumConstantNotFoundException, which LoadingElement's decode catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ActivityIndicatorSize> = object :
            EnumAdapter<ActivityIndicatorSize>(ActivityIndicatorSize::class,
            PROTO_2, ActivityIndicatorSize.DO_NOT_USE) {
          override fun fromValue(value: Int): ActivityIndicatorSize? = ActivityIndicatorSize.fromValue(value)
        }

        /**
         * Returns null for anything outside 0 to 2. For example, 3 maps to null, so the field
         * decodes as null and the 3 is kept in unknown fields.
         */
        @JvmStatic
        fun fromValue(value: Int): ActivityIndicatorSize? = when (value) {
          0 -> DO_NOT_USE
          1 -> LARGE
          2 -> SMALL
          else -> null
        }
      }
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * A default constant only: decode leaves activity_indicator_size null when tag 1 is missing.
       */
      @JvmField
      val DEFAULT_ACTIVITY_INDICATOR_SIZE: ActivityIndicatorSize = ActivityIndicatorSize.LARGE

      @JvmField
      val ADAPTER: ProtoAdapter<LoadingElement> = object : ProtoAdapter<LoadingElement>(
        FieldEncoding.LENGTH_DELIMITED,
        LoadingElement::class,
        "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.LoadingElement",
        PROTO_2,
        null
        ) {
        // For example, size LARGE (1), title "Wait" and no subtitle gives 1 + 1 for the enum, plus
        // 1 + 1 + 4 for the title, for a total of 8 bytes.
        override fun encodedSize(value: LoadingElement): Int {
          var size = value.unknownFields().size
          size += ActivityIndicatorSize.ADAPTER.encodedSizeWithTag(1, value.activity_indicator_size)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
          return size
        }

        // Writes in tag order and then appends the unknown bytes. Keep this list in step with
        // encodedSize, because a parent's length prefix is taken from that method.
        override fun encode(writer: ProtoWriter, value: LoadingElement) {
          ActivityIndicatorSize.ADAPTER.encodeWithTag(writer, 1, value.activity_indicator_size)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          writer.writeBytes(value.unknownFields())
        }

        // Only tag 1 needs the enum guard. Tags 2 and 3 are plain strings, and any other tag is
        // kept as unknown.
        override fun decode(reader: ProtoReader): LoadingElement {
          var activity_indicator_size: ActivityIndicatorSize? = null
          var title: String? = null
          var subtitle: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                activity_indicator_size = ActivityIndicatorSize.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> subtitle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LoadingElement(activity_indicator_size, title, subtitle, unknownFields)
        }

        // Only unknown bytes are cleared; the title and subtitle are kept.
        override fun redact(value: LoadingElement): LoadingElement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<LoadingElement> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Describes an editable text field: a label, a placeholder, the current value, a helper message,
   * an editable flag and optional validation. The two nested messages are redacted recursively by
   * this class's adapter.
   */
  class TextInputElement(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val label: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placeholder: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val value: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextInputElement${'$'}HelperMessage#ADAPTER")
    @JvmField
    val helper_message: HelperMessage? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val is_editable: Boolean? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextInputElement${'$'}TextValidation#ADAPTER")
    @JvmField
    val validation: TextValidation? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TextInputElement, TextInputElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.label = label
      builder.placeholder = placeholder
      builder.value = value
      builder.helper_message = helper_message
      builder.is_editable = is_editable
      builder.validation = validation
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TextInputElement) return false
      if (unknownFields() != other.unknownFields()) return false
      if (label != other.label) return false
      if (placeholder != other.placeholder) return false
      // this.value and value name the same property here, so the comparison is between this
      // message's value and the other's.
      if (this.value != other.value) return false
      if (helper_message != other.helper_message) return false
      if (is_editable != other.is_editable) return false
      if (validation != other.validation) return false
      return true
    }

    /**
     * Cached hash in declaration order, label through validation. The Boolean flag contributes its
     * own hash, and null contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (label?.hashCode() ?: 0)
        result = result * 37 + (placeholder?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + (helper_message?.hashCode() ?: 0)
        result = result * 37 + (is_editable?.hashCode() ?: 0)
        result = result * 37 + (validation?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The three strings are sanitized. The flag prints as true or false, and the nested messages
     * use their own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (label != null) result += """label=${sanitize(label)}"""
      if (placeholder != null) result += """placeholder=${sanitize(placeholder)}"""
      if (value != null) result += """value=${sanitize(value)}"""
      if (helper_message != null) result += """helper_message=$helper_message"""
      if (is_editable != null) result += """is_editable=$is_editable"""
      if (validation != null) result += """validation=$validation"""
      return result.joinToString(prefix = "TextInputElement{", separator = ", ", postfix = "}")
    }

    fun copy(
      label: String? = this.label,
      placeholder: String? = this.placeholder,
      value: String? = this.value,
      helper_message: HelperMessage? = this.helper_message,
      is_editable: Boolean? = this.is_editable,
      validation: TextValidation? = this.validation,
      unknownFields: ByteString = this.unknownFields()
    ): TextInputElement = TextInputElement(label, placeholder, value, helper_message, is_editable,
        validation, unknownFields)

    /**
     * Its fields start null, not at DEFAULT_VALUE or DEFAULT_IS_EDITABLE, so build leaves unset
     * fields null.
     */
    class Builder : Message.Builder<TextInputElement, Builder>() {
      @JvmField
      var label: String? = null

      @JvmField
      var placeholder: String? = null

      @JvmField
      var value: String? = null

      @JvmField
      var helper_message: HelperMessage? = null

      @JvmField
      var is_editable: Boolean? = null

      @JvmField
      var validation: TextValidation? = null

      fun label(label: String?): Builder {
        this.label = label
        return this
      }

      fun placeholder(placeholder: String?): Builder {
        this.placeholder = placeholder
        return this
      }

      fun value(value: String?): Builder {
        this.value = value
        return this
      }

      fun helper_message(helper_message: HelperMessage?): Builder {
        this.helper_message = helper_message
        return this
      }

      fun is_editable(is_editable: Boolean?): Builder {
        this.is_editable = is_editable
        return this
      }

      fun validation(validation: TextValidation?): Builder {
        this.validation = validation
        return this
      }

      override fun build(): TextInputElement = TextInputElement(label, placeholder, value,
          helper_message, is_editable, validation, buildUnknownFields())
    }

    /**
     * Validation settings for the text input: a regex string and an optional template. This code
     * only carries the string; nothing here compiles it or checks input against it.
     */
    class TextValidation(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val regex: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}TextInputElement${'$'}TextValidation${'$'}Template#ADAPTER")
      @JvmField
      val template: Template? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TextValidation, TextValidation.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both fields and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.regex = regex
        builder.template = template
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextValidation) return false
        if (unknownFields() != other.unknownFields()) return false
        if (regex != other.regex) return false
        if (template != other.template) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (regex?.hashCode() ?: 0)
          result = result * 37 + (template?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * The regex is sanitized, so escaped characters in the printed form may differ from the
       * stored string.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (regex != null) result += """regex=${sanitize(regex)}"""
        if (template != null) result += """template=$template"""
        return result.joinToString(prefix = "TextValidation{", separator = ", ", postfix = "}")
      }

      fun copy(
        regex: String? = this.regex,
        template: Template? = this.template,
        unknownFields: ByteString = this.unknownFields()
      ): TextValidation = TextValidation(regex, template, unknownFields)

      class Builder : Message.Builder<TextValidation, Builder>() {
        @JvmField
        var regex: String? = null

        @JvmField
        var template: Template? = null

        fun regex(regex: String?): Builder {
          this.regex = regex
          return this
        }

        fun template(template: Template?): Builder {
          this.template = template
          return this
        }

        override fun build(): TextValidation = TextValidation(regex, template, buildUnknownFields())
      }

      /**
       * Three string settings for templated input. All three are stored and encoded as opaque
       * strings, and no code here interprets or checks them against each other.
       */
      class Template(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val template: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val template_placeholder_character: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val user_insertable_format_characters: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : AndroidMessage<Template, Template.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the three strings and the unknown bytes into a new builder.
         */
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.template = template
          builder.template_placeholder_character = template_placeholder_character
          builder.user_insertable_format_characters = user_insertable_format_characters
          builder.addUnknownFields(unknownFields())
          return builder
        }

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Template) return false
          if (unknownFields() != other.unknownFields()) return false
          if (template != other.template) return false
          if (template_placeholder_character != other.template_placeholder_character) return false
          if (user_insertable_format_characters != other.user_insertable_format_characters) return false
          return true
        }

        /**
         * Cached hash over the unknown bytes and the three strings in declaration order.
         */
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + (template?.hashCode() ?: 0)
            result = result * 37 + (template_placeholder_character?.hashCode() ?: 0)
            result = result * 37 + (user_insertable_format_characters?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (template != null) result += """template=${sanitize(template)}"""
          if (template_placeholder_character != null) result += """template_placeholder_character=${sanitize(template_placeholder_character)}"""
          if (user_insertable_format_characters != null) result += """user_insertable_format_characters=${sanitize(user_insertable_format_characters)}"""
          return result.joinToString(prefix = "Template{", separator = ", ", postfix = "}")
        }

        fun copy(
          template: String? = this.template,
          template_placeholder_character: String? = this.template_placeholder_character,
          user_insertable_format_characters: String? = this.user_insertable_format_characters,
          unknownFields: ByteString = this.unknownFields()
        ): Template = Template(template, template_placeholder_character,
            user_insertable_format_characters, unknownFields)

        /**
         * A plain builder: the setters only assign, with no one-of clearing, because Template has
         * no one-of fields.
         */
        class Builder : Message.Builder<Template, Builder>() {
          @JvmField
          var template: String? = null

          @JvmField
          var template_placeholder_character: String? = null

          @JvmField
          var user_insertable_format_characters: String? = null

          fun template(template: String?): Builder {
            this.template = template
            return this
          }

          fun template_placeholder_character(template_placeholder_character: String?): Builder {
            this.template_placeholder_character = template_placeholder_character
            return this
          }

          fun user_insertable_format_characters(user_insertable_format_characters: String?):
              Builder {
            this.user_insertable_format_characters = user_insertable_format_characters
            return this
          }

          override fun build(): Template = Template(template, template_placeholder_character,
              user_insertable_format_characters, buildUnknownFields())
        }

        companion object {
          private const val serialVersionUID: Long = 0L

          /**
           * Same adapter shape as the others, differing only in layout. The three string fields
           * use tags 1 to 3.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<Template> = object : ProtoAdapter<Template>(
            FieldEncoding.LENGTH_DELIMITED, Template::class,
            "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.TextInputElement.TextValidation.Template",
            PROTO_2, null) { override
                      // Each non-null string costs 1 key byte, a varint length and its UTF-8
                      // bytes. For example, a 10-character ASCII template alone gives 1 + 1 + 10 =
                      // 12 bytes.
                      fun encodedSize(value: Template): Int {
                      var size = value.unknownFields().size
                      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.template)
                      size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                          value.template_placeholder_character)
                      size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                          value.user_insertable_format_characters)
                      return size
                      }

                      override
                      fun encode(writer: ProtoWriter, value: Template) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.template_placeholder_character)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3,
                            value.user_insertable_format_characters)
                        writer.writeBytes(value.unknownFields())
                      }

                      override
                      // There are no enum fields, so no EnumConstantNotFoundException guard is
                      // needed. Unrecognised tags still go to unknown fields.
                      fun decode(reader: ProtoReader): Template {
                        var template: String? = null
                        var template_placeholder_character: String? = null
                        var user_insertable_format_characters: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            1 -> template = ProtoAdapter.STRING.decode(reader)
                            2 -> template_placeholder_character = ProtoAdapter.STRING.decode(reader)
                            3 -> user_insertable_format_characters = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        return Template(template, template_placeholder_character,
                            user_insertable_format_characters, unknownFields)
                      }

                      override
                      // Only unknown bytes are cleared; all three strings are kept.
                      fun redact(value: Template): Template = value.copy(
                        unknownFields = ByteString.EMPTY
                      )
                    }

          @JvmField
          val CREATOR: Parcelable.Creator<Template> = AndroidMessage.newCreator(ADAPTER)
        }
      }

      /**
       * Holds the serialization constant and the adapter for TextValidation. The adapter nests
       * Template's adapter for tag 2.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TextValidation> = object : ProtoAdapter<TextValidation>(
          FieldEncoding.LENGTH_DELIMITED,
          TextValidation::class,
          "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.TextInputElement.TextValidation",
          PROTO_2,
          null
          ) {
          override fun encodedSize(value: TextValidation): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.regex)
            // For a nested message, encodedSizeWithTag counts the key byte, the varint length
            // prefix and the Template's own encodedSize. A Template of 12 bytes therefore adds 1 +
            // 1 + 12 = 14 bytes.
            size += Template.ADAPTER.encodedSizeWithTag(2, value.template)
            return size
          }

          override fun encode(writer: ProtoWriter, value: TextValidation) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.regex)
            Template.ADAPTER.encodeWithTag(writer, 2, value.template)
            writer.writeBytes(value.unknownFields())
          }

          // Tag 2 is decoded by Template.ADAPTER as a complete sub-message. If tag 2 appears
          // twice, the later Template replaces the earlier one instead of being merged with it.
          override fun decode(reader: ProtoReader): TextValidation {
            var regex: String? = null
            var template: Template? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> regex = ProtoAdapter.STRING.decode(reader)
                2 -> template = Template.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TextValidation(regex, template, unknownFields)
          }

          // Redacts the nested template as well as clearing this message's unknown bytes. A null
          // template stays null because of the safe call.
          override fun redact(value: TextValidation): TextValidation = value.copy(
            template = value.template?.let(Template.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TextValidation> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * A hint string and an error string for the text input. Either, both or neither may be set;
     * nothing here makes one exclude the other.
     */
    class HelperMessage(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val hint: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val error: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<HelperMessage, HelperMessage.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the hint, the error and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hint = hint
        builder.error = error
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HelperMessage) return false
        if (unknownFields() != other.unknownFields()) return false
        if (this.hint != other.hint) return false
        if (this.error != other.error) return false
        return true
      }

      /**
       * Cached hash over the unknown bytes, then hint, then error.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (hint?.hashCode() ?: 0)
          result = result * 37 + (error?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Both strings are sanitized before joining inside HelperMessage{...}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (hint != null) result += """hint=${sanitize(hint)}"""
        if (error != null) result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "HelperMessage{", separator = ", ", postfix = "}")
      }

      fun copy(
        hint: String? = this.hint,
        error: String? = this.error,
        unknownFields: ByteString = this.unknownFields()
      ): HelperMessage = HelperMessage(hint, error, unknownFields)

      class Builder : Message.Builder<HelperMessage, Builder>() {
        @JvmField
        var hint: String? = null

        @JvmField
        var error: String? = null

        fun hint(hint: String?): Builder {
          this.hint = hint
          return this
        }

        fun error(error: String?): Builder {
          this.error = error
          return this
        }

        override fun build(): HelperMessage = HelperMessage(hint, error, buildUnknownFields())
      }

      /**
       * Holds the serialization constant, the adapter and the parcel creator for HelperMessage.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HelperMessage> = object : ProtoAdapter<HelperMessage>(
          FieldEncoding.LENGTH_DELIMITED,
          HelperMessage::class,
          "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.TextInputElement.HelperMessage",
          PROTO_2,
          null
          ) {
          // Two optional strings on tags 1 and 2. For example, a hint of "x" alone gives 1 + 1 + 1
          // = 3 bytes.
          override fun encodedSize(value: HelperMessage): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
            return size
          }

          override fun encode(writer: ProtoWriter, value: HelperMessage) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
            writer.writeBytes(value.unknownFields())
          }

          // Later occurrences of a tag overwrite earlier ones, and unrecognised tags are kept as
          // unknown bytes.
          override fun decode(reader: ProtoReader): HelperMessage {
            var hint: String? = null
            var error: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> hint = ProtoAdapter.STRING.decode(reader)
                2 -> error = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return HelperMessage(hint, error, unknownFields)
          }

          override fun redact(value: HelperMessage): HelperMessage = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HelperMessage> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      const val DEFAULT_VALUE: String = ""

      /**
       * Not applied by decode or the Builder, so an absent is_editable stays null. Code reading
       * the flag has to treat null as its own case.
       */
      const val DEFAULT_IS_EDITABLE: Boolean = true

      /**
       * Nests HelperMessage.ADAPTER at tag 4 and TextValidation.ADAPTER at tag 6; all other fields
       * are scalars.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TextInputElement> = object : ProtoAdapter<TextInputElement>(
        FieldEncoding.LENGTH_DELIMITED,
        TextInputElement::class,
        "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.TextInputElement",
        PROTO_2,
        null
        ) {
        // For example, label "Name" and is_editable true gives 1 + 1 + 4 for the label, plus 1 key
        // byte + 1 value byte for the boolean, for a total of 8 bytes. Nested messages add their
        // key, length prefix and body.
        override fun encodedSize(value: TextInputElement): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
          size += HelperMessage.ADAPTER.encodedSizeWithTag(4, value.helper_message)
          // A boolean encodes as a one-byte varint, so a non-null is_editable always costs 2
          // bytes, whether true or false.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_editable)
          size += TextValidation.ADAPTER.encodedSizeWithTag(6, value.validation)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TextInputElement) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
          HelperMessage.ADAPTER.encodeWithTag(writer, 4, value.helper_message)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_editable)
          TextValidation.ADAPTER.encodeWithTag(writer, 6, value.validation)
          writer.writeBytes(value.unknownFields())
        }

        // Every field starts null and is set only when its tag is read. A message with no tags at
        // all decodes to all-null fields with empty unknown bytes.
        override fun decode(reader: ProtoReader): TextInputElement {
          var label: String? = null
          var placeholder: String? = null
          var value: String? = null
          var helper_message: HelperMessage? = null
          var is_editable: Boolean? = null
          var validation: TextValidation? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> label = ProtoAdapter.STRING.decode(reader)
              2 -> placeholder = ProtoAdapter.STRING.decode(reader)
              3 -> value = ProtoAdapter.STRING.decode(reader)
              4 -> helper_message = HelperMessage.ADAPTER.decode(reader)
              5 -> is_editable = ProtoAdapter.BOOL.decode(reader)
              6 -> validation = TextValidation.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TextInputElement(label, placeholder, value, helper_message, is_editable,
              validation, unknownFields)
        }

        // Redacts both nested messages and clears unknown bytes. The label, placeholder, value and
        // flag are kept unchanged.
        override fun redact(value: TextInputElement): TextInputElement = value.copy(
          helper_message = value.helper_message?.let(HelperMessage.ADAPTER::redact),
          validation = value.validation?.let(TextValidation.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<TextInputElement> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Vertical or horizontal gap sizing holder: one optional Size enum. Nothing in this class states
   * which axis it applies to, so the description carries no axis.
   */
  class SpacingElement(
    @field:WireField(tag = 1, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}SpacingElement${'$'}Size#ADAPTER")
    @JvmField
    val size: Size? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<SpacingElement, SpacingElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the size and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.size = size
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SpacingElement) return false
      if (unknownFields() != other.unknownFields()) return false
      if (size != other.size) return false
      return true
    }

    /**
     * With unknown-byte hash h and size set, the result is h * 37 + size.hashCode(). With size
     * null, it is h * 37. Enum hashes are identity-based, so the value is stable only within one
     * process.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (size?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * An empty SpacingElement prints as SpacingElement{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (size != null) result += """size=$size"""
      return result.joinToString(prefix = "SpacingElement{", separator = ", ", postfix = "}")
    }

    fun copy(size: Size? = this.size, unknownFields: ByteString = this.unknownFields()):
        SpacingElement = SpacingElement(size, unknownFields)

    class Builder : Message.Builder<SpacingElement, Builder>() {
      @JvmField
      var size: Size? = null

      fun size(size: Size?): Builder {
        this.size = size
        return this
      }

      override fun build(): SpacingElement = SpacingElement(size, buildUnknownFields())
    }

    /**
     * The wire numbers match the digits in the names and leave gaps, such as 25 then 100. Numbers
     * in the gaps are unknown to fromValue.
     */
    enum class Size(
      override val value: Int
    ) : WireEnum {
      DO_NOT_USE(0),

      SPACING_25(25),

      SPACING_100(100),

      SPACING_150(150),

      SPACING_200(200),

      SPACING_300(300),

      SPACING_400(400),

      SPACING_500(500);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Size> = object : EnumAdapter<Size>(Size::class, PROTO_2,
            Size.DO_NOT_USE) {
          override fun fromValue(value: Int): Size? = Size.fromValue(value)
        }

        /**
         * Exact matches only. For example, 50 returns null rather than the nearest size, and
         * decode then keeps 50 as an unknown field.
         */
        @JvmStatic
        fun fromValue(value: Int): Size? = when (value) {
          0 -> DO_NOT_USE
          25 -> SPACING_25
          100 -> SPACING_100
          150 -> SPACING_150
          200 -> SPACING_200
          300 -> SPACING_300
          400 -> SPACING_400
          500 -> SPACING_500
          else -> null
        }
      }
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * A default constant only: decode leaves size null when tag 1 is absent.
       */
      @JvmField
      val DEFAULT_SIZE: Size = Size.SPACING_100

      @JvmField
      val ADAPTER: ProtoAdapter<SpacingElement> = object : ProtoAdapter<SpacingElement>(
        FieldEncoding.LENGTH_DELIMITED,
        SpacingElement::class,
        "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.SpacingElement",
        PROTO_2,
        null
        ) {
        // Enum values are varints, so their cost grows with the number. For example, SPACING_100
        // takes 1 key byte + 1 value byte, while SPACING_300 needs a two-byte varint (300 is above
        // 127), for 3 bytes in total.
        override fun encodedSize(value: SpacingElement): Int {
          var size = value.unknownFields().size
          size += Size.ADAPTER.encodedSizeWithTag(1, value.size)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SpacingElement) {
          Size.ADAPTER.encodeWithTag(writer, 1, value.size)
          writer.writeBytes(value.unknownFields())
        }

        // For example, wire value 50 makes Size.ADAPTER throw. The catch records tag 1, value 50
        // as an unknown varint, so size is null yet encode writes the 50 back through writeBytes.
        override fun decode(reader: ProtoReader): SpacingElement {
          var size: Size? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                size = Size.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return SpacingElement(size, unknownFields)
        }

        // Clearing unknown bytes here also drops a size number that decode could not map, so a
        // redacted copy loses it entirely.
        override fun redact(value: SpacingElement): SpacingElement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<SpacingElement> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * A button with text, a style, an action log event and at most one of a submission or completion
   * action. action_log_event is declared third but uses tag 5. The adapter writes and sizes fields
   * in declaration order, not tag order.
   */
  class ButtonElement(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val button_text: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement${'$'}Style#ADAPTER")
    @JvmField
    val style: Style? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent#ADAPTER")
    @JvmField
    val action_log_event: LogEvent? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement${'$'}SubmissionAction#ADAPTER")
    @JvmField
    val submission_action: SubmissionAction? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement${'$'}CompletionAction#ADAPTER")
    @JvmField
    val completion_action: CompletionAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<ButtonElement, ButtonElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Throws IllegalArgumentException when both actions are non-null. It applies after decode too,
     * so encoded data carrying both tags 3 and 4 cannot be decoded into a ButtonElement.
     */
    init {
      require(countNonNull(submission_action, completion_action) <= 1) { "At most one of submission_action, completion_action may be non-null" }
    }

    /**
     * Copies all five fields and the unknown bytes. Direct assignment is fine here because this
     * message already satisfies the action rule.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.button_text = button_text
      builder.style = style
      builder.action_log_event = action_log_event
      builder.submission_action = submission_action
      builder.completion_action = completion_action
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ButtonElement) return false
      if (unknownFields() != other.unknownFields()) return false
      if (button_text != other.button_text) return false
      if (style != other.style) return false
      if (action_log_event != other.action_log_event) return false
      if (submission_action != other.submission_action) return false
      if (completion_action != other.completion_action) return false
      return true
    }

    /**
     * Cached hash in declaration order: text, style, log event, submission action, completion
     * action.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (button_text?.hashCode() ?: 0)
        result = result * 37 + (style?.hashCode() ?: 0)
        result = result * 37 + (action_log_event?.hashCode() ?: 0)
        result = result * 37 + (submission_action?.hashCode() ?: 0)
        result = result * 37 + (completion_action?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (button_text != null) result += """button_text=${sanitize(button_text)}"""
      if (style != null) result += """style=$style"""
      if (action_log_event != null) result += """action_log_event=$action_log_event"""
      if (submission_action != null) result += """submission_action=$submission_action"""
      if (completion_action != null) result += """completion_action=$completion_action"""
      return result.joinToString(prefix = "ButtonElement{", separator = ", ", postfix = "}")
    }

    /**
     * Like UiElement.copy, the defaults keep both actions. Switching from a submission to a
     * completion action needs submission_action = null passed explicitly, or the init check
     * throws.
     */
    fun copy(
      button_text: String? = this.button_text,
      style: Style? = this.style,
      action_log_event: LogEvent? = this.action_log_event,
      submission_action: SubmissionAction? = this.submission_action,
      completion_action: CompletionAction? = this.completion_action,
      unknownFields: ByteString = this.unknownFields()
    ): ButtonElement = ButtonElement(button_text, style, action_log_event, submission_action,
        completion_action, unknownFields)

    /**
     * Holds the button's pending fields; only the two action setters enforce the one-of rule.
     */
    class Builder : Message.Builder<ButtonElement, Builder>() {
      @JvmField
      var button_text: String? = null

      @JvmField
      var style: Style? = null

      @JvmField
      var action_log_event: LogEvent? = null

      @JvmField
      var submission_action: SubmissionAction? = null

      @JvmField
      var completion_action: CompletionAction? = null

      fun button_text(button_text: String?): Builder {
        this.button_text = button_text
        return this
      }

      fun style(style: Style?): Builder {
        this.style = style
        return this
      }

      fun action_log_event(action_log_event: LogEvent?): Builder {
        this.action_log_event = action_log_event
        return this
      }

      // Setting a submission action clears any completion action, and passing null clears both.
      // Assigning the fields directly bypasses this, and build then throws if both are set.
      fun submission_action(submission_action: SubmissionAction?): Builder {
        this.submission_action = submission_action
        completion_action = null
        return this
      }

      // The mirror of submission_action: sets the completion action and clears the submission
      // action.
      fun completion_action(completion_action: CompletionAction?): Builder {
        this.completion_action = completion_action
        submission_action = null
        return this
      }

      override fun build(): ButtonElement = ButtonElement(button_text, style, action_log_event,
          submission_action, completion_action, buildUnknownFields())
    }

    /**
     * The wire numbers run from 0 to 3, and anything else is unrecognised by fromValue.
     */
    enum class Style(
      override val value: Int
    ) : WireEnum {
      DO_NOT_USE(0),

      PRIMARY(1),

      SECONDARY(2),

      LINK(3);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Style> = object : EnumAdapter<Style>(Style::class, PROTO_2,
            Style.DO_NOT_USE) {
          override fun fromValue(value: Int): Style? = Style.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Style? = when (value) {
          0 -> DO_NOT_USE
          1 -> PRIMARY
          2 -> SECONDARY
          3 -> LINK
          else -> null
        }
      }
    }

    /**
     * A completion action: an id string and a Result enum. Like SubmissionAction, it is one of the
     * two mutually exclusive actions on a ButtonElement.
     */
    class CompletionAction(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val id: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement${'$'}CompletionAction${'$'}Result#ADAPTER")
      @JvmField
      val result: Result? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<CompletionAction, CompletionAction.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the id, the result and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.result = result
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompletionAction) return false
        if (unknownFields() != other.unknownFields()) return false
        if (this.id != other.id) return false
        if (result != other.result) return false
        return true
      }

      /**
       * The local accumulator is named result and shadows the property of the same name, so the
       * property is reached as this.result. Writing result?.hashCode() there would hash the
       * accumulator instead of the field.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (this.result?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * The list is also named result, so the enum field must be written as this.result both in
       * the null check and in the string template.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(prefix = "CompletionAction{", separator = ", ", postfix = "}")
      }

      fun copy(
        id: String? = this.id,
        result: Result? = this.result,
        unknownFields: ByteString = this.unknownFields()
      ): CompletionAction = CompletionAction(id, result, unknownFields)

      class Builder : Message.Builder<CompletionAction, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var result: Result? = null

        fun id(id: String?): Builder {
          this.id = id
          return this
        }

        // A plain setter; no one-of rule applies inside CompletionAction.
        fun result(result: Result?): Builder {
          this.result = result
          return this
        }

        override fun build(): CompletionAction = CompletionAction(id, result, buildUnknownFields())
      }

      /**
       * SUCCESS is 1 and FAILURE is 2. Any other number decodes to a null field plus an unknown
       * varint.
       */
      enum class Result(
        override val value: Int
      ) : WireEnum {
        DO_NOT_USE(0),

        SUCCESS(1),

        FAILURE(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(Result::class, PROTO_2,
              Result.DO_NOT_USE) {
            override fun fromValue(value: Int): Result? = Result.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): Result? = when (value) {
            0 -> DO_NOT_USE
            1 -> SUCCESS
            2 -> FAILURE
            else -> null
          }
        }
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited adapter with a string at tag 1 and the Result enum at tag 2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CompletionAction> = object : ProtoAdapter<CompletionAction>(
          FieldEncoding.LENGTH_DELIMITED,
          CompletionAction::class,
          "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.ButtonElement.CompletionAction",
          PROTO_2,
          null
          ) {
          // For example, id "ok" and SUCCESS give 1 + 1 + 2 for the id, plus 1 + 1 for the result,
          // for a total of 6 bytes.
          override fun encodedSize(value: CompletionAction): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += Result.ADAPTER.encodedSizeWithTag(2, value.result)
            return size
          }

          override fun encode(writer: ProtoWriter, value: CompletionAction) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            Result.ADAPTER.encodeWithTag(writer, 2, value.result)
            writer.writeBytes(value.unknownFields())
          }

          // Only tag 2 is guarded against unrecognised enum numbers, since tag 1 is a plain
          // string.
          override fun decode(reader: ProtoReader): CompletionAction {
            var id: String? = null
            var result: Result? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> try {
                  result = Result.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return CompletionAction(id, result, unknownFields)
          }

          // Only unknown bytes are cleared; the id and result are kept.
          override fun redact(value: CompletionAction): CompletionAction = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CompletionAction> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * A submission action: an id, a selection flag and an optional LoadingElement, which reuses
     * the same class that serves as a UiElement element.
     */
    class SubmissionAction(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val id: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      @JvmField
      val is_selected: Boolean? = null,
      @field:WireField(tag = 3, adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}LoadingElement#ADAPTER")
      @JvmField
      val loading_element: LoadingElement? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<SubmissionAction, SubmissionAction.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies all three fields and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.is_selected = is_selected
        builder.loading_element = loading_element
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubmissionAction) return false
        if (unknownFields() != other.unknownFields()) return false
        if (this.id != other.id) return false
        if (is_selected != other.is_selected) return false
        if (loading_element != other.loading_element) return false
        return true
      }

      /**
       * Cached hash over the unknown bytes, then id, flag and loading element, with null adding 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (is_selected?.hashCode() ?: 0)
          result = result * 37 + (loading_element?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * The id is sanitized; the flag and the nested loading element print as they are.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (is_selected != null) result += """is_selected=$is_selected"""
        if (loading_element != null) result += """loading_element=$loading_element"""
        return result.joinToString(prefix = "SubmissionAction{", separator = ", ", postfix = "}")
      }

      fun copy(
        id: String? = this.id,
        is_selected: Boolean? = this.is_selected,
        loading_element: LoadingElement? = this.loading_element,
        unknownFields: ByteString = this.unknownFields()
      ): SubmissionAction = SubmissionAction(id, is_selected, loading_element, unknownFields)

      /**
       * A plain builder with independent setters and no mutual clearing.
       */
      class Builder : Message.Builder<SubmissionAction, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var is_selected: Boolean? = null

        @JvmField
        var loading_element: LoadingElement? = null

        fun id(id: String?): Builder {
          this.id = id
          return this
        }

        fun is_selected(is_selected: Boolean?): Builder {
          this.is_selected = is_selected
          return this
        }

        fun loading_element(loading_element: LoadingElement?): Builder {
          this.loading_element = loading_element
          return this
        }

        override fun build(): SubmissionAction = SubmissionAction(id, is_selected, loading_element,
            buildUnknownFields())
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Nests LoadingElement.ADAPTER at tag 3, so a submission's loading state follows the same
         * decode rules as a top-level loading element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubmissionAction> = object : ProtoAdapter<SubmissionAction>(
          FieldEncoding.LENGTH_DELIMITED,
          SubmissionAction::class,
          "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.ButtonElement.SubmissionAction",
          PROTO_2,
          null
          ) {
          override fun encodedSize(value: SubmissionAction): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_selected)
            // Adds the loading element's key, length prefix and body. For example, a 4-byte
            // LoadingElement adds 1 + 1 + 4 = 6 bytes.
            size += LoadingElement.ADAPTER.encodedSizeWithTag(3, value.loading_element)
            return size
          }

          override fun encode(writer: ProtoWriter, value: SubmissionAction) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_selected)
            LoadingElement.ADAPTER.encodeWithTag(writer, 3, value.loading_element)
            writer.writeBytes(value.unknownFields())
          }

          // A loading element with an unrecognised indicator size still decodes. The size is kept
          // inside the nested message's unknown bytes, not in this message's.
          override fun decode(reader: ProtoReader): SubmissionAction {
            var id: String? = null
            var is_selected: Boolean? = null
            var loading_element: LoadingElement? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> is_selected = ProtoAdapter.BOOL.decode(reader)
                3 -> loading_element = LoadingElement.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SubmissionAction(id, is_selected, loading_element, unknownFields)
          }

          // Redacts the nested loading element, which clears its unknown bytes too, then clears
          // this message's.
          override fun redact(value: SubmissionAction): SubmissionAction = value.copy(
            loading_element = value.loading_element?.let(LoadingElement.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionAction> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * Holds the serialization constant, the adapter and the parcel creator for ButtonElement.
     */
    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<ButtonElement> = object : ProtoAdapter<ButtonElement>(
        FieldEncoding.LENGTH_DELIMITED,
        ButtonElement::class,
        "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement.ButtonElement",
        PROTO_2,
        null
        ) {
        // Sizes fields in declaration order, so tag 5 comes before tags 3 and 4. The order does
        // not change the total, but it matches the byte order encode produces.
        override fun encodedSize(value: ButtonElement): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.button_text)
          size += Style.ADAPTER.encodedSizeWithTag(2, value.style)
          size += LogEvent.ADAPTER.encodedSizeWithTag(5, value.action_log_event)
          size += SubmissionAction.ADAPTER.encodedSizeWithTag(3, value.submission_action)
          size += CompletionAction.ADAPTER.encodedSizeWithTag(4, value.completion_action)
          return size
        }

        // Output puts tag 5 ahead of tags 3 and 4. Decoders match by tag number, including this
        // class's own, so the order does not affect reading.
        override fun encode(writer: ProtoWriter, value: ButtonElement) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
          Style.ADAPTER.encodeWithTag(writer, 2, value.style)
          LogEvent.ADAPTER.encodeWithTag(writer, 5, value.action_log_event)
          SubmissionAction.ADAPTER.encodeWithTag(writer, 3, value.submission_action)
          CompletionAction.ADAPTER.encodeWithTag(writer, 4, value.completion_action)
          writer.writeBytes(value.unknownFields())
        }

        // Tags may arrive in any order, including 5 before 3. If both 3 and 4 are present, both
        // variables get set and the constructor throws when this method returns.
        override fun decode(reader: ProtoReader): ButtonElement {
          var button_text: String? = null
          var style: Style? = null
          var action_log_event: LogEvent? = null
          var submission_action: SubmissionAction? = null
          var completion_action: CompletionAction? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> button_text = ProtoAdapter.STRING.decode(reader)
              2 -> try {
                style = Style.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              5 -> action_log_event = LogEvent.ADAPTER.decode(reader)
              3 -> submission_action = SubmissionAction.ADAPTER.decode(reader)
              4 -> completion_action = CompletionAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ButtonElement(button_text, style, action_log_event, submission_action,
              completion_action, unknownFields)
        }

        // Redacts the log event and whichever action is set, then clears unknown bytes. The text
        // and style are kept.
        override fun redact(value: ButtonElement): ButtonElement = value.copy(
          action_log_event = value.action_log_event?.let(LogEvent.ADAPTER::redact),
          submission_action = value.submission_action?.let(SubmissionAction.ADAPTER::redact),
          completion_action = value.completion_action?.let(CompletionAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel round trips go through ADAPTER, so the init check applies to parcel input as well.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<ButtonElement> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Wire values 0 to 11 in declaration order. TEXT_STYLE_DO_NOT_USE holds 0 and is passed to the
   * adapter as its identity value.
   */
  enum class TextStyle(
    override val value: Int
  ) : WireEnum {
    TEXT_STYLE_DO_NOT_USE(0),

    DISPLAY_10(1),

    HEADING_5(2),

    HEADING_10(3),

    HEADING_20(4),

    HEADING_30(5),

    PARAGRAPH_10(6),

    PARAGRAPH_20(7),

    PARAGRAPH_30(8),

    EMPHASIS_10(9),

    EMPHASIS_20(10),

    EMPHASIS_30(11);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TextStyle> = object : EnumAdapter<TextStyle>(TextStyle::class,
          PROTO_2, TextStyle.TEXT_STYLE_DO_NOT_USE) {
        override fun fromValue(value: Int): TextStyle? = TextStyle.fromValue(value)
      }

      /**
       * For example, 8 maps to PARAGRAPH_30, the constant TextElement names as its default, while
       * 12 maps to null.
       */
      @JvmStatic
      fun fromValue(value: Int): TextStyle? = when (value) {
        0 -> TEXT_STYLE_DO_NOT_USE
        1 -> DISPLAY_10
        2 -> HEADING_5
        3 -> HEADING_10
        4 -> HEADING_20
        5 -> HEADING_30
        6 -> PARAGRAPH_10
        7 -> PARAGRAPH_20
        8 -> PARAGRAPH_30
        9 -> EMPHASIS_10
        10 -> EMPHASIS_20
        11 -> EMPHASIS_30
        else -> null
      }
    }
  }

  /**
   * Wire values 0 to 7. This SUCCESS constant is separate from CompletionAction.Result.SUCCESS,
   * and the two differ in type and number.
   */
  enum class TextColor(
    override val value: Int
  ) : WireEnum {
    TEXT_COLOR_DO_NOT_USE(0),

    TEXT_10(1),

    TEXT_20(2),

    TEXT_30(3),

    EMPHASIS(4),

    SUCCESS(5),

    WARNING(6),

    CRITICAL(7);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TextColor> = object : EnumAdapter<TextColor>(TextColor::class,
          PROTO_2, TextColor.TEXT_COLOR_DO_NOT_USE) {
        override fun fromValue(value: Int): TextColor? = TextColor.fromValue(value)
      }

      /**
       * For example, 4 maps to EMPHASIS, and any number outside 0 to 7 maps to null.
       */
      @JvmStatic
      fun fromValue(value: Int): TextColor? = when (value) {
        0 -> TEXT_COLOR_DO_NOT_USE
        1 -> TEXT_10
        2 -> TEXT_20
        3 -> TEXT_30
        4 -> EMPHASIS
        5 -> SUCCESS
        6 -> WARNING
        7 -> CRITICAL
        else -> null
      }
    }
  }

  /**
   * Holds the serialization constant, the root adapter and the parcel creator. The root adapter is
   * the entry point that delegates to every nested adapter above.
   */
  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UiElement> = object : ProtoAdapter<UiElement>(
      FieldEncoding.LENGTH_DELIMITED,
      UiElement::class,
      "type.googleapis.com/squareup.bbfrontend.service.v1.UiElement",
      PROTO_2,
      null
      ) {
      // Sums each field's tagged size plus the unknown bytes. Under the one-of rule at most one of
      // tags 3 to 7 contributes, and null fields add 0.
      override fun encodedSize(value: UiElement): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += LogEvent.ADAPTER.encodedSizeWithTag(2, value.view_log_event)
        size += ButtonElement.ADAPTER.encodedSizeWithTag(3, value.button_element)
        size += TextElement.ADAPTER.encodedSizeWithTag(4, value.text_element)
        size += TextInputElement.ADAPTER.encodedSizeWithTag(5, value.text_input_element)
        size += LoadingElement.ADAPTER.encodedSizeWithTag(6, value.loading_element)
        size += SpacingElement.ADAPTER.encodedSizeWithTag(7, value.spacing_element)
        return size
      }

      // Writes id, then the log event, then whichever element is set, then the unknown bytes. Keep
      // this in step with encodedSize for parents that nest UiElement.
      override fun encode(writer: ProtoWriter, value: UiElement) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        LogEvent.ADAPTER.encodeWithTag(writer, 2, value.view_log_event)
        ButtonElement.ADAPTER.encodeWithTag(writer, 3, value.button_element)
        TextElement.ADAPTER.encodeWithTag(writer, 4, value.text_element)
        TextInputElement.ADAPTER.encodeWithTag(writer, 5, value.text_input_element)
        LoadingElement.ADAPTER.encodeWithTag(writer, 6, value.loading_element)
        SpacingElement.ADAPTER.encodeWithTag(writer, 7, value.spacing_element)
        writer.writeBytes(value.unknownFields())
      }

      // Each element tag sets its own variable and clears none of the others. Input with two
      // different element tags reaches the constructor with both set and fails the init check; the
      // same element tag twice keeps only the later one.
      override fun decode(reader: ProtoReader): UiElement {
        var id: String? = null
        var view_log_event: LogEvent? = null
        var button_element: ButtonElement? = null
        var text_element: TextElement? = null
        var text_input_element: TextInputElement? = null
        var loading_element: LoadingElement? = null
        var spacing_element: SpacingElement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> view_log_event = LogEvent.ADAPTER.decode(reader)
            3 -> button_element = ButtonElement.ADAPTER.decode(reader)
            4 -> text_element = TextElement.ADAPTER.decode(reader)
            5 -> text_input_element = TextInputElement.ADAPTER.decode(reader)
            6 -> loading_element = LoadingElement.ADAPTER.decode(reader)
            7 -> spacing_element = SpacingElement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UiElement(id, view_log_event, button_element, text_element, text_input_element,
            loading_element, spacing_element, unknownFields)
      }

      // Redacts the log event and every element through its own adapter; the safe calls leave
      // absent ones null. Then it clears unknown bytes. The id is kept unchanged.
      override fun redact(value: UiElement): UiElement = value.copy(
        view_log_event = value.view_log_event?.let(LogEvent.ADAPTER::redact),
        button_element = value.button_element?.let(ButtonElement.ADAPTER::redact),
        text_element = value.text_element?.let(TextElement.ADAPTER::redact),
        text_input_element = value.text_input_element?.let(TextInputElement.ADAPTER::redact),
        loading_element = value.loading_element?.let(LoadingElement.ADAPTER::redact),
        spacing_element = value.spacing_element?.let(SpacingElement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel decoding goes through ADAPTER.decode, so parcel data that breaks the element rule
     * throws during unparcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UiElement> = AndroidMessage.newCreator(ADAPTER)
  }
}
