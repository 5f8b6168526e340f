/*
 * Models one utterance, optionally carrying an order or invoice summary, and moves it through
 * Android Parcels. Each writeToParcel writes fields in a fixed order, and the matching CREATOR
 * reads them back in that same order. Nested summaries are written inline in the outer parcel,
 * each after an int presence flag. Enums travel as their names.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.Utterance
import java.io.Serializable

data class ServiceUtterance(
  override val id: Long,
  override val text: String,
  override val spokenAtMillis: Long,
  override val medium: Medium,
  override val transcriptId: Long?,
  val order: OrderSummary? = null,
  val invoice: InvoiceSummary? = null,
) : UtteranceSummary() {

  data class OrderSummary(
    val amount: Money,
    val numberOfItems: Int,
    val event: Utterance.Metadata.Order.OrderEvent,
    val url: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The cast only changes the static type. Money goes through Java serialization and comes
      // back with readSerializable.
      dest.writeSerializable(amount as Serializable)
      dest.writeInt(numberOfItems)
      // The enum is stored by name. On the read side, valueOf throws IllegalArgumentException for
      // any name it doesn't know.
      dest.writeString(event.name)
      dest.writeString(url)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(source: Parcel): OrderSummary {
          // Kotlin evaluates the arguments left to right, which keeps the reads in write order. A
          // null string read here fails at !! with a NullPointerException.
          return OrderSummary(
            source.readSerializable() as Money,
            source.readInt(),
            Utterance.Metadata.Order.OrderEvent.valueOf(source.readString()!!),
            source.readString()!!
          )
        }

        override fun newArray(size: Int): Array<OrderSummary?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Uses the same pattern as OrderSummary, but the name comes first and there is no item count:
   * name, amount, event name, url.
   */
  data class InvoiceSummary(
    val name: String,
    val amount: Money,
    val event: Utterance.Metadata.Invoice.InvoiceEvent,
    val url: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(name)
      dest.writeSerializable(amount as Serializable)
      dest.writeString(event.name)
      dest.writeString(url)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<InvoiceSummary> {
        override fun createFromParcel(source: Parcel): InvoiceSummary {
          return InvoiceSummary(
            source.readString()!!,
            source.readSerializable() as Money,
            Utterance.Metadata.Invoice.InvoiceEvent.valueOf(source.readString()!!),
            source.readString()!!
          )
        }

        override fun newArray(size: Int): Array<InvoiceSummary?> = arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeLong(id)
    dest.writeString(text)
    dest.writeLong(spokenAtMillis)
    dest.writeString(medium.name)

    // A flag of 0 means null and nothing follows it. A flag of 1 is followed by the long, so
    // transcriptId = 42 writes 1 then 42.
    if (transcriptId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(transcriptId)
    }

    if (order == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Written inline with the outer flags, so the reader must call OrderSummary.CREATOR directly
      // rather than readParcelable.
      order.writeToParcel(dest, flags)
    }

    if (invoice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      invoice.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ServiceUtterance> {
      override fun createFromParcel(source: Parcel): ServiceUtterance {
        // A 0 flag skips the payload read entirely, so the next flag is read from the right
        // position.
        return ServiceUtterance(
          source.readLong(),
          source.readString()!!,
          source.readLong(),
          Medium.valueOf(source.readString()!!),
          if (source.readInt() == 0) null else source.readLong(),
          if (source.readInt() == 0) null else OrderSummary.CREATOR.createFromParcel(source),
          if (source.readInt() == 0) null else InvoiceSummary.CREATOR.createFromParcel(source)
        )
      }

      override fun newArray(size: Int): Array<ServiceUtterance?> = arrayOfNulls(size)
    }
  }
}
