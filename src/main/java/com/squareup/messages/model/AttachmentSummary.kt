/*
 * Describes attachments as a sealed hierarchy. PhotoAttachment carries its fields through a
 * Parcel, while UnsupportedAttachment is one shared object for any other kind. Each subtype has
 * its own CREATOR, so the reader must already know which subtype was written.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Minimum attachment info.
 */
sealed class AttachmentSummary : Parcelable {
  /**
   * Every subtype exposes an id and a hash, and UnsupportedAttachment fixes its id at -1.
   */
  abstract val id: Long
  abstract val hash: String

  data class PhotoAttachment(
    override val id: Long,
    override val hash: String,
    val token: String,
    val expirationMillis: Long,
    val url: String
  ) : AttachmentSummary() {

    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The field order here must match the reads in createFromParcel below.
      out.writeLong(id)
      out.writeString(hash)
      out.writeString(token)
      out.writeLong(expirationMillis)
      out.writeString(url)
    }

    companion object {
      /** Mime prefix of an image */
      const val IMAGE_MIME_PREFIX = "image/"

      @JvmField
      val CREATOR: Parcelable.Creator<PhotoAttachment> =
        object : Parcelable.Creator<PhotoAttachment> {
          override fun createFromParcel(parcel: Parcel) =
            PhotoAttachment(
                id = parcel.readLong(),
                hash = parcel.readString()!!,
                token = parcel.readString()!!,
                expirationMillis = parcel.readLong(),
                url = parcel.readString()!!
            )

          override fun newArray(size: Int) = arrayOfNulls<PhotoAttachment>(size)
        }
    }
  }

  /**
   * Stands in for any attachment type that is not one of the above.
   */
  object UnsupportedAttachment: AttachmentSummary() {
    override val id: Long = -1
    override val hash: String = ""

    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes a single placeholder int so that the object still takes up space in the Parcel, and
      // createFromParcel reads and discards it.
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnsupportedAttachment> =
      object : Parcelable.Creator<UnsupportedAttachment> {
        // Consumes the placeholder int to keep the Parcel position in step with the writer, then
        // returns the singleton rather than a new instance.
        override fun createFromParcel(parcel: Parcel): UnsupportedAttachment {
          parcel.readInt()
          return UnsupportedAttachment
        }

        override fun newArray(size: Int) = arrayOfNulls<UnsupportedAttachment>(size)
      }
  }
}
