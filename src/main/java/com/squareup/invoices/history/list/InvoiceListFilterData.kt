/*
 * Carries the invoice list's search text controller, selected filter, idempotency key and
 * load-from-beginning flag, and lets them be saved to and restored from a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: text controller, filter,
 * key, then flag.
 */
package com.squareup.invoices.history.list

import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.workflow.pos.ui.TextControllerParceler
import com.squareup.workflow1.ui.TextController

data class InvoiceListFilterData(
  val searchEditTextController: TextController,
  val selectedFilter: GenericListFilter,
  val idempotencyKey: String,
  val loadFromBeginning: Boolean,
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // TextControllerParceler writes the controller first, so create(source) must be the first
    // read.
    with(TextControllerParceler) {
      searchEditTextController.write(dest, flags)
    }
    // The filter is stored as a Parcelable and cast back to GenericListFilter on read, so any
    // filter passed in must be Parcelable or this cast throws.
    dest.writeParcelable(selectedFilter as Parcelable, flags)
    dest.writeString(idempotencyKey)
    // The flag is stored as 1 or 0, and the read side treats any nonzero int as true.
    dest.writeInt(if (loadFromBeginning) 1 else 0)
  }

  companion object {
    @Suppress("unused")
    @JvmField val CREATOR: Parcelable.Creator<InvoiceListFilterData> = object :
        Parcelable.Creator<InvoiceListFilterData> {
      override fun createFromParcel(source: Parcel): InvoiceListFilterData {
        return InvoiceListFilterData(
            TextControllerParceler.create(source),
            source.readParcelable<Parcelable>(InvoiceListFilterData::class.java.classLoader) as GenericListFilter,
            source.readString()!!,
            source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<InvoiceListFilterData?> = arrayOfNulls(size)
    }
  }
}
