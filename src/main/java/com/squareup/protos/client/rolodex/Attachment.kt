/*
 * Describes a stored file by token, name, kind, two type strings and a creation time, as a proto2
 * message that ADAPTER encodes and decodes and that CREATOR parcels through the same adapter.
 * Instances are immutable, and newBuilder and copy make new ones that carry over the unknown
 * fields. The FileType enum maps wire numbers to constants, and decoding stores a number it does
 * not know as an unknown field rather than dropping it, so re-encoding writes it back. The
 * creation time is a nested DateTime message handled by its own adapter, which redact also applies
 * to it.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.common.time.DateTime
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
 * A file kept on a customer's profile.
 */
class Attachment(
  attachment_token: String? = null,
  file_name: String? = null,
  file_type: FileType? = null,
  mime_type: String? = null,
  content_type: String? = null,
  created_at: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 6 here must match those used by encode, decode and encodedSize in ADAPTER; a field
   * left null is skipped on the wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val attachment_token: String? = attachment_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_name: String? = file_name

  /**
   * The adapter string names FileType's nested ADAPTER by its class name, with the '$' written as
   * a character expression so Kotlin does not read it as a string template.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.Attachment${'$'}FileType#ADAPTER"
  )
  @JvmField
  val file_type: FileType? = file_type

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mime_type: String? = mime_type

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content_type: String? = content_type

  /**
   * Held as a nested message, so equality and hashing rely on DateTime's own equals and hashCode.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val created_at: DateTime? = created_at

  /**
   * Copies every field reference into a fresh builder, including the unknown fields, so an
   * untouched builder builds an equal Attachment.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attachment_token = attachment_token
    builder.file_name = file_name
    builder.file_type = file_type
    builder.mime_type = mime_type
    builder.content_type = content_type
    builder.created_at = created_at
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * All six fields and the unknown bytes must match for two attachments to be equal; file_type
   * compares as an enum constant.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attachment) return false
    if (unknownFields() != other.unknownFields()) return false
    if (attachment_token != other.attachment_token) return false
    if (file_name != other.file_name) return false
    if (file_type != other.file_type) return false
    if (mime_type != other.mime_type) return false
    if (content_type != other.content_type) return false
    if (created_at != other.created_at) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 meaning unset. Each field folds in as result * 37 + its hash,
   * with null counting as 0, so the order of the fields changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (attachment_token?.hashCode() ?: 0)
      result = result * 37 + (file_name?.hashCode() ?: 0)
      result = result * 37 + (file_type?.hashCode() ?: 0)
      result = result * 37 + (mime_type?.hashCode() ?: 0)
      result = result * 37 + (content_type?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Enum and DateTime values print through their own toString without sanitize, and null fields
   * are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attachment_token != null) result += """attachment_token=${sanitize(attachment_token)}"""
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    if (file_type != null) result += """file_type=$file_type"""
    if (mime_type != null) result += """mime_type=${sanitize(mime_type)}"""
    if (content_type != null) result += """content_type=${sanitize(content_type)}"""
    if (created_at != null) result += """created_at=$created_at"""
    return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; passing null explicitly clears that field in
   * the copy.
   */
  fun copy(
    attachment_token: String? = this.attachment_token,
    file_name: String? = this.file_name,
    file_type: FileType? = this.file_type,
    mime_type: String? = this.mime_type,
    content_type: String? = this.content_type,
    created_at: DateTime? = this.created_at,
    unknownFields: ByteString = this.unknownFields()
  ): Attachment = Attachment(attachment_token, file_name, file_type, mime_type, content_type, created_at, unknownFields)

  /**
   * Setters return the builder for chaining. The public fields may also be set directly, and
   * nothing is checked before build() hands the values to the constructor.
   */
  class Builder : Message.Builder<Attachment, Builder>() {
    @JvmField
    var attachment_token: String? = null

    @JvmField
    var file_name: String? = null

    @JvmField
    var file_type: FileType? = null

    @JvmField
    var mime_type: String? = null

    @JvmField
    var content_type: String? = null

    @JvmField
    var created_at: DateTime? = null

    fun attachment_token(attachment_token: String?): Builder {
      this.attachment_token = attachment_token
      return this
    }

    fun file_name(file_name: String?): Builder {
      this.file_name = file_name
      return this
    }

    fun file_type(file_type: FileType?): Builder {
      this.file_type = file_type
      return this
    }

    fun mime_type(mime_type: String?): Builder {
      this.mime_type = mime_type
      return this
    }

    fun content_type(content_type: String?): Builder {
      this.content_type = content_type
      return this
    }

    fun created_at(created_at: DateTime?): Builder {
      this.created_at = created_at
      return this
    }

    // Unknown fields collected through addUnknownFields become the new message's unknownFields.
    override fun build(): Attachment = Attachment(
      attachment_token = attachment_token,
      file_name = file_name,
      file_type = file_type,
      mime_type = mime_type,
      content_type = content_type,
      created_at = created_at,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The kind of file an attachment is. The numbers follow the order the callers name the
   * constants; nothing else is known of them.
   */
  enum class FileType(
    override val value: Int
  ) : WireEnum {
    /**
     * IMAGE has wire value 0, but under proto2 a file_type set to IMAGE is still written, unlike a
     * null file_type.
     */
    IMAGE(0),
    PDF(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FileType> = object : EnumAdapter<FileType>(
        FileType::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to the companion fromValue; a null result tells EnumAdapter the number has no
        // constant, and it reports this as EnumConstantNotFoundException.
        override fun fromValue(value: Int): FileType? = FileType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FileType? = when (value) {
        0 -> IMAGE
        1 -> PDF
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
      FieldEncoding.LENGTH_DELIMITED,
      Attachment::class,
      "type.googleapis.com/squareup.client.rolodex.Attachment",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal what encode writes. A PDF file_type adds 2 bytes: one key byte for tag 3 and
      // one varint byte for value 1.
      override fun encodedSize(value: Attachment): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attachment_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_name)
        size += FileType.ADAPTER.encodedSizeWithTag(3, value.file_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mime_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_type)
        size += DateTime.ADAPTER.encodedSizeWithTag(6, value.created_at)
        return size
      }

      // Known fields go out in tag order, then the unknown bytes verbatim, so fields that were
      // decoded as unknown end up after tag 6 on re-encode.
      override fun encode(writer: ProtoWriter, value: Attachment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attachment_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
        FileType.ADAPTER.encodeWithTag(writer, 3, value.file_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mime_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_type)
        DateTime.ADAPTER.encodeWithTag(writer, 6, value.created_at)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Attachment {
        var attachment_token: String? = null
        var file_name: String? = null
        var file_type: FileType? = null
        var mime_type: String? = null
        var content_type: String? = null
        var created_at: DateTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attachment_token = ProtoAdapter.STRING.decode(reader)
            2 -> file_name = ProtoAdapter.STRING.decode(reader)
            // An unrecognised file type number, say 7, leaves file_type null and is kept as a
            // varint unknown field under tag 3, so encode writes it back.
            3 -> try {
              file_type = FileType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> mime_type = ProtoAdapter.STRING.decode(reader)
            5 -> content_type = ProtoAdapter.STRING.decode(reader)
            6 -> created_at = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attachment(
          attachment_token = attachment_token,
          file_name = file_name,
          file_type = file_type,
          mime_type = mime_type,
          content_type = content_type,
          created_at = created_at,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown fields and redacts created_at through DateTime's adapter; a null
      // created_at stays null, and the strings are kept as they are.
      override fun redact(value: Attachment): Attachment = value.copy(
        created_at = value.created_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Unparceling decodes with ADAPTER, so it accepts exactly what encode produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Attachment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
