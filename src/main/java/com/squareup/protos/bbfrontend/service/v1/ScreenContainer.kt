/*
 * Defines Wire protocol buffer messages for one screen container: an optional id, log event and
 * header, plus at most one body, which is either a form screen listing UI elements or a completion
 * status screen. Each message class pairs an immutable value type with a mutable Builder and a
 * companion ProtoAdapter that sizes, encodes, decodes and redacts it. Each adapter hands nested
 * fields to the nested type's own adapter, so a ScreenContainer is written and read by recursing
 * down through Header, BackButton, FormScreen, CompletionStatusScreen and
 * AutomaticDismissalBehavior. Fields the decoders do not recognize are kept as unknown-field bytes
 * and written back after the known fields on encode. The ScreenContainer constructor enforces the
 * one-body rule, and build(), copy() and decode() all end in that constructor.
 */
package com.squareup.protos.bbfrontend.service.v1

import android.os.Parcelable
import com.squareup.protos.bbfrontend.service.v1.UiElement.ButtonElement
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A container that holds at most one screen.
 */
public class ScreenContainer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent#ADAPTER",
  )
  public val log_event: LogEvent? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}Header#ADAPTER",
  )
  public val header: Header? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}FormScreen#ADAPTER",
  )
  public val form_screen: FormScreen? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}CompletionStatusScreen#ADAPTER",
  )
  public val completion_status_screen: CompletionStatusScreen? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ScreenContainer, ScreenContainer.Builder>(ADAPTER, unknownFields) {
  /**
   * Enforces the one-of rule for the two body fields. Decode, copy and build all construct through
   * here, so input carrying both tag 4 and tag 5 fails with IllegalArgumentException instead of
   * yielding an instance that holds both. So does copy(form_screen = f) on an instance that
   * already has a completion status screen.
   */
  init {
    require(countNonNull(form_screen, completion_status_screen) <= 1) {
      "At most one of form_screen, completion_status_screen may be non-null"
    }
  }

  /**
   * Copies each field straight into the builder's properties rather than through its setters, so
   * neither body field gets cleared. That is harmless because the init check already allows at
   * most one of them to be set. Unknown bytes are carried over so that a rebuilt message
   * re-encodes them.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    id = this@ScreenContainer.id
    log_event = this@ScreenContainer.log_event
    header = this@ScreenContainer.header
    form_screen = this@ScreenContainer.form_screen
    completion_status_screen = this@ScreenContainer.completion_status_screen
    addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields take part in equality: two containers with identical known fields but different
   * preserved unknown bytes compare unequal. Nested messages are compared with their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScreenContainer) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (log_event != other.log_event) return false
    if (header != other.header) return false
    if (form_screen != other.form_screen) return false
    if (completion_status_screen != other.completion_status_screen) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose real hash is 0 is recomputed on every call. The fold multiplies by 37 per field
   * in declaration order and lets Int overflow wrap. A null field contributes 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (log_event?.hashCode() ?: 0)
      result = result * 37 + (header?.hashCode() ?: 0)
      result = result * 37 + (form_screen?.hashCode() ?: 0)
      result = result * 37 + (completion_status_screen?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with nothing set prints as ScreenContainer{}. The
   * string id goes through sanitize, while nested messages print through their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (log_event != null) result += """log_event=$log_event"""
    if (header != null) result += """header=$header"""
    if (form_screen != null) result += """form_screen=$form_screen"""
    if (completion_status_screen != null) result +=
        """completion_status_screen=$completion_status_screen"""
    return result.joinToString(prefix = "ScreenContainer{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the primary constructor, so the one-body check runs again on the result.
   * Overriding one body field while the other is still set makes the call throw, so clear the
   * other with an explicit null.
   */
  public fun copy(
    id: String? = this.id,
    log_event: LogEvent? = this.log_event,
    header: Header? = this.header,
    form_screen: FormScreen? = this.form_screen,
    completion_status_screen: CompletionStatusScreen? = this.completion_status_screen,
    unknownFields: ByteString = this.unknownFields,
  ): ScreenContainer = ScreenContainer(id, log_event, header, form_screen, completion_status_screen,
      unknownFields)

  /**
   * Mutable counterpart used to assemble a ScreenContainer. Its properties are public, so code can
   * assign them directly and skip the clearing done by the two body setters.
   */
  public class Builder : Message.Builder<ScreenContainer, Builder>() {
    public var id: String? = null

    public var log_event: LogEvent? = null

    public var header: Header? = null

    public var form_screen: FormScreen? = null

    public var completion_status_screen: CompletionStatusScreen? = null

    public fun id(id: String?): Builder {
      this.id = id
      return this
    }

    public fun log_event(log_event: LogEvent?): Builder {
      this.log_event = log_event
      return this
    }

    public fun header(header: Header?): Builder {
      this.header = header
      return this
    }

    // Selecting a form screen clears completion_status_screen so the pair stays valid for build();
    // passing null clears both bodies. Assigning the form_screen property directly skips this
    // clearing, and build() then throws if both end up set.
    public fun form_screen(form_screen: FormScreen?): Builder {
      this.form_screen = form_screen
      this.completion_status_screen = null
      return this
    }

    // Mirror of form_screen(): setting this body drops any form screen, so whichever setter runs
    // last wins. For example, form_screen(f) followed by completion_status_screen(c) builds a
    // container holding only c.
    public fun completion_status_screen(completion_status_screen: CompletionStatusScreen?): Builder {
      this.completion_status_screen = completion_status_screen
      this.form_screen = null
      return this
    }

    // buildUnknownFields() returns the bytes added through addUnknownFields, such as those
    // newBuilder() copies in, so a round trip through a builder keeps them.
    public override fun build(): ScreenContainer = ScreenContainer(
      id = id,
      log_event = log_event,
      header = header,
      form_screen = form_screen,
      completion_status_screen = completion_status_screen,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Header with optional id, title, subtitle, back button and log event. There is no rule between
   * its fields, so any combination, including none, is valid; with none set it encodes to only its
   * unknown bytes.
   */
  public class Header(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val title: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val subtitle: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}Header${'$'}BackButton#ADAPTER",
    )
    public val back_button: BackButton? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent#ADAPTER",
    )
    public val log_event: LogEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Header, Header.Builder>(ADAPTER, unknownFields) {
    /**
     * Field-by-field copy plus unknown bytes, so calling build() on the returned builder yields a
     * Header equal to this one.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      id = this@Header.id
      title = this@Header.title
      subtitle = this@Header.subtitle
      back_button = this@Header.back_button
      log_event = this@Header.log_event
      addUnknownFields(unknownFields)
    }

    /**
     * Same equality order as the container: identity, type, unknown bytes, then each field in
     * declaration order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Header) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (back_button != other.back_button) return false
      if (log_event != other.log_event) return false
      return true
    }

    /**
     * Same lazy cached hash as ScreenContainer, folding the five fields in declaration order with
     * null counting as 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + (back_button?.hashCode() ?: 0)
        result = result * 37 + (log_event?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * title and subtitle go through sanitize like id, while back_button and log_event print
     * through their own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (title != null) result += """title=${sanitize(title)}"""
      if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
      if (back_button != null) result += """back_button=$back_button"""
      if (log_event != null) result += """log_event=$log_event"""
      return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    /**
     * Header has no cross-field check, so any mix of overrides is accepted.
     */
    public fun copy(
      id: String? = this.id,
      title: String? = this.title,
      subtitle: String? = this.subtitle,
      back_button: BackButton? = this.back_button,
      log_event: LogEvent? = this.log_event,
      unknownFields: ByteString = this.unknownFields,
    ): Header = Header(id, title, subtitle, back_button, log_event, unknownFields)

    /**
     * Setters perform no validation; each stores its value and returns the same builder for
     * chaining.
     */
    public class Builder : Message.Builder<Header, Builder>() {
      public var id: String? = null

      public var title: String? = null

      public var subtitle: String? = null

      public var back_button: BackButton? = null

      public var log_event: LogEvent? = null

      public fun id(id: String?): Builder {
        this.id = id
        return this
      }

      public fun title(title: String?): Builder {
        this.title = title
        return this
      }

      public fun subtitle(subtitle: String?): Builder {
        this.subtitle = subtitle
        return this
      }

      public fun back_button(back_button: BackButton?): Builder {
        this.back_button = back_button
        return this
      }

      public fun log_event(log_event: LogEvent?): Builder {
        this.log_event = log_event
        return this
      }

      public override fun build(): Header = Header(
        id = id,
        title = title,
        subtitle = subtitle,
        back_button = back_button,
        log_event = log_event,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Back button descriptor: an optional icon constant and a log event of its own, held apart
     * from the enclosing header's log_event.
     */
    public class BackButton(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}Header${'$'}BackButton${'$'}Icon#ADAPTER",
      )
      public val icon: Icon? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.protos.bbfrontend.service.v1.LogEvent#ADAPTER",
      )
      public val log_event: LogEvent? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<BackButton, BackButton.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder = Builder().apply {
        icon = this@BackButton.icon
        log_event = this@BackButton.log_event
        addUnknownFields(unknownFields)
      }

      /**
       * Unknown bytes are compared first, then icon by enum identity and log_event by its equals.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackButton) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (log_event != other.log_event) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (icon?.hashCode() ?: 0)
          result = result * 37 + (log_event?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (log_event != null) result += """log_event=$log_event"""
        return result.joinToString(prefix = "BackButton{", separator = ", ", postfix = "}")
      }

      /**
       * Goes through the constructor; BackButton has no invariant to check, so any override
       * succeeds.
       */
      public fun copy(
        icon: Icon? = this.icon,
        log_event: LogEvent? = this.log_event,
        unknownFields: ByteString = this.unknownFields,
      ): BackButton = BackButton(icon, log_event, unknownFields)

      public class Builder : Message.Builder<BackButton, Builder>() {
        public var icon: Icon? = null

        public var log_event: LogEvent? = null

        public fun icon(icon: Icon?): Builder {
          this.icon = icon
          return this
        }

        public fun log_event(log_event: LogEvent?): Builder {
          this.log_event = log_event
          return this
        }

        public override fun build(): BackButton = BackButton(
          icon = icon,
          log_event = log_event,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Wire enum whose value is the number written as a varint under tag 1 of BackButton. The
       * number, not the constant name, is what crosses the wire.
       */
      public enum class Icon(
        public override val `value`: Int,
      ) : WireEnum {
        DO_NOT_USE(0),
        BACK(1),
        CLOSE(2),
        NONE(3),
        ;

        public companion object {
          /**
           * The adapter maps numbers to constants through fromValue below and is given DO_NOT_USE
           * as its default constant. When fromValue yields null, the adapter's decode throws
           * EnumConstantNotFoundException, which BackButton's decoder catches.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Icon> = object : EnumAdapter<Icon>(
            Icon::class, 
            Syntax.PROTO_2, 
            DO_NOT_USE
          ) {
            public override fun fromValue(`value`: Int): Icon? = Icon.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Icon? = when (value) {
            0 -> DO_NOT_USE
            1 -> BACK
            2 -> CLOSE
            3 -> NONE
            else -> null
          }
        }
      }

      public companion object {
        /**
         * Length-delimited adapter for BackButton, registered under the type URL given here.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<BackButton> = object : ProtoAdapter<BackButton>(
          FieldEncoding.LENGTH_DELIMITED, 
          BackButton::class, 
          "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer.Header.BackButton", 
          Syntax.PROTO_2
        ) {
          // Must count exactly the bytes encode() writes, because an enclosing message uses this
          // size as the length prefix of the nested record. A null field adds 0, since
          // encodedSizeWithTag writes nothing for an absent value.
          public override fun encodedSize(`value`: BackButton): Int {
            var size = value.unknownFields.size
            size += Icon.ADAPTER.encodedSizeWithTag(1, value.icon)
            size += LogEvent.ADAPTER.encodedSizeWithTag(2, value.log_event)
            return size
          }

          // Writes the known fields in tag order, then appends the preserved unknown bytes
          // verbatim; encodedSize() sums these same three pieces.
          public override fun encode(writer: ProtoWriter, `value`: BackButton) {
            Icon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            LogEvent.ADAPTER.encodeWithTag(writer, 2, value.log_event)
            writer.writeBytes(value.unknownFields)
          }

          // forEachTag walks the fields within the record's bounds and returns the bytes of every
          // field not consumed by a branch below. A repeated tag overwrites the value read before
          // it.
          public override fun decode(reader: ProtoReader): BackButton {
            var icon: Icon? = null
            var log_event: LogEvent? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An icon number this code does not know does not abort decoding. It is kept as an
                // unknown varint under tag 1 and icon stays null. For example, value 9 yields icon
                // == null and one unknown field holding 9, which encode() writes back after the
                // known fields.
                1 -> try {
                  icon = Icon.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                }
                2 -> log_event = LogEvent.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return BackButton(
              icon = icon,
              log_event = log_event,
              unknownFields = unknownFields
            )
          }

          // Redacts log_event recursively and drops all unknown bytes; icon is kept unchanged.
          public override fun redact(`value`: BackButton): BackButton = value.copy(
            log_event = value.log_event?.let(LogEvent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelable creator built on the adapter, so a BackButton is parceled and unparceled
         * through its protobuf encoding.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<BackButton> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
        FieldEncoding.LENGTH_DELIMITED, 
        Header::class, 
        "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer.Header", 
        Syntax.PROTO_2
      ) {
        // Each present string costs a one-byte key, a length varint and its UTF-8 bytes. For
        // example, id = "ab" with nothing else set gives 1 + 1 + 2 = 4 bytes. The result must
        // equal what encode() writes, since it becomes the length prefix when the header is
        // nested.
        public override fun encodedSize(`value`: Header): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
          size += BackButton.ADAPTER.encodedSizeWithTag(4, value.back_button)
          size += LogEvent.ADAPTER.encodedSizeWithTag(5, value.log_event)
          return size
        }

        // Field order here matches encodedSize(); unknown bytes always go last.
        public override fun encode(writer: ProtoWriter, `value`: Header) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          BackButton.ADAPTER.encodeWithTag(writer, 4, value.back_button)
          LogEvent.ADAPTER.encodeWithTag(writer, 5, value.log_event)
          writer.writeBytes(value.unknownFields)
        }

        // Fields may arrive in any order. Each branch fills its local, and any other tag is
        // captured by readUnknownField into the returned bytes. The back button's icon handling
        // happens inside BackButton's own adapter, so no enum catch is needed at this level.
        public override fun decode(reader: ProtoReader): Header {
          var id: String? = null
          var title: String? = null
          var subtitle: String? = null
          var back_button: BackButton? = null
          var log_event: LogEvent? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> subtitle = ProtoAdapter.STRING.decode(reader)
              4 -> back_button = BackButton.ADAPTER.decode(reader)
              5 -> log_event = LogEvent.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Header(
            id = id,
            title = title,
            subtitle = subtitle,
            back_button = back_button,
            log_event = log_event,
            unknownFields = unknownFields
          )
        }

        // Redacts back_button and log_event recursively and drops unknown bytes; the three string
        // fields pass through unchanged.
        public override fun redact(`value`: Header): Header = value.copy(
          back_button = value.back_button?.let(BackButton.ADAPTER::redact),
          log_event = value.log_event?.let(LogEvent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Header> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Form body holding an ordered list of UI elements. content is a plain constructor parameter,
   * and the stored property below is an immutable copy of it, so later changes to the caller's
   * list do not reach the message.
   */
  public class FormScreen(
    content: List<UiElement> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<FormScreen, FormScreen.Builder>(ADAPTER, unknownFields) {
    /**
     * The Wire annotation sits on the body property because content is not a constructor val. Tag
     * 2 is this message's only known field, so a tag 1 record is kept as unknown bytes by
     * decode().
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    public val content: List<UiElement> = immutableCopyOf("content", content)

    /**
     * Hands the builder the stored immutable list as is; build() copies it again through the
     * constructor.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      content = this@FormScreen.content
      addUnknownFields(unknownFields)
    }

    /**
     * List equality is element-wise and order-sensitive, so the same elements in a different order
     * compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FormScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (content != other.content) return false
      return true
    }

    /**
     * content.hashCode() is the list's element-wise hash, so equal lists in the same order hash
     * alike; an empty list still contributes its own list hash.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty content list is left out entirely, giving FormScreen{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (content.isNotEmpty()) result += """content=$content"""
      return result.joinToString(prefix = "FormScreen{", separator = ", ", postfix = "}")
    }

    public fun copy(content: List<UiElement> = this.content, unknownFields: ByteString =
        this.unknownFields): FormScreen = FormScreen(content, unknownFields)

    public class Builder : Message.Builder<FormScreen, Builder>() {
      public var content: List<UiElement> = emptyList()

      // checkElementsNotNull rejects null elements when the list is set, which matters for Java
      // callers that the Kotlin type does not cover. The list is stored as given and copied only
      // when build() runs the constructor.
      public fun content(content: List<UiElement>): Builder {
        checkElementsNotNull(content)
        this.content = content
        return this
      }

      public override fun build(): FormScreen = FormScreen(
        content = content,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FormScreen> = object : ProtoAdapter<FormScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        FormScreen::class, 
        "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer.FormScreen", 
        Syntax.PROTO_2
      ) {
        // A repeated message field is sized as one tagged, length-prefixed record per element, so
        // an empty list adds nothing.
        public override fun encodedSize(`value`: FormScreen): Int {
          var size = value.unknownFields.size
          size += UiElement.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content)
          return size
        }

        // Elements are written in list order, each as its own tag-2 record, so decode() rebuilds
        // them in the same order.
        public override fun encode(writer: ProtoWriter, `value`: FormScreen) {
          UiElement.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag-2 record appends one element, so the list grows in wire order and records split
        // across the input accumulate rather than replace one another.
        public override fun decode(reader: ProtoReader): FormScreen {
          val content = mutableListOf<UiElement>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> content.add(UiElement.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return FormScreen(
            content = content,
            unknownFields = unknownFields
          )
        }

        // redactElements applies UiElement's redaction to every element and returns a new list;
        // unknown bytes are dropped.
        public override fun redact(`value`: FormScreen): FormScreen = value.copy(
          content = value.content.redactElements(UiElement.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<FormScreen> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Completion body with an optional id, status glyph, title, message, button and
   * automatic-dismissal settings. All fields are optional and no rule ties them together.
   */
  public class CompletionStatusScreen(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}CompletionStatusScreen${'$'}StatusGlyph#ADAPTER",
    )
    public val glyph: StatusGlyph? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val title: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val message: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.bbfrontend.service.v1.UiElement${'$'}ButtonElement#ADAPTER",
    )
    public val completion_button: ButtonElement? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.protos.bbfrontend.service.v1.ScreenContainer${'$'}CompletionStatusScreen${'$'}AutomaticDismissalBehavior#ADAPTER",
    )
    public val automatic_dismissal_behavior: AutomaticDismissalBehavior? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<CompletionStatusScreen, CompletionStatusScreen.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes, so building the result gives an equal screen.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      id = this@CompletionStatusScreen.id
      glyph = this@CompletionStatusScreen.glyph
      title = this@CompletionStatusScreen.title
      message = this@CompletionStatusScreen.message
      completion_button = this@CompletionStatusScreen.completion_button
      automatic_dismissal_behavior = this@CompletionStatusScreen.automatic_dismissal_behavior
      addUnknownFields(unknownFields)
    }

    /**
     * Unknown bytes first, then each field in declaration order; glyph is compared by enum
     * identity.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CompletionStatusScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (glyph != other.glyph) return false
      if (title != other.title) return false
      if (message != other.message) return false
      if (completion_button != other.completion_button) return false
      if (automatic_dismissal_behavior != other.automatic_dismissal_behavior) return false
      return true
    }

    /**
     * Same cached 37-multiplier hash as the other messages, over six fields in declaration order.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (glyph?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (message?.hashCode() ?: 0)
        result = result * 37 + (completion_button?.hashCode() ?: 0)
        result = result * 37 + (automatic_dismissal_behavior?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The three string fields go through sanitize, while the glyph prints as its constant name and
     * nested messages through their own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (glyph != null) result += """glyph=$glyph"""
      if (title != null) result += """title=${sanitize(title)}"""
      if (message != null) result += """message=${sanitize(message)}"""
      if (completion_button != null) result += """completion_button=$completion_button"""
      if (automatic_dismissal_behavior != null) result +=
          """automatic_dismissal_behavior=$automatic_dismissal_behavior"""
      return result.joinToString(prefix = "CompletionStatusScreen{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      id: String? = this.id,
      glyph: StatusGlyph? = this.glyph,
      title: String? = this.title,
      message: String? = this.message,
      completion_button: ButtonElement? = this.completion_button,
      automatic_dismissal_behavior: AutomaticDismissalBehavior? = this.automatic_dismissal_behavior,
      unknownFields: ByteString = this.unknownFields,
    ): CompletionStatusScreen = CompletionStatusScreen(id, glyph, title, message, completion_button,
        automatic_dismissal_behavior, unknownFields)

    /**
     * Unvalidated builder. Every setter only stores its argument and returns the builder.
     */
    public class Builder : Message.Builder<CompletionStatusScreen, Builder>() {
      public var id: String? = null

      public var glyph: StatusGlyph? = null

      public var title: String? = null

      public var message: String? = null

      public var completion_button: ButtonElement? = null

      public var automatic_dismissal_behavior: AutomaticDismissalBehavior? = null

      public fun id(id: String?): Builder {
        this.id = id
        return this
      }

      public fun glyph(glyph: StatusGlyph?): Builder {
        this.glyph = glyph
        return this
      }

      public fun title(title: String?): Builder {
        this.title = title
        return this
      }

      public fun message(message: String?): Builder {
        this.message = message
        return this
      }

      public fun completion_button(completion_button: ButtonElement?): Builder {
        this.completion_button = completion_button
        return this
      }

      public fun automatic_dismissal_behavior(automatic_dismissal_behavior: AutomaticDismissalBehavior?):
          Builder {
        this.automatic_dismissal_behavior = automatic_dismissal_behavior
        return this
      }

      public override fun build(): CompletionStatusScreen = CompletionStatusScreen(
        id = id,
        glyph = glyph,
        title = title,
        message = message,
        completion_button = completion_button,
        automatic_dismissal_behavior = automatic_dismissal_behavior,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds a single optional double under tag 1. Absence is represented by null, not by a default
     * value.
     */
    public class AutomaticDismissalBehavior(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      )
      public val millisecond_delay: Double? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<AutomaticDismissalBehavior,
        AutomaticDismissalBehavior.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder = Builder().apply {
        millisecond_delay = this@AutomaticDismissalBehavior.millisecond_delay
        addUnknownFields(unknownFields)
      }

      /**
       * Compares the Double with boxed equality, so two NaN delays compare equal here, unlike a
       * primitive == comparison.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AutomaticDismissalBehavior) return false
        if (unknownFields != other.unknownFields) return false
        if (millisecond_delay != other.millisecond_delay) return false
        return true
      }

      /**
       * A null delay contributes 0 to the cached hash, the same as in the other messages.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (millisecond_delay?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (millisecond_delay != null) result += """millisecond_delay=$millisecond_delay"""
        return result.joinToString(prefix = "AutomaticDismissalBehavior{", separator = ", ", postfix
            = "}")
      }

      /**
       * Goes through the constructor, which has no check, so any delay, including negative or NaN,
       * is accepted.
       */
      public fun copy(millisecond_delay: Double? = this.millisecond_delay, unknownFields: ByteString =
          this.unknownFields): AutomaticDismissalBehavior = AutomaticDismissalBehavior(millisecond_delay,
          unknownFields)

      public class Builder : Message.Builder<AutomaticDismissalBehavior, Builder>() {
        public var millisecond_delay: Double? = null

        public fun millisecond_delay(millisecond_delay: Double?): Builder {
          this.millisecond_delay = millisecond_delay
          return this
        }

        public override fun build(): AutomaticDismissalBehavior = AutomaticDismissalBehavior(
          millisecond_delay = millisecond_delay,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * decode() never substitutes this constant: a message without tag 1 decodes with
         * millisecond_delay null, so code that wants 1000.0 in that case must apply it itself.
         */
        public const val DEFAULT_MILLISECOND_DELAY: Double = 1000.0

        @JvmField
        public val ADAPTER: ProtoAdapter<AutomaticDismissalBehavior> = object : ProtoAdapter<AutomaticDismissalBehavior>(
          FieldEncoding.LENGTH_DELIMITED, 
          AutomaticDismissalBehavior::class, 
          "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer.CompletionStatusScreen.AutomaticDismissalBehavior", 
          Syntax.PROTO_2
        ) {
          // A present double costs a one-byte key plus eight fixed bytes. With millisecond_delay =
          // 1000.0 and no unknown bytes the size is 9; with null it is 0 plus the unknown bytes.
          public override fun encodedSize(`value`: AutomaticDismissalBehavior): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.millisecond_delay)
            return size
          }

          // DOUBLE is written as a fixed 64-bit value, never as a varint, which is why the size
          // above is always 9 when the field is present.
          public override fun encode(writer: ProtoWriter, `value`: AutomaticDismissalBehavior) {
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.millisecond_delay)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag 1 keeps only the last value read; every other tag goes to the unknown
          // bytes.
          public override fun decode(reader: ProtoReader): AutomaticDismissalBehavior {
            var millisecond_delay: Double? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> millisecond_delay = ProtoAdapter.DOUBLE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return AutomaticDismissalBehavior(
              millisecond_delay = millisecond_delay,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped; the delay itself is kept.
          public override fun redact(`value`: AutomaticDismissalBehavior): AutomaticDismissalBehavior =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<AutomaticDismissalBehavior> =
            AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Result glyph, written as a varint under tag 2 of CompletionStatusScreen; its value is the
     * number that crosses the wire.
     */
    public enum class StatusGlyph(
      public override val `value`: Int,
    ) : WireEnum {
      STATUS_GLYPH_DO_NOT_USE(0),
      SUCCESS(1),
      FAILURE(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StatusGlyph> = object : EnumAdapter<StatusGlyph>(
          StatusGlyph::class, 
          Syntax.PROTO_2, 
          STATUS_GLYPH_DO_NOT_USE
        ) {
          public override fun fromValue(`value`: Int): StatusGlyph? = StatusGlyph.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): StatusGlyph? = when (value) {
          0 -> STATUS_GLYPH_DO_NOT_USE
          1 -> SUCCESS
          2 -> FAILURE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CompletionStatusScreen> = object : ProtoAdapter<CompletionStatusScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        CompletionStatusScreen::class, 
        "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer.CompletionStatusScreen", 
        Syntax.PROTO_2
      ) {
        // ButtonElement and AutomaticDismissalBehavior sizes come from those types' adapters and
        // include their keys and length prefixes. All six fields are summed in the same order
        // encode() writes them.
        public override fun encodedSize(`value`: CompletionStatusScreen): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += StatusGlyph.ADAPTER.encodedSizeWithTag(2, value.glyph)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
          size += ButtonElement.ADAPTER.encodedSizeWithTag(5, value.completion_button)
          size +=
              AutomaticDismissalBehavior.ADAPTER.encodedSizeWithTag(6, value.automatic_dismissal_behavior)
          return size
        }

        // Known fields go in tag order from 1 to 6, followed by the unknown bytes, matching
        // encodedSize().
        public override fun encode(writer: ProtoWriter, `value`: CompletionStatusScreen) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          StatusGlyph.ADAPTER.encodeWithTag(writer, 2, value.glyph)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
          ButtonElement.ADAPTER.encodeWithTag(writer, 5, value.completion_button)
          AutomaticDismissalBehavior.ADAPTER.encodeWithTag(writer, 6,
              value.automatic_dismissal_behavior)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null and are filled as tags appear, in any order; a field that never
        // appears stays null in the result.
        public override fun decode(reader: ProtoReader): CompletionStatusScreen {
          var id: String? = null
          var glyph: StatusGlyph? = null
          var title: String? = null
          var message: String? = null
          var completion_button: ButtonElement? = null
          var automatic_dismissal_behavior: AutomaticDismissalBehavior? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              // An unrecognized glyph number is kept as an unknown varint under tag 2 and glyph
              // stays null. Decoding carries on, and a later encode writes the number back after
              // the known fields.
              2 -> try {
                glyph = StatusGlyph.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              3 -> title = ProtoAdapter.STRING.decode(reader)
              4 -> message = ProtoAdapter.STRING.decode(reader)
              5 -> completion_button = ButtonElement.ADAPTER.decode(reader)
              6 -> automatic_dismissal_behavior = AutomaticDismissalBehavior.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CompletionStatusScreen(
            id = id,
            glyph = glyph,
            title = title,
            message = message,
            completion_button = completion_button,
            automatic_dismissal_behavior = automatic_dismissal_behavior,
            unknownFields = unknownFields
          )
        }

        // Redacts the button and the dismissal settings recursively; id, glyph, title and message
        // are kept as they are, and unknown bytes are dropped.
        public override fun redact(`value`: CompletionStatusScreen): CompletionStatusScreen =
            value.copy(
          completion_button = value.completion_button?.let(ButtonElement.ADAPTER::redact),
          automatic_dismissal_behavior =
              value.automatic_dismissal_behavior?.let(AutomaticDismissalBehavior.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable creator for the completion screen, working through its adapter's encoding.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<CompletionStatusScreen> =
          AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter; tags 4 and 5 carry the two mutually exclusive bodies.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ScreenContainer> = object : ProtoAdapter<ScreenContainer>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScreenContainer::class, 
      "type.googleapis.com/squareup.bbfrontend.service.v1.ScreenContainer", 
      Syntax.PROTO_2
    ) {
      // Nested sizes come from the nested adapters and already include each record's key and
      // length prefix. This method must stay in step with encode(), or enclosing length prefixes
      // will be wrong.
      public override fun encodedSize(`value`: ScreenContainer): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += LogEvent.ADAPTER.encodedSizeWithTag(2, value.log_event)
        size += Header.ADAPTER.encodedSizeWithTag(3, value.header)
        size += FormScreen.ADAPTER.encodedSizeWithTag(4, value.form_screen)
        size +=
            CompletionStatusScreen.ADAPTER.encodedSizeWithTag(5, value.completion_status_screen)
        return size
      }

      // At most one of tags 4 and 5 is ever written, because an instance can hold only one body.
      public override fun encode(writer: ProtoWriter, `value`: ScreenContainer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        LogEvent.ADAPTER.encodeWithTag(writer, 2, value.log_event)
        Header.ADAPTER.encodeWithTag(writer, 3, value.header)
        FormScreen.ADAPTER.encodeWithTag(writer, 4, value.form_screen)
        CompletionStatusScreen.ADAPTER.encodeWithTag(writer, 5, value.completion_status_screen)
        writer.writeBytes(value.unknownFields)
      }

      // Each later record for a tag replaces the value read before it. If the input carries both
      // tag 4 and tag 5, both locals end up set and the constructor below throws, so such input
      // fails to decode instead of picking one body.
      public override fun decode(reader: ProtoReader): ScreenContainer {
        var id: String? = null
        var log_event: LogEvent? = null
        var header: Header? = null
        var form_screen: FormScreen? = null
        var completion_status_screen: CompletionStatusScreen? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> log_event = LogEvent.ADAPTER.decode(reader)
            3 -> header = Header.ADAPTER.decode(reader)
            4 -> form_screen = FormScreen.ADAPTER.decode(reader)
            5 -> completion_status_screen = CompletionStatusScreen.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScreenContainer(
          id = id,
          log_event = log_event,
          header = header,
          form_screen = form_screen,
          completion_status_screen = completion_status_screen,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested message and drops unknown bytes, keeping id. The result still passes
      // the one-body check, because ?.let keeps a null body null and turns a present body into a
      // redacted, still present one.
      public override fun redact(`value`: ScreenContainer): ScreenContainer = value.copy(
        log_event = value.log_event?.let(LogEvent.ADAPTER::redact),
        header = value.header?.let(Header.ADAPTER::redact),
        form_screen = value.form_screen?.let(FormScreen.ADAPTER::redact),
        completion_status_screen =
            value.completion_status_screen?.let(CompletionStatusScreen.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator for the top-level container; parceling uses the protobuf encoding from
     * ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ScreenContainer> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
