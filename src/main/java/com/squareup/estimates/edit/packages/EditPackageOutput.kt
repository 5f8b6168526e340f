/*
 * Models each way editing one estimate package can end as a sealed Parcelable hierarchy, so a
 * result can be written to a Parcel and rebuilt. Variants that carry an EstimatePackage write it
 * with writeSerializable and cast it back on read, EditLineItem writes only its index, and the
 * object variants write one placeholder int. In every variant, writeToParcel and its CREATOR must
 * write and read the same values in the same order, or the values read back are misaligned.
 */
package com.squareup.estimates.edit.packages

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.estimate.EstimatePackage

sealed class EditPackageOutput : Parcelable {
  /**
   * Saved round trip: writeSerializable stores estimatePackage, and createFromParcel casts
   * readSerializable back to EstimatePackage, which throws ClassCastException if the stored value
   * is of another type.
   */
  data class Saved(val estimatePackage: EstimatePackage) : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(estimatePackage)
    }

    companion object CREATOR : Parcelable.Creator<Saved> {
      override fun createFromParcel(parcel: Parcel): Saved {
        return Saved(parcel.readSerializable() as EstimatePackage)
      }

      override fun newArray(size: Int): Array<Saved?> = arrayOfNulls(size)
    }
  }

  object Cancelled : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Placeholder value; CREATOR reads and discards it.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Cancelled> {
      override fun createFromParcel(parcel: Parcel): Cancelled {
        // Reading the placeholder keeps the parcel position in step with what writeToParcel wrote,
        // and returning the object itself keeps a single instance, so identity comparisons still
        // hold after unparceling.
        parcel.readInt()
        return Cancelled
      }

      override fun newArray(size: Int): Array<Cancelled?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Deleted : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Placeholder value; CREATOR reads and discards it.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Deleted> {
      override fun createFromParcel(parcel: Parcel): Deleted {
        parcel.readInt()
        return Deleted
      }

      override fun newArray(size: Int): Array<Deleted?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Uses the same parcel layout as Saved, so nothing in the written values tells the two apart;
   * only the concrete class does.
   */
  data class Duplicated(val estimatePackage: EstimatePackage) : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(estimatePackage)
    }

    companion object CREATOR : Parcelable.Creator<Duplicated> {
      override fun createFromParcel(parcel: Parcel): Duplicated {
        return Duplicated(parcel.readSerializable() as EstimatePackage)
      }

      override fun newArray(size: Int): Array<Duplicated?> = arrayOfNulls(size)
    }
  }

  object AddLineItem : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Placeholder value; CREATOR reads and discards it.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<AddLineItem> {
      override fun createFromParcel(parcel: Parcel): AddLineItem {
        parcel.readInt()
        return AddLineItem
      }

      override fun newArray(size: Int): Array<AddLineItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class EditLineItem(val index: Int) : EditPackageOutput() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The index is written as a plain int with no range check, for example EditLineItem(2)
      // writes 2 and reads back as EditLineItem(2).
      parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<EditLineItem> {
      override fun createFromParcel(parcel: Parcel): EditLineItem {
        return EditLineItem(parcel.readInt())
      }

      override fun newArray(size: Int): Array<EditLineItem?> = arrayOfNulls(size)
    }
  }
}
