/*
 * Holds a bug report message in Wire's proto2 form, with a required id and done flag, optional
 * serial and attachment, and any unknown field bytes. The Builder and ADAPTER.decode both collect
 * fields into nullable variables and throw when a required one is missing. ADAPTER sizes, encodes
 * and redacts instances, and CREATOR uses it for Android Parcels. Instances are immutable, and
 * newBuilder and copy are how changed ones are derived.
 */
package com.squareup.comms.protos.buyer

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
import com.squareup.wire.internal.sanitize

import java.io.IOException

import okio.ByteString

class BranBugReport(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  val id: String,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val serial: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.comms.protos.buyer.BranAttachment#ADAPTER"
  )
  val attachment: BranAttachment? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  val done: Boolean,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranBugReport, BranBugReport.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies every field, unknown bytes included, so building the result without changes gives an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.serial = serial
    builder.attachment = attachment
    builder.done = done
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is com.squareup.comms.protos.buyer.BranBugReport) return false
    // Unknown field bytes count toward equality, so reports with equal known fields but different
    // unknown bytes are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (serial != other.serial) return false
    if (attachment != other.attachment) return false
    if (done != other.done) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the value, and 0 means it has not been computed yet. A result that
    // itself comes out as 0 is therefore recomputed on every call. Example: with an unknown-field
    // hash of 0, an id hash of 1, a null serial and attachment, and done false (hash 1237), the
    // result is ((1*37)*37)*37+1237 = 51890.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (serial?.hashCode() ?: 0)
      result = result * 37 + (attachment?.hashCode() ?: 0)
      result = result * 37 + done.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize, null optional fields are left out, and id and done are always
   * listed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${sanitize(id)}"
    if (serial != null) result += "serial=${sanitize(serial)}"
    if (attachment != null) result += "attachment=$attachment"
    result += "done=$done"
    return result.joinToString(prefix = "BranBugReport{", separator = ", ", postfix = "}")
  }

  /**
   * Needs no required-field checks, because every default comes from an already constructed
   * instance.
   */
  fun copy(
    id: String = this.id,
    serial: String? = this.serial,
    attachment: BranAttachment? = this.attachment,
    done: Boolean = this.done,
    unknownFields: ByteString = this.unknownFields()
  ): com.squareup.comms.protos.buyer.BranBugReport {
    return com.squareup.comms.protos.buyer.BranBugReport(
        id,
        serial,
        attachment,
        done,
        unknownFields
    )
  }

  /**
   * Fields stay nullable so that build can detect a missing id or done. Serial and attachment may
   * stay null.
   */
  class Builder : Message.Builder<com.squareup.comms.protos.buyer.BranBugReport, Builder>() {
    var id: String? = null
    var serial: String? = null
    var attachment: BranAttachment? = null
    var done: Boolean? = null
    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun serial(serial: String?): Builder {
      this.serial = serial
      return this
    }

    fun attachment(attachment: BranAttachment?): Builder {
      this.attachment = attachment
      return this
    }

    fun done(done: Boolean): Builder {
      this.done = done
      return this
    }

    /**
     * Id is checked before done, so when both are missing the exception is thrown for id.
     */
    override fun build(): com.squareup.comms.protos.buyer.BranBugReport {
      if (id == null) throw missingRequiredFields(id, "id")
      if (done == null) throw missingRequiredFields(done, "done")
      return com.squareup.comms.protos.buyer.BranBugReport(
          id = id!!,
          serial = serial,
          attachment = attachment,
          done = done!!,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BranBugReport> =
        object : ProtoAdapter<BranBugReport>(
            FieldEncoding.LENGTH_DELIMITED,
            BranBugReport::class,
            "type.googleapis.com/squareup.comms.BranBugReport",
            Syntax.PROTO_2,
            null
        ) {
          // Adds each field's tagged size to the raw unknown bytes. This must stay in step with
          // encode, which writes the same four fields.
          override fun encodedSize(value: com.squareup.comms.protos.buyer.BranBugReport): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
            size += BranAttachment.ADAPTER.encodedSizeWithTag(3, value.attachment)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.done)
            return size
          }

          @Throws(IOException::class)
          override fun encode(
            writer: ProtoWriter,
            value: com.squareup.comms.protos.buyer.BranBugReport
          ) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
            BranAttachment.ADAPTER.encodeWithTag(writer, 3, value.attachment)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.done)
            // Unknown bytes are appended after the known fields, so tags that decode could not
            // recognise survive re-encoding.
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader):
              com.squareup.comms.protos.buyer.BranBugReport {
            var id: String? = null
            var serial: String? = null
            var attachment: BranAttachment? = null
            var done: Boolean? = null
            // Tags may arrive in any order, and a repeated tag overwrites the earlier value.
            // Unrecognised tags are collected into the returned unknown bytes.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> serial = ProtoAdapter.STRING.decode(reader)
                3 -> attachment = BranAttachment.ADAPTER.decode(reader)
                4 -> done = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A missing id or done makes decode throw rather than return a partial report.
            return com.squareup.comms.protos.buyer.BranBugReport(
                id = id ?: throw missingRequiredFields(id, "id"),
                serial = serial,
                attachment = attachment,
                done = done ?: throw missingRequiredFields(done, "done"),
                unknownFields = unknownFields
            )
          }

          // Keeps id, serial and done as they are, redacts the attachment through its own adapter,
          // and drops all unknown bytes.
          override fun redact(value: com.squareup.comms.protos.buyer.BranBugReport):
              com.squareup.comms.protos.buyer.BranBugReport {
            return value.copy(
                attachment = value.attachment?.let { BranAttachment.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
          }
        }

    /**
     * Creates reports from Parcels by way of ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<com.squareup.comms.protos.buyer.BranBugReport> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
