/*
 * Models a message sent by the merchant in a transcript, with its send status and optional coupon,
 * checkout link, estimate and photo attachments. It is parcelled by hand: writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order, or every field
 * after a mismatch is read wrongly. Equality, ordering and hashing are keyed on clientId when it
 * is present.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.protos.messenger.v2.Utterance.Metadata.Coupon
import com.squareup.protos.messenger.v2.Utterance.Metadata.Estimate.EstimateEvent
import com.squareup.protos.messenger.v2.Utterance.SendStatus
import java.io.Serializable

data class MerchantUtterance(
  override val id: Long,
  override val text: String,
  override val spokenAtMillis: Long,
  override val medium: Medium,
  override val transcriptId: Long?,
  val sendStatus: SendStatus,
  val clientId: String? = null,
  val coupon: Coupon? = null,
  val checkoutLink: CheckoutLinkSummary? = null,
  val estimate: EstimateSummary? = null,
  val photoAttachments: List<PhotoAttachment> = emptyList()
) : UtteranceSummary(), Parcelable {

  /**
   * Two merchant utterances with the same non-null clientId compare as equal whatever their other
   * fields; every other pair falls back to the base ordering.
   */
  override fun compareTo(other: UtteranceSummary): Int {
    if (other is MerchantUtterance && clientId != null && clientId == other.clientId) {
      return 0
    } else {
      return super.compareTo(other)
    }
  }

  /**
   * Equality goes through compareTo, so it only holds between MerchantUtterance instances.
   */
  override fun equals(other: Any?) = other is MerchantUtterance && this.compareTo(other) == 0

  override fun hashCode(): Int {
    // Hashes only clientId; a null clientId always hashes to 0.
    return if (clientId == null) 0 else clientId.hashCode()
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeLong(id)
    dest.writeString(text)
    dest.writeLong(spokenAtMillis)
    dest.writeString(medium.name)
    // A nullable Long is written as an int flag (0 for null, 1 for present) followed by the value
    // only when present.
    if (transcriptId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(transcriptId)
    }
    dest.writeString(sendStatus.name)
    dest.writeString(clientId)
    // writeParcelable records the concrete class, so the CheckoutLinkSummary subtype is restored
    // on read.
    dest.writeParcelable(coupon, flags)
    dest.writeParcelable(checkoutLink, flags)
    if (estimate == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The estimate is written without a class name, so the reader calls EstimateSummary.CREATOR
      // directly after the flag.
      estimate.writeToParcel(dest, flags)
    }
    // The count comes first so the reader knows how many attachments follow.
    dest.writeInt(photoAttachments.size)
    photoAttachments.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<MerchantUtterance> {
      override fun createFromParcel(source: Parcel): MerchantUtterance {
        val id = source.readLong()
        // The !! throws if a required string was written as null; valueOf below also throws on an
        // unknown enum name.
        val text = source.readString()!!
        val sentAtMillis = source.readLong()
        val medium = Medium.valueOf(source.readString()!!)
        val transcriptId = if (source.readInt() == 0) null else source.readLong()
        val sendStatus = SendStatus.valueOf(source.readString()!!)
        val clientId = source.readString()
        // The class loader lets the parcel resolve the written Parcelable class name.
        val coupon = source.readParcelable<Coupon>(MerchantUtterance::class.java.classLoader)
        val checkoutLinkSummary =
            source.readParcelable<CheckoutLinkSummary>(MerchantUtterance::class.java.classLoader)
        val estimateAttachment =
            if (source.readInt() == 0) null else EstimateSummary.CREATOR.createFromParcel(source)
        val numPhotoAttachments = source.readInt()
        // For a count of 0 the range 1..0 is empty and yields an empty list; for 2 it reads two
        // attachments in order.
        val photoAttachments = (1..numPhotoAttachments)
            .map { PhotoAttachment.CREATOR.createFromParcel(source) }
        return MerchantUtterance(
            id, text, sentAtMillis, medium, transcriptId, sendStatus, clientId, coupon,
            checkoutLinkSummary, estimateAttachment, photoAttachments
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<MerchantUtterance>(size)
    }
  }

  /**
   * A checkout link is either a payment link carrying an optional amount or a donation link.
   */
  sealed class CheckoutLinkSummary : Parcelable {
    abstract val title: String?
    abstract val url: String

    data class PaymentLink(
      override val title: String?,
      override val url: String,
      val amount: Money?
    ) : CheckoutLinkSummary() {
      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeString(title)
        dest.writeString(url)
        // Money is written with Java serialization; a null amount is written and read back as
        // null.
        dest.writeSerializable(amount as Serializable?)
      }

      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PaymentLink> {
          override fun createFromParcel(source: Parcel): PaymentLink {
            // Arguments are evaluated left to right, so title is read before url, matching the
            // write order.
            return PaymentLink(source.readString(), source.readString()!!, source.readSerializable() as Money?)
          }

          override fun newArray(size: Int) = arrayOfNulls<PaymentLink>(size)
        }
      }
    }

    data class DonationLink(
      override val title: String?,
      override val url: String
    ) : CheckoutLinkSummary() {
      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeString(title)
        dest.writeString(url)
      }

      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DonationLink> {
          override fun createFromParcel(source: Parcel): DonationLink {
            return DonationLink(source.readString(), source.readString()!!)
          }

          override fun newArray(size: Int) = arrayOfNulls<DonationLink>(size)
        }
      }
    }
  }

  data class EstimateSummary(
    val name: String,
    val amount: Money,
    val event: EstimateEvent,
    val url: String
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(name)
      // Unlike PaymentLink, the amount here is non-null and the cast on read does not allow null.
      dest.writeSerializable(amount as Serializable)
      dest.writeString(event.name)
      dest.writeString(url)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<EstimateSummary> {
        override fun createFromParcel(source: Parcel) = EstimateSummary(
            name = source.readString()!!,
            amount = source.readSerializable() as Money,
            event = EstimateEvent.valueOf(source.readString()!!),
            url = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<EstimateSummary>(size)
      }
    }
  }
}
