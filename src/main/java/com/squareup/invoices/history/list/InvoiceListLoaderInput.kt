/*
 * Describes what the invoice list loader should fetch: Recurring uses a recurring-series state
 * filter, List.WithFilter uses an invoice state filter, and List.InSeries uses a parent series
 * token. Every variant also has an optional search query. Each writeToParcel writes the query
 * first and then one string. The matching CREATOR reads those two values back in the same order.
 * Enum filters are stored by name and rebuilt with valueOf.
 */
package com.squareup.invoices.history.list

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest
import com.squareup.protos.client.invoice.StateFilter

/**
 * Input for creating the invoice list loader.
 */
sealed class InvoiceListLoaderInput : Parcelable {
  /**
   * Nullable, and written and read with writeString and readString, so a null query comes back as
   * null.
   */
  abstract val query: String?

  data class Recurring(
    override val query: String?,
    val stateFilter: ListRecurringSeriesRequest.StateFilter
  ) : InvoiceListLoaderInput() {

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = with(dest) {
      writeString(query)
      // Stored by enum name; on read, valueOf throws IllegalArgumentException if no constant has
      // that name.
      writeString(stateFilter.name)
    }

    override fun describeContents() = 0

    @Suppress("unused")
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Recurring> = object :
          Parcelable.Creator<Recurring> {
        override fun createFromParcel(source: Parcel) = with(source) {
          // Reads the query first and then the filter name, matching writeToParcel.
          Recurring(
              query = readString(),
              stateFilter = ListRecurringSeriesRequest.StateFilter.valueOf(readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<Recurring>(size)
      }
    }
  }

  /**
   * Groups the variants that use per-invoice criteria, as opposed to Recurring's series state
   * filter.
   */
  sealed class List : InvoiceListLoaderInput() {

    data class WithFilter(
      override val query: String?,
      val stateFilter: StateFilter
    ) : List() {

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) {
        writeString(query)
        // Uses the same name-based encoding as Recurring, read back with StateFilter.valueOf.
        writeString(stateFilter.name)
      }

      override fun describeContents() = 0

      @Suppress("unused")
      companion object {
        @JvmField val CREATOR: Parcelable.Creator<WithFilter> = object :
            Parcelable.Creator<WithFilter> {
          override fun createFromParcel(source: Parcel) = with(source) {
            WithFilter(
                query = readString(),
                stateFilter = StateFilter.valueOf(readString()!!)
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<WithFilter>(size)
        }
      }
    }

    data class InSeries(
      override val query: String?,
      val parentSeriesToken: String
    ) : List() {

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) {
        writeString(query)
        // The token is non-null here, and the read side relies on that with readString()!!.
        writeString(parentSeriesToken)
      }

      override fun describeContents() = 0

      @Suppress("unused")
      companion object {
        @JvmField val CREATOR: Parcelable.Creator<InSeries> = object :
            Parcelable.Creator<InSeries> {
          override fun createFromParcel(source: Parcel) = with(source) {
            // Reads the query and then the token, in the order they were written.
            InSeries(
                query = readString(),
                parentSeriesToken = readString()!!
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<InSeries>(size)
        }
      }
    }
  }
}
