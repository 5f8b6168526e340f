/*
 * Holds an optional title, an optional body and an ordered list of SignatureImage values as an
 * immutable proto2 message, and converts it to and from the wire format and Android parcels. The
 * companion ADAPTER does all sizing, encoding, decoding and redaction, and CREATOR reuses it.
 * Fields are read-only, so changes go through newBuilder or copy, which carry the unknown fields
 * along.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Equality, hashing and encoding all include unknownFields, so two messages with the same title,
 * body and images but different unread tags are not equal.
 */
public class SignatureOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val body: String? = null,
  signature: List<SignatureImage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SignatureOptions, SignatureOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is repeated. The constructor argument is stored as an unmodifiable copy, so later
   * changes to the caller's list do not show through. An empty list means no images and is neither
   * encoded nor printed.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.SignatureImage#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val signature: List<SignatureImage> = immutableCopyOf("signature", signature)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.title = title
    builder.body = body
    builder.signature = signature
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignatureOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (signature != other.signature) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means not yet computed. With title
    // and body null, the result is (u*37*37)*37+s, where u and s are the hashes of the unknown
    // fields and the list.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (body?.hashCode() ?: 0)
      result = result * 37 + signature.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize, and null fields and an empty list are left out, so
    // SignatureOptions(title = "A") prints as SignatureOptions{title=A}.
    if (title != null) result += """title=${sanitize(title)}"""
    if (body != null) result += """body=${sanitize(body)}"""
    if (signature.isNotEmpty()) result += """signature=$signature"""
    return result.joinToString(prefix = "SignatureOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String? = this.title,
    body: String? = this.body,
    signature: List<SignatureImage> = this.signature,
    unknownFields: ByteString = this.unknownFields
  ): SignatureOptions = SignatureOptions(title, body, signature, unknownFields)

  public class Builder : Message.Builder<SignatureOptions, Builder>() {
    @JvmField
    public var title: String? = null

    @JvmField
    public var body: String? = null

    @JvmField
    public var signature: List<SignatureImage> = emptyList()

    public fun title(title: String?): Builder {
      this.title = title
      return this
    }

    public fun body(body: String?): Builder {
      this.body = body
      return this
    }

    public fun signature(signature: List<SignatureImage>): Builder {
      // A list holding a null element is rejected before it is stored. The list itself is only
      // copied when build creates the message.
      checkElementsNotNull(signature)
      this.signature = signature
      return this
    }

    public override fun build(): SignatureOptions = SignatureOptions(
      title = title,
      body = body,
      signature = signature,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignatureOptions> = object :
        ProtoAdapter<SignatureOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      SignatureOptions::class,
      "type.googleapis.com/squareup.connect.v2.SignatureOptions",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: SignatureOptions): Int {
        var size = value.unknownFields.size
        // A null title or body and an empty list each add nothing, so a message with no fields and
        // no unknown fields has size 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.body)
        size += SignatureImage.ADAPTER.asRepeated().encodedSizeWithTag(3, value.signature)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SignatureOptions): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body)
        SignatureImage.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.signature)
        // Unknown fields are written last, so unread tags that came before known ones are
        // re-encoded in a different position but with the same content.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SignatureOptions {
        var title: String? = null
        var body: String? = null
        val signature = mutableListOf<SignatureImage>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> body = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 entry appends, keeping input order, while a repeated tag 1 or 2 keeps
            // only the last value read.
            3 -> signature.add(SignatureImage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SignatureOptions(
          title = title,
          body = body,
          signature = signature,
          unknownFields = unknownFields
        )
      }

      // Title and body are kept unchanged, each image is redacted by its own adapter, and unknown
      // fields are dropped.
      public override fun redact(value: SignatureOptions): SignatureOptions =
          value.copy(signature = value.signature.redactElements(SignatureImage.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<SignatureOptions> = AndroidMessage.newCreator(ADAPTER)
  }
}
