/*
 * Lists the directory entry points that analytics can log, each constant carrying the path string
 * recorded for it. Parcelable support writes the constant's name and rebuilds it with valueOf, so
 * a value can travel in a Parcel.
 */
package com.squareup.crm.analytics

import android.os.Parcel
import android.os.Parcelable

/** Directory entry point analytics.  */
enum class DirectoryEntryFlow private constructor(
  /** Value logged for this entry point.  */
  val path: String
) : Parcelable {
  ADD_TO_GROUP("add_to_group"),

  /** Appointments.  */
  APPOINTMENTS("appointments"),

  BULK_MERGE("bulk_merge"),

  CUSTOMERS("customers"),

  /**
   * The logged path need not match the constant name: DROPDOWN logs "dropdown_menu" and POST_SALE
   * logs "pos_post_sale".
   */
  DROPDOWN("dropdown_menu"),

  EDIT_GROUP("edit_group"),

  GROUP("group"),

  /** Loyalty.  */
  LOYALTY("loyalty"),

  /** Invoices.  */
  INVOICES("invoices"),

  /** On "post sale screen".  */
  POST_SALE("pos_post_sale"),

  /** The customer profile.  */
  PROFILE("customer_profile"),

  /** On the "pre sale screen".  */
  PRE_SALE("pos_pre_sale"),

  RESOLVE_DUPLICATES("resolve_duplicates");

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the name is written, not path, so createFromParcel needs the same constant name to
    // exist when reading.
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DirectoryEntryFlow> = object : Parcelable.Creator<DirectoryEntryFlow> {
      override fun createFromParcel(parcel: Parcel): DirectoryEntryFlow {
        val name = parcel.readString()
        // A null string fails at the !! and an unknown name makes valueOf throw
        // IllegalArgumentException.
        return valueOf(name!!)
      }

      override fun newArray(size: Int): Array<DirectoryEntryFlow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
