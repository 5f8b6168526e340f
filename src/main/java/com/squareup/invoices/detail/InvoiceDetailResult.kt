/*
 * Holds the outcome of the invoice detail flow. Success carries display details with contracts,
 * and Error carries a title and a message. Both implement Parcelable by hand, so in each class the
 * writes in writeToParcel must keep the same order as the reads in its CREATOR.
 */
package com.squareup.invoices.detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.DisplayDetails
import com.squareup.protos.contracts.v2.common.model.ContractMetadata

sealed class InvoiceDetailResult : Parcelable {
  data class Success(
    val displayDetails: DisplayDetails,
    val contracts: List<ContractMetadata>
  ) : InvoiceDetailResult() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(displayDetails, flags)
      // The contract count goes first. For example, two contracts write 2 followed by two
      // serialized objects, and the reader sizes its list to 2 and reads exactly two.
      dest.writeInt(contracts.size)
      contracts.forEach { dest.writeSerializable(it) }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
        override fun createFromParcel(parcel: Parcel): Success {
          val displayDetails: DisplayDetails =
            parcel.readParcelable(Success::class.java.classLoader)!!
          val count = parcel.readInt()
          return Success(
              displayDetails,
              ArrayList<ContractMetadata>(count)
                  .apply {
                    repeat(count) {
                      add(parcel.readSerializable() as ContractMetadata)
                    }
                  }
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<Success>(size)
      }
    }
  }

  data class Error(
    val errorTitle: String,
    val errorMessage: String
  ) : InvoiceDetailResult() {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(errorTitle)
      dest.writeString(errorMessage)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel) =
          Error(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Error>(size)
      }
    }
  }
}
