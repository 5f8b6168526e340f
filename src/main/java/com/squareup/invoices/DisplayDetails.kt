/*
 * Wraps either a single invoice's display details or a recurring series' display details behind
 * one type, so callers can read the invoice, draft state, sort date, server id and feature
 * availability without checking which kind they hold. For a recurring series the invoice is the
 * series template, and its date is the creation time rather than a sort date. Values cross process
 * boundaries through Parcelable and are persisted through okio streams. Both formats write the
 * subclass simple name first and then the proto, and the readers dispatch on that name.
 */
package com.squareup.invoices

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.invoice.FeatureAvailability
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.util.Parcels
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readOptionalUtf8WithLength
import com.squareup.workflow.writeOptionalUtf8WithLength
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeOptionalProtoWithLength
import okio.BufferedSink
import okio.BufferedSource

/**
 * Either an [InvoiceDisplayDetails] or [RecurringSeriesDisplayDetails].
 */
sealed class DisplayDetails : Parcelable {
  data class Invoice(val details: InvoiceDisplayDetails) : DisplayDetails()

  data class Recurring(val details: RecurringSeriesDisplayDetails) : DisplayDetails()

  val isRecurring: Boolean
    get() = this is Recurring

  /**
   * Draft means the wrapped details have display_state DRAFT, and each kind compares against its
   * own proto enum.
   */
  val isDraft: Boolean
    get() = when (this) {
      is Recurring -> this.details.display_state == RecurringSeriesDisplayDetails.DisplayState.DRAFT
      is Invoice -> this.details.display_state == InvoiceDisplayDetails.DisplayState.DRAFT
    }

  val invoice: com.squareup.protos.client.invoice.Invoice
    get() = when (this) {
      is Recurring -> this.details.recurring_series_template.template
      is Invoice -> details.invoice
    }

  val sortDate: ISO8601Date
    get() = when (this) {
      is Recurring -> this.details.created_at
      is Invoice -> this.details.sort_date
    }

  /**
   * For a recurring series this is the template invoice's server id, so it equals
   * invoice.id_pair.server_id for both kinds.
   */
  val id: String
    get() = when (this) {
      is Recurring -> this.details.recurring_series_template.template.id_pair.server_id
      is Invoice -> this.details.invoice.id_pair.server_id
    }

  val featureAvailability: FeatureAvailability?
    get() = when (this) {
      is Invoice -> details.feature_availability
      is Recurring -> details.feature_availability
    }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DisplayDetails> = object : Parcelable.Creator<DisplayDetails> {
      override fun createFromParcel(source: Parcel): DisplayDetails {
        // The class name written by writeToParcel picks the proto type; an unknown name throws
        // IllegalArgumentException, and a missing proto fails the !! with a NullPointerException.
        return when (val className = source.readString()) {
          Invoice::class.java.simpleName ->
            Invoice(
              Parcels.readProtoMessage(
                source,
                InvoiceDisplayDetails::class.java
              )!!
            )
          Recurring::class.java.simpleName ->
            Recurring(
              Parcels.readProtoMessage(
                source,
                RecurringSeriesDisplayDetails::class.java
              )!!
            )
          else -> throw IllegalArgumentException(
            "Couldn't unparcel DisplayDetails. Class: " + className
          )
        }
      }

      override fun newArray(size: Int): Array<DisplayDetails?> = arrayOfNulls(size)
    }

    /**
     * Reads a value written by [writeDisplayDetails].
     */
    fun BufferedSource.readDisplayDetails(): DisplayDetails? {
      // A null name means null was written; otherwise the name is followed by a presence flag and
      // the length-prefixed proto, and a false flag fails the !! with a NullPointerException.
      return when (val className = readOptionalUtf8WithLength()) {
        Invoice::class.java.simpleName -> Invoice(
          (if (readBooleanFromInt()) {
            readProtoWithLength(ProtoAdapter.get(InvoiceDisplayDetails::class.java))
          } else null)!!
        )
        Recurring::class.java.simpleName -> Recurring(
          (if (readBooleanFromInt()) {
            readProtoWithLength(ProtoAdapter.get(RecurringSeriesDisplayDetails::class.java))
          } else null)!!
        )
        null -> null
        else -> error("Class $className does not support being read from a BufferedSource.")
      }
    }

    /**
     * Writes the class name followed by the optional details proto.
     */
    fun BufferedSink.writeDisplayDetails(
      displayDetails: DisplayDetails?
    ) {
      // The simple class name is the type tag in both formats, so renaming Invoice or Recurring
      // makes previously written values unreadable.
      writeOptionalUtf8WithLength(displayDetails?.javaClass?.simpleName)
      when (displayDetails) {
        is Invoice -> writeOptionalProtoWithLength(displayDetails.details)
        is Recurring -> writeOptionalProtoWithLength(displayDetails.details)
        null -> Unit
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(javaClass.simpleName)
    if (this is Invoice) {
      Parcels.writeProtoMessage(parcel, this.details)
    } else if (this is Recurring) {
      Parcels.writeProtoMessage(parcel, this.details)
    }
  }
}
