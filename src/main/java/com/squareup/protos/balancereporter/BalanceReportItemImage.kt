/*
 * Defines an immutable protobuf (proto2) message for an image used by a balance report item, built
 * on the Wire runtime: an image URL, two color codes and a prerendered flag, each optional. The
 * message keeps the bytes of any fields it does not recognize, so a decode and re-encode carries
 * them through. The companion ADAPTER handles binary encoding, decoding and redaction. The nested
 * Builder is the mutable counterpart: newBuilder seeds it from a message and build turns it back
 * into one. CREATOR lets Android parcel the message through that same adapter.
 */
package com.squareup.protos.balancereporter

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the field was never set, so it is left out of the
 * encoding and of toString.
 */
public class BalanceReportItemImage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val image_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val color_code: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val background_color_code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public val is_prerendered: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BalanceReportItemImage, BalanceReportItemImage.Builder>(ADAPTER, unknownFields) {
  /**
   * All four fields and the unknown-field bytes are copied, so calling build on an unchanged
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.image_url = image_url
    builder.color_code = color_code
    builder.background_color_code = background_color_code
    builder.is_prerendered = is_prerendered
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown-field bytes are compared before the named fields, so two messages that differ only
   * in fields this class does not recognize are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceReportItemImage) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (color_code != other.color_code) return false
    if (background_color_code != other.background_color_code) return false
    if (is_prerendered != other.is_prerendered) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed, so a
    // hash that really works out to 0 is recomputed on every call; each step multiplies the
    // running value by 37 and adds the next field's hash, or 0 for null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (color_code?.hashCode() ?: 0)
      result = result * 37 + (background_color_code?.hashCode() ?: 0)
      result = result * 37 + (is_prerendered?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and strings go through sanitize; a message with every field null
   * prints as "BalanceReportItemImage{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image_url != null) result += """image_url=${sanitize(image_url)}"""
    if (color_code != null) result += """color_code=${sanitize(color_code)}"""
    if (background_color_code != null) result +=
        """background_color_code=${sanitize(background_color_code)}"""
    if (is_prerendered != null) result += """is_prerendered=$is_prerendered"""
    return result.joinToString(prefix = "BalanceReportItemImage{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including its unknown-field bytes.
   */
  public fun copy(
    image_url: String? = this.image_url,
    color_code: String? = this.color_code,
    background_color_code: String? = this.background_color_code,
    is_prerendered: Boolean? = this.is_prerendered,
    unknownFields: ByteString = this.unknownFields
  ): BalanceReportItemImage = BalanceReportItemImage(image_url, color_code, background_color_code, is_prerendered, unknownFields)

  public class Builder : Message.Builder<BalanceReportItemImage, Builder>() {
    @JvmField
    public var image_url: String? = null

    @JvmField
    public var color_code: String? = null

    @JvmField
    public var background_color_code: String? = null

    @JvmField
    public var is_prerendered: Boolean? = null

    public fun image_url(image_url: String?): Builder {
      this.image_url = image_url
      return this
    }

    public fun color_code(color_code: String?): Builder {
      this.color_code = color_code
      return this
    }

    public fun background_color_code(background_color_code: String?): Builder {
      this.background_color_code = background_color_code
      return this
    }

    public fun is_prerendered(is_prerendered: Boolean?): Builder {
      this.is_prerendered = is_prerendered
      return this
    }

    // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
    // copied in by newBuilder.
    override fun build(): BalanceReportItemImage = BalanceReportItemImage(
        image_url = image_url,
        color_code = color_code,
        background_color_code = background_color_code,
        is_prerendered = is_prerendered,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Neither decode nor build puts this value in place of a null is_prerendered.
     */
    @JvmField
    public val DEFAULT_IS_PRERENDERED: Boolean = false

    @JvmField
    public val ADAPTER: ProtoAdapter<BalanceReportItemImage> = object :
        ProtoAdapter<BalanceReportItemImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      BalanceReportItemImage::class, 
      "type.googleapis.com/squareup.balancereporter.BalanceReportItemImage", 
      PROTO_2, 
      null
    ) {
      // Null fields add nothing to the size. For example, image_url "ab" adds 4 bytes: 1 tag byte,
      // 1 length byte and 2 characters. is_prerendered true adds 2 bytes: 1 tag byte and 1 value
      // byte.
      override fun encodedSize(value: BalanceReportItemImage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.color_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_color_code)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_prerendered)
        return size
      }

      // Known fields are written in tag order and the preserved unknown bytes go last; the total
      // written must equal encodedSize.
      override fun encode(writer: ProtoWriter, `value`: BalanceReportItemImage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_color_code)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_prerendered)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceReportItemImage {
        var image_url: String? = null
        var color_code: String? = null
        var background_color_code: String? = null
        var is_prerendered: Boolean? = null
        // Each tag is handled as it is read, so a tag that appears more than once keeps its last
        // value. Tags other than 1 to 4 are read as unknown fields, and forEachTag returns their
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> color_code = ProtoAdapter.STRING.decode(reader)
            3 -> background_color_code = ProtoAdapter.STRING.decode(reader)
            4 -> is_prerendered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BalanceReportItemImage(
          image_url = image_url,
          color_code = color_code,
          background_color_code = background_color_code,
          is_prerendered = is_prerendered,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction keeps every known value and drops only
      // the unknown-field bytes.
      override fun redact(`value`: BalanceReportItemImage): BalanceReportItemImage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a message sent in a Parcel carries its protobuf encoding,
     * unknown fields included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BalanceReportItemImage> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
