/*
 * UserAttributes is a Wire protocol-buffer message wrapping a repeated list of Attribute messages
 * under tag 1, with Android Parcelable support. The constructor makes an immutable copy of the
 * list, so instances are immutable. Builder is the mutable path for assembling one. The companion
 * ADAPTER encodes each element with its own tag 1, appends elements in order on decode, and passes
 * unrecognised tags through unknownFields. Redaction delegates to Attribute.ADAPTER element by
 * element.
 */
package com.squareup.protos.feature.relay.common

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
import okio.ByteString

class UserAttributes(
  user_attributes: List<Attribute> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UserAttributes, UserAttributes.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.feature.relay.common.Attribute#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The copy keeps the message from changing if the caller later mutates the list it passed in,
   * such as the mutable list built during decode.
   */
  @JvmField
  val user_attributes: List<Attribute> = immutableCopyOf("user_attributes", user_attributes)

  /**
   * The builder receives the same immutable list. Builder setters replace the list rather than
   * mutate it, so the message is unaffected.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.user_attributes = user_attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    user_attributes: List<Attribute> = this.user_attributes,
    unknownFields: ByteString = this.unknownFields
  ) = UserAttributes(user_attributes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserAttributes) return false
    if (unknownFields != other.unknownFields) return false
    if (user_attributes != other.user_attributes) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 treated as "not computed". The list hash depends
   * on every Attribute's own hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_attributes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list is omitted, so an instance with no attributes prints as "UserAttributes{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_attributes.isNotEmpty()) result += """user_attributes=$user_attributes"""
    return result.joinToString(prefix = "UserAttributes{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UserAttributes, Builder>() {
    @JvmField
    var user_attributes: List<Attribute> = emptyList()

    /**
     * Rejects lists containing null elements. Assigning the public field directly skips this
     * check.
     */
    fun user_attributes(user_attributes: List<Attribute>): Builder {
      checkElementsNotNull(user_attributes)
      this.user_attributes = user_attributes
      return this
    }

    override fun build(): UserAttributes = UserAttributes(
      user_attributes = user_attributes,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserAttributes> = object : ProtoAdapter<UserAttributes>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserAttributes::class, 
      "type.googleapis.com/squareup.feature.relay.common.UserAttributes", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each element is sized with its own tag-1 header, so an empty list adds 0 bytes. This must
      // match encode exactly.
      override fun encodedSize(value: UserAttributes): Int {
        var size = value.unknownFields.size
        size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_attributes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserAttributes) {
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_attributes)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 1 appends one Attribute in wire order, so three tag-1 entries give
      // a three-element list. Other tags are kept as unknown fields.
      override fun decode(reader: ProtoReader): UserAttributes {
        val user_attributes = mutableListOf<Attribute>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_attributes.add(Attribute.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserAttributes(
          user_attributes = user_attributes,
          unknownFields = unknownFields
        )
      }

      // Each element is passed through Attribute.ADAPTER's redact, and the unknown bytes are
      // dropped.
      override fun redact(value: UserAttributes): UserAttributes = value.copy(
        user_attributes = value.user_attributes.redactElements(Attribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UserAttributes> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
