/*
 * Holds four required idle-screen settings (two display flags and two integers) as an immutable
 * proto2 message built on Wire, with bytes from unrecognised tags kept in unknownFields. Values
 * arrive either through Builder, whose fields stay null until set and are checked in build, or
 * through ADAPTER.decode, which reads tags off the wire and makes the same required-field checks.
 * ADAPTER also computes the encoded size and writes the fields, and CREATOR passes messages
 * through an Android Parcel using that same adapter. hashCode caches its result in the inherited
 * hashCode field, so later calls do not recompute it.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class IdleScreenConfig(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) @JvmField val show_business_name: kotlin.Boolean,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) @JvmField val show_profile_image: kotlin.Boolean,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  ) @JvmField val seconds_per_image: kotlin.Int,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  ) @JvmField val slideshow_tap_index: kotlin.Int,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<IdleScreenConfig, IdleScreenConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four values and the retained unknown bytes, so calling build() on the result gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.show_business_name = show_business_name
    builder.show_profile_image = show_profile_image
    builder.seconds_per_image = seconds_per_image
    builder.slideshow_tap_index = slideshow_tap_index
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first, so two messages with the same four values but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (other === this) return true
    if (other !is IdleScreenConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (show_business_name != other.show_business_name) return false
    if (show_profile_image != other.show_profile_image) return false
    if (seconds_per_image != other.seconds_per_image) return false
    if (slideshow_tap_index != other.slideshow_tap_index) return false
    return true
  }

  /**
   * A stored value of 0 means "not yet computed", so a message whose hash really is 0 is
   * recomputed on every call. The Int fields are added directly: with seconds_per_image = 5, the
   * step is result * 37 + 5.
   */
  override fun hashCode(): kotlin.Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_business_name.hashCode()
      result = result * 37 + show_profile_image.hashCode()
      result = result * 37 + seconds_per_image
      result = result * 37 + slideshow_tap_index
      hashCode = result
    }
    return result
  }

  /**
   * Prints the four fields in declaration order and leaves out unknown fields, e.g.
   * IdleScreenConfig{show_business_name=true, show_profile_image=false, seconds_per_image=5,
   * slideshow_tap_index=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """show_business_name=$show_business_name"""
    result += """show_profile_image=$show_profile_image"""
    result += """seconds_per_image=$seconds_per_image"""
    result += """slideshow_tap_index=$slideshow_tap_index"""
    return result.joinToString(
        prefix = """IdleScreenConfig{""",
        separator = """, """,
        postfix = """}"""
    )
  }

  /**
   * Each parameter defaults to the current value, including unknownFields. Passing only
   * unknownFields is how redact strips them.
   */
  fun copy(
    show_business_name: kotlin.Boolean = this.show_business_name,
    show_profile_image: kotlin.Boolean = this.show_profile_image,
    seconds_per_image: kotlin.Int = this.seconds_per_image,
    slideshow_tap_index: kotlin.Int = this.slideshow_tap_index,
    unknownFields: ByteString = this.unknownFields
  ): IdleScreenConfig =
      IdleScreenConfig(
      show_business_name,
      show_profile_image,
      seconds_per_image,
      slideshow_tap_index,
      unknownFields
    )

  /**
   * Fields are nullable so build can tell a field that was never set from a false or 0 value.
   */
  class Builder : Message.Builder<IdleScreenConfig, Builder>() {
    @JvmField
    var show_business_name: kotlin.Boolean? = null

    @JvmField
    var show_profile_image: kotlin.Boolean? = null

    @JvmField
    var seconds_per_image: kotlin.Int? = null

    @JvmField
    var slideshow_tap_index: kotlin.Int? = null

    fun show_business_name(show_business_name: kotlin.Boolean): Builder {
      this.show_business_name = show_business_name
      return this
    }

    fun show_profile_image(show_profile_image: kotlin.Boolean): Builder {
      this.show_profile_image = show_profile_image
      return this
    }

    fun seconds_per_image(seconds_per_image: kotlin.Int): Builder {
      this.seconds_per_image = seconds_per_image
      return this
    }

    fun slideshow_tap_index(slideshow_tap_index: kotlin.Int): Builder {
      this.slideshow_tap_index = slideshow_tap_index
      return this
    }

    // Each unset field makes missingRequiredFields throw, and nothing is built. Bytes added
    // through addUnknownFields come back out of buildUnknownFields into the new message.
    override fun build(): IdleScreenConfig =
        IdleScreenConfig(
      show_business_name = show_business_name ?: throw missingRequiredFields(
            show_business_name, "show_business_name"
            ),
      show_profile_image = show_profile_image ?: throw missingRequiredFields(
            show_profile_image, "show_profile_image"
            ),
      seconds_per_image = seconds_per_image ?: throw missingRequiredFields(
            seconds_per_image, "seconds_per_image"
            ),
      slideshow_tap_index = slideshow_tap_index ?: throw missingRequiredFields(
            slideshow_tap_index, "slideshow_tap_index"
            ),
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited encoding, the type URL and PROTO_2 syntax describe this message to Wire.
     * The message constructor and CREATOR both use this one instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdleScreenConfig> = object : ProtoAdapter<IdleScreenConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      IdleScreenConfig::class,
      "type.googleapis.com/squareup.comms.IdleScreenConfig",
      Syntax.PROTO_2,
      null
    ) {
      // Must match what encode writes: each field's size with its tag, plus the raw unknown bytes.
      // A mismatch would give a wrong length prefix when the message is nested.
      override fun encodedSize(value: IdleScreenConfig): kotlin.Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_business_name)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_profile_image)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.seconds_per_image)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.slideshow_tap_index)
        return size
      }

      // Writes tags 1 to 4 in order, then appends the unknown bytes unchanged, so fields this
      // class does not know survive a decode/encode round trip.
      override fun encode(writer: ProtoWriter, value: IdleScreenConfig) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_business_name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_profile_image)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seconds_per_image)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.slideshow_tap_index)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdleScreenConfig {
        var show_business_name: kotlin.Boolean? = null
        var show_profile_image: kotlin.Boolean? = null
        var seconds_per_image: kotlin.Int? = null
        var slideshow_tap_index: kotlin.Int? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected for other tags. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_business_name = ProtoAdapter.BOOL.decode(reader)
            2 -> show_profile_image = ProtoAdapter.BOOL.decode(reader)
            3 -> seconds_per_image = ProtoAdapter.INT32.decode(reader)
            4 -> slideshow_tap_index = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields are checked only after the whole input is read. A missing tag throws
        // instead of defaulting to false or 0.
        return IdleScreenConfig(
            show_business_name = show_business_name ?: throw
                missingRequiredFields(show_business_name, "show_business_name"),
            show_profile_image = show_profile_image ?: throw
                missingRequiredFields(show_profile_image, "show_profile_image"),
            seconds_per_image = seconds_per_image ?: throw
                missingRequiredFields(seconds_per_image, "seconds_per_image"),
            slideshow_tap_index = slideshow_tap_index ?: throw
                missingRequiredFields(slideshow_tap_index, "slideshow_tap_index"),
            unknownFields = unknownFields
                )
      }

      // Only the unknown bytes are dropped. All four known values stay as they are.
      override fun redact(value: IdleScreenConfig): IdleScreenConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<IdleScreenConfig> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0
  }
}
