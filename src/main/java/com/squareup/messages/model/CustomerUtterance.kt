/*
 * Models the customer's side of a conversation as three sealed subtypes of UtteranceSummary: plain
 * text, photos and feedback, each hand-written as Parcelable. Every writeToParcel writes its
 * fields in a fixed order, and the matching CREATOR reads them back in exactly that order.
 * Nullable fields carry an int presence flag, and enums travel by name and are rebuilt with
 * valueOf. Photo utterances append a count followed by each attachment's own parcel body. Feedback
 * utterances append a nested CustomerFeedbackType, whose three subtypes parcel payment or campaign
 * details.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.dialogue.Sentiment
import com.squareup.protos.common.Money
import com.squareup.protos.dialogue.service.Facet
import com.squareup.protos.messenger.v2.Medium

/**
 * Being sealed, a `when` over a CustomerUtterance can cover the three subtypes exhaustively
 * without an else branch.
 */
sealed class CustomerUtterance : UtteranceSummary() {
  data class CustomerTextUtterance(
    override val id: Long,
    override val text: String,
    override val spokenAtMillis: Long,
    override val medium: Medium?,
    override val transcriptId: Long?
  ) : CustomerUtterance(), Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The field order is id, text, spokenAtMillis, medium flag and name, then transcriptId flag
     * and value. createFromParcel reads in this same order, so reordering either side shifts and
     * corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeString(text)
      dest.writeLong(spokenAtMillis)
      // Nullable fields are prefixed with a presence flag.
      if (medium == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // The enum is stored by its name rather than its ordinal, and is read back with
        // Medium.valueOf. A name that valueOf does not know makes it throw
        // IllegalArgumentException.
        dest.writeString(medium.name)
      }
      if (transcriptId == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(transcriptId)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CustomerTextUtterance> {
        // Named arguments are evaluated in the order written, which keeps the reads aligned with
        // the writes. For example, a null medium was written as a lone 0, so reading 0 yields null
        // and no string is consumed.
        override fun createFromParcel(source: Parcel) = CustomerTextUtterance(
            id = source.readLong(),
            text = source.readString(),
            spokenAtMillis = source.readLong(),
            medium = if (source.readInt() == 0) null else Medium.valueOf(source.readString()),
            transcriptId = if (source.readInt() == 0) null else source.readLong()
        )

        // Framework callers use newArray to allocate typed arrays of this class.
        override fun newArray(size: Int) = arrayOfNulls<CustomerTextUtterance>(size)
      }
    }
  }

  data class CustomerPhotosUtterance(
    override val id: Long,
    override val text: String,
    override val spokenAtMillis: Long,
    override val medium: Medium?,
    override val transcriptId: Long?,
    val attachments: List<AttachmentSummary.PhotoAttachment>
  ) : CustomerUtterance(), Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeString(text)
      dest.writeLong(spokenAtMillis)
      if (medium == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeString(medium.name)
      }
      if (transcriptId == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(transcriptId)
      }

      // The size is written first so the reader knows how many bodies follow. Two photos produce
      // the int 2 and then two photo bodies. An empty list writes only 0.
      dest.writeInt(attachments.size)
      // Each attachment's writeToParcel is called directly, so no class name precedes it. The
      // reader must therefore call PhotoAttachment.CREATOR itself rather than readParcelable.
      attachments.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CustomerPhotosUtterance> {
        override fun createFromParcel(source: Parcel) = CustomerPhotosUtterance(
            id = source.readLong(),
            text = source.readString(),
            spokenAtMillis = source.readLong(),
            medium = if (source.readInt() == 0) null else Medium.valueOf(source.readString()),
            transcriptId = if (source.readInt() == 0) null else source.readLong(),

            attachments = source.readInt().let { size ->
              ArrayList<AttachmentSummary.PhotoAttachment>(size).apply {
                // This reads exactly `size` attachment bodies, consuming the stream in the same
                // order the writer produced it.
                repeat(size) { add(AttachmentSummary.PhotoAttachment.CREATOR.createFromParcel(source)) }
              }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CustomerPhotosUtterance>(size)
      }
    }
  }

  /**
   * The EMAIL default applies only when a caller omits medium. The CREATOR always passes medium
   * explicitly, so a null medium stays null across a parcel round trip.
   */
  data class CustomerFeedbackUtterance(
    override val id: Long,
    override val text: String,
    override val spokenAtMillis: Long,
    override val medium: Medium? = Medium.EMAIL,
    override val transcriptId: Long?,
    val type: CustomerFeedbackType
  ) : CustomerUtterance(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeString(text)
      dest.writeLong(spokenAtMillis)
      if (medium == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeString(medium.name)
      }
      if (transcriptId == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(transcriptId)
      }
      // writeParcelable records the concrete subtype's class name ahead of its fields.
      // readParcelable, given this class's loader, uses that name to locate the right subtype's
      // CREATOR.
      dest.writeParcelable(type, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CustomerFeedbackUtterance> {
        override fun createFromParcel(source: Parcel) = CustomerFeedbackUtterance(
            id = source.readLong(),
            text = source.readString(),
            spokenAtMillis = source.readLong(),
            medium = if (source.readInt() == 0) null else Medium.valueOf(source.readString()),
            transcriptId = if (source.readInt() == 0) null else source.readLong(),
            type = source.readParcelable<CustomerFeedbackType>(CustomerFeedbackUtterance::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<CustomerFeedbackUtterance>(size)
      }
    }
  }

  /**
   * No tag field is needed to tell the subtypes apart, because writeParcelable records the class.
   * Each subtype writes only its own fields and must supply its own CREATOR.
   */
  sealed class CustomerFeedbackType : Parcelable {
    data class ReceiptSentiment(
      val paymentToken: String,
      val paymentAmount: Money,
      val paymentAtMillis: Long,
      val sentiment: Sentiment,
      val facets: List<Facet>
    ) : CustomerFeedbackType() {
      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentToken)
        // Money goes through Java serialization, and the read side casts the result back to Money.
        dest.writeSerializable(paymentAmount)
        dest.writeLong(paymentAtMillis)
        dest.writeString(sentiment.name)
        // The facet count precedes the facet names, and each name is rebuilt with Facet.valueOf.
        // An empty list writes only 0.
        dest.writeInt(facets.size)
        facets.forEach { dest.writeString(it.name) }
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptSentiment> {
          override fun createFromParcel(source: Parcel): ReceiptSentiment {
            return ReceiptSentiment(
                paymentToken = source.readString(),
                paymentAmount = source.readSerializable() as Money,
                paymentAtMillis = source.readLong(),
                sentiment = Sentiment.valueOf(source.readString()),
                facets = source.readInt().let { size ->
                  ArrayList<Facet>(size).apply {
                    repeat(size) { add(Facet.valueOf(source.readString())) }
                  }
                }
            )
          }

          // Framework callers use newArray to allocate typed arrays of ReceiptSentiment.
          override fun newArray(size: Int): Array<out ReceiptSentiment?> = arrayOfNulls(size)
        }
      }
    }

    data class ReceiptReply(
      val paymentToken: String,
      val paymentAmount: Money,
      val paymentAtMillis: Long
    ) : CustomerFeedbackType() {
      override fun describeContents() = 0

      /**
       * The first three fields use the same order as ReceiptSentiment, but sentiment and facets
       * are absent. The two layouts are told apart only by the class name that writeParcelable
       * records.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentToken)
        dest.writeSerializable(paymentAmount)
        dest.writeLong(paymentAtMillis)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptReply> {
          override fun createFromParcel(source: Parcel): ReceiptReply {
            return ReceiptReply(
                paymentToken = source.readString(),
                paymentAmount = source.readSerializable() as Money,
                paymentAtMillis = source.readLong()
            )
          }

          override fun newArray(size: Int): Array<out ReceiptReply?> = arrayOfNulls(size)
        }
      }
    }

    data class MarketingReply(
      val campaignUrl: String,
      val campaignCreatedAtMillis: Long
    ) : CustomerFeedbackType() {
      override fun describeContents() = 0

      /**
       * The layout is the URL string followed by the creation time, and the CREATOR reads them in
       * that order.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignUrl)
        dest.writeLong(campaignCreatedAtMillis)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingReply> {
          override fun createFromParcel(source: Parcel): MarketingReply {
            return MarketingReply(
                campaignUrl = source.readString(),
                campaignCreatedAtMillis = source.readLong()
            )
          }

          override fun newArray(size: Int): Array<out MarketingReply?> = arrayOfNulls(size)
        }
      }
    }
  }
}
