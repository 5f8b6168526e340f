/*
 * Holds the shared inputs for converting or accepting an estimate, in two Parcelable data classes
 * under one sealed parent. Each subclass writes its fields to a Parcel in a fixed order, and its
 * CREATOR reads them back in that same order to rebuild an equal object. Packages travel as a
 * count followed by one serialized entry each, and booleans travel as ints.
 */
package com.squareup.invoices.estimates.detail.accept

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.estimate.EstimatePackage

/** This is the set of props that both accept and convert input props share. */
sealed class ConvertOrAcceptProps : Parcelable {

  abstract val tokenPair: IdPair

  abstract val version: Int

  abstract val packages: List<EstimatePackage>

  abstract val customerEmailMissing: Boolean

  data class ConvertProps(
    override val tokenPair: IdPair,
    override val version: Int,
    override val packages: List<EstimatePackage>,
    override val customerEmailMissing: Boolean,
    val selectedPackageToken: String?
  ) : ConvertOrAcceptProps() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      with(out) {
        writeSerializable(tokenPair)
        writeInt(version)
        // The count goes first so the reader knows how many packages follow; two packages write 2,
        // then two serialized entries.
        writeInt(packages.size)
        packages.forEach { writeSerializable(it) }
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        writeInt(if (customerEmailMissing) 1 else 0)
        writeString(selectedPackageToken)
      }
    }

    companion object {
      @JvmField
      final val CREATOR: Parcelable.Creator<ConvertProps> = object : Parcelable.Creator<ConvertProps> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          ConvertProps(
              readSerializable() as IdPair,
              readInt(),
              (0 until readInt()).map { readSerializable() } as List<EstimatePackage>,
              readInt() != 0,
              readString()
          )
        }

        override fun newArray(size: Int): Array<ConvertProps?> = arrayOfNulls(size)
      }
    }
  }

  data class AcceptProps(
    val defaultNotifyRecipients: Boolean,
    override val tokenPair: IdPair,
    override val version: Int,
    override val packages: List<EstimatePackage>,
    override val customerEmailMissing: Boolean,
    val promptAutoconvertWarning: Boolean
  ) : ConvertOrAcceptProps() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      with(out) {
        // This flag is written before the token pair, so the AcceptProps reader must also start
        // with it.
        writeInt(if (defaultNotifyRecipients) 1 else 0)
        writeSerializable(tokenPair)
        writeInt(version)
        writeInt(packages.size)
        packages.forEach { writeSerializable(it) }
        writeInt(if (customerEmailMissing) 1 else 0)
        writeInt(if (promptAutoconvertWarning) 1 else 0)
      }
    }

    companion object {
      @JvmField
      final val CREATOR: Parcelable.Creator<AcceptProps> = object : Parcelable.Creator<AcceptProps> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          AcceptProps(
              readInt() != 0,
              readSerializable() as IdPair,
              readInt(),
              (0 until readInt()).map { readSerializable() } as List<EstimatePackage>,
              readInt() != 0,
              readInt() != 0
          )
        }

        // Returns an array of the requested size with every slot null.
        override fun newArray(size: Int): Array<AcceptProps?> = arrayOfNulls(size)
      }
    }
  }
}
