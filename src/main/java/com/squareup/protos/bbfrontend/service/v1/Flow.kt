/*
 * Defines an immutable proto2 message, Flow, with an optional byte-string context (tag 1) and an
 * optional nested SetPasscode message (tag 2) that carries a string card_token (tag 1). Each
 * message class has three parts: a mutable Builder for Java-style construction, a companion
 * ADAPTER that sizes, encodes, decodes and redacts the wire form, and a CREATOR that parcels the
 * message through that adapter. Flow's adapter hands tag 2 to SetPasscode.ADAPTER for encoding,
 * decoding and redaction. Tags the decoder does not recognise are kept as raw unknownFields and
 * written back out on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Flow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  public val context: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bbfrontend.service.v1.Flow${'$'}SetPasscode#ADAPTER",
  )
  public val set_passcode: SetPasscode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Flow, Flow.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden level means Kotlin code cannot call this and should use copy instead, while Java
   * callers still see it.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Carries the unknown fields over as well, so build() on the fresh builder yields a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.context = context
    it.set_passcode = set_passcode
    it.addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields take part in equality, so two messages with the same context and set_passcode
   * but different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Flow) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (set_passcode != other.set_passcode) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. A message whose hash
   * really is 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (set_passcode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a Flow with nothing set prints as "Flow{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (set_passcode != null) result += """set_passcode=$set_passcode"""
    return result.joinToString(prefix = "Flow{", separator = ", ", postfix = "}")
  }

  /**
   * Unless they are overridden, the unknown fields of this message are kept in the copy.
   */
  public fun copy(
    context: ByteString? = this.context,
    set_passcode: SetPasscode? = this.set_passcode,
    unknownFields: ByteString = this.unknownFields,
  ): Flow = Flow(context, set_passcode, unknownFields)

  public class Builder : Message.Builder<Flow, Builder>() {
    @JvmField
    public var context: ByteString? = null

    @JvmField
    public var set_passcode: SetPasscode? = null

    public fun context(context: ByteString?): Builder = apply {
      this.context = context
    }

    public fun set_passcode(set_passcode: SetPasscode?): Builder = apply {
      this.set_passcode = set_passcode
    }

    // buildUnknownFields returns whatever was added through addUnknownFields, for example by
    // newBuilder.
    public override fun build(): Flow = Flow(
      context = context,
      set_passcode = set_passcode,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message type, encoded as a length-delimited field under tag 2 of Flow.
   */
  public class SetPasscode(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val card_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<SetPasscode, SetPasscode.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Builder = Builder().also {
      it.card_token = card_token
      it.addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SetPasscode) return false
      if (unknownFields != other.unknownFields) return false
      if (card_token != other.card_token) return false
      return true
    }

    /**
     * Uses the same caching scheme as Flow.hashCode, with the single card_token term.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (card_token?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // card_token goes through sanitize before it is printed, while Flow's context is printed
      // through its own toString.
      if (card_token != null) result += """card_token=${sanitize(card_token)}"""
      return result.joinToString(prefix = "SetPasscode{", separator = ", ", postfix = "}")
    }

    public fun copy(card_token: String? = this.card_token, unknownFields: ByteString =
        this.unknownFields): SetPasscode = SetPasscode(card_token, unknownFields)

    public class Builder : Message.Builder<SetPasscode, Builder>() {
      @JvmField
      public var card_token: String? = null

      public fun card_token(card_token: String?): Builder = apply {
        this.card_token = card_token
      }

      public override fun build(): SetPasscode = SetPasscode(
        card_token = card_token,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SetPasscode> = object : ProtoAdapter<SetPasscode>(
        FieldEncoding.LENGTH_DELIMITED, 
        SetPasscode::class, 
        "type.googleapis.com/squareup.bbfrontend.service.v1.Flow.SetPasscode", 
        Syntax.PROTO_2, 
        null
      ) {
        // Returns the unknown bytes plus tag, length prefix and UTF-8 bytes of card_token. For
        // "abc" that is 1 + 1 + 3 = 5 bytes. A null card_token adds nothing.
        public override fun encodedSize(value: SetPasscode): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
          return size
        }

        // Known fields are written first and the raw unknown bytes are appended after them. The
        // total must equal encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: SetPasscode) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads until the message ends and returns the unrecognised fields as bytes. If
        // tag 1 appears more than once, the last value wins.
        public override fun decode(reader: ProtoReader): SetPasscode {
          var card_token: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> card_token = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SetPasscode(
            card_token = card_token,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; card_token is kept as it is.
        public override fun redact(`value`: SetPasscode): SetPasscode = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels the message as its encoded bytes through ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<SetPasscode> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Flow> = object : ProtoAdapter<Flow>(
      FieldEncoding.LENGTH_DELIMITED, 
      Flow::class, 
      "type.googleapis.com/squareup.bbfrontend.service.v1.Flow", 
      Syntax.PROTO_2, 
      null
    ) {
      // Absent fields add 0. A set SetPasscode adds its own encodedSize plus tag and length
      // prefix.
      public override fun encodedSize(value: Flow): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.context)
        size += SetPasscode.ADAPTER.encodedSizeWithTag(2, value.set_passcode)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Flow) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.context)
        SetPasscode.ADAPTER.encodeWithTag(writer, 2, value.set_passcode)
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null. Tag 2 is decoded by SetPasscode.ADAPTER from its
      // length-delimited bytes.
      public override fun decode(reader: ProtoReader): Flow {
        var context: ByteString? = null
        var set_passcode: SetPasscode? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = ProtoAdapter.BYTES.decode(reader)
            2 -> set_passcode = SetPasscode.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Flow(
          context = context,
          set_passcode = set_passcode,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested SetPasscode through its own adapter and clears unknown fields, while
      // context is left unchanged.
      public override fun redact(`value`: Flow): Flow = value.copy(
        set_passcode = value.set_passcode?.let(SetPasscode.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Flow> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
