/*
 * Holds the custom navigation state (a permission flag, primary, secondary and full applet lists,
 * and a toast flag) and writes it to and reads it from an Android Parcel by hand. writeToParcel
 * and createFromParcel must keep the same field order: a boolean as an int, then each list as a
 * count followed by its items, then the last boolean. Primary and secondary rows go through
 * writeParcelable with class information. Rows in the full list are written bare and rebuilt with
 * the parcelize creator for CustomNavAppletRow.
 */
package com.squareup.customnavigation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.customnavigation.AppletRow.CustomNavAppletRow

data class CustomNavigationState(
  val permissionGranted: Boolean = false,
  val primaryApplets: List<AppletRow> = emptyList(),
  val secondaryApplets: List<AppletRow> = emptyList(),
  val allApplets: List<CustomNavAppletRow> = emptyList(),
  val showNavBarFullToast: Boolean = false
) : Parcelable {

  /**
   * Reports loading while either list is empty, so a filled primary list with an empty secondary
   * list still counts as loading; allApplets is not checked.
   */
  fun isLoading(): Boolean {
    return primaryApplets.isEmpty() || secondaryApplets.isEmpty()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The read side consumes values in exactly this order, so adding, removing or reordering a
    // write here breaks every later read.
    parcel.run {
      writeInt(if (permissionGranted) 1 else 0)
      writeInt(primaryApplets.size)
      primaryApplets.forEach { applet ->
        writeParcelable(applet, flags)
      }
      writeInt(secondaryApplets.size)
      secondaryApplets.forEach { applet ->
        writeParcelable(applet, flags)
      }
      writeInt(allApplets.size)
      // Rows are written without class information, so createFromParcel must rebuild each one as
      // exactly CustomNavAppletRow.
      allApplets.forEach { applet ->
        applet.writeToParcel(parcel, flags)
      }
      writeInt(if (showNavBarFullToast) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomNavigationState> =
      object : Parcelable.Creator<CustomNavigationState> {
        override fun createFromParcel(parcel: Parcel): CustomNavigationState {
          return parcel.run {
            // Any nonzero int reads back as true, matching the 1 or 0 written for the flag.
            val permissionGranted = 0 != readInt()
            val primaryAppletsCount = readInt()
            // The count read just before sizes the list and sets how many rows are read for it.
            val primaryApplets = ArrayList<AppletRow>(primaryAppletsCount)
            repeat(primaryAppletsCount) {
              primaryApplets.add(
                readParcelable(
                  CustomNavigationState::class.java.classLoader
                )
              )
            }
            val secondaryAppletsCount = readInt()
            val secondaryApplets = ArrayList<AppletRow>(secondaryAppletsCount)
            repeat(secondaryAppletsCount) {
              secondaryApplets.add(
                readParcelable(
                  CustomNavigationState::class.java.classLoader
                )
              )
            }
            val allAppletsCount = readInt()
            val allApplets = ArrayList<CustomNavAppletRow>(allAppletsCount)
            repeat(allAppletsCount) {
              // Reads the row's fields inline from the same parcel, mirroring the bare
              // applet.writeToParcel call on the write side.
              allApplets.add(kotlinx.parcelize.parcelableCreator<CustomNavAppletRow>().createFromParcel(parcel))
            }
            val showNavBarFullToast = readInt() != 0

            CustomNavigationState(
              permissionGranted,
              primaryApplets,
              secondaryApplets,
              allApplets,
              showNavBarFullToast
            )
          }
        }

        override fun newArray(size: Int): Array<CustomNavigationState?> {
          return arrayOfNulls(size)
        }
      }
  }
}
