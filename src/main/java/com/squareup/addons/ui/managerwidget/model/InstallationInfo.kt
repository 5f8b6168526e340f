/*
 * Models what is known about an add-on's installation as one of three cases, each carrying the
 * add-on's identifier, and lets each case be passed through an Android Parcel. Each case writes
 * its fields in a fixed order in writeToParcel, and its CREATOR reads them back in that same
 * order, so the two must change together. Booleans travel as ints, and the optional subscription
 * status travels as a presence flag followed by its enum name.
 */
package com.squareup.addons.ui.managerwidget.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.protos.sub2.common.SubscriptionStatus

sealed class InstallationInfo(open val identifier: AddOnIdentifier) : Parcelable {

  data class Installed(
      override val identifier: AddOnIdentifier,
      val addOnName: String,
      val supportedOnDevice: Boolean,
      val supportedAtLocation: Boolean,
      val subscriptionType: SubscriptionType,
      val subscriptionStatus: SubscriptionStatus?,
      val canBeUninstalled: Boolean,
      val dashboardUrl: String?
  ) : InstallationInfo(identifier) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(identifier, flags)
      parcel.writeString(addOnName)
      // Booleans are written as 1 or 0, and the CREATOR treats any nonzero int as true.
      parcel.writeInt(if (supportedOnDevice) 1 else 0)
      parcel.writeInt(if (supportedAtLocation) 1 else 0)
      parcel.writeParcelable(subscriptionType, flags)
      // A null status writes only the 0 flag; otherwise flag 1 is followed by the constant's name,
      // so the reader must check the flag before it reads a string.
      if (subscriptionStatus == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(subscriptionStatus.name)
      }
      parcel.writeInt(if (canBeUninstalled) 1 else 0)
      // writeString accepts null, so a missing dashboard URL comes back as null without needing a
      // flag.
      parcel.writeString(dashboardUrl)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Installed> {
        // Reads must follow the write order exactly, and the !! calls throw if the identifier,
        // name or subscription type come back null.
        override fun createFromParcel(parcel: Parcel) = Installed(
            identifier = parcel.readParcelable<AddOnIdentifier>(Installed::class.java.classLoader)!!,
            addOnName = parcel.readString()!!,
            supportedOnDevice = parcel.readInt() != 0,
            supportedAtLocation = parcel.readInt() != 0,
            subscriptionType = parcel.readParcelable<SubscriptionType>(Installed::class.java.classLoader)!!,
            subscriptionStatus = if (parcel.readInt() == 0) null else {
              // valueOf throws IllegalArgumentException if the written name does not match any
              // SubscriptionStatus constant.
              SubscriptionStatus.valueOf(parcel.readString()!!)
            },
            canBeUninstalled = parcel.readInt() != 0,
            dashboardUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Installed>(size)
      }
    }
  }

  data class NotInstalled(
      override val identifier: AddOnIdentifier,
      val subscriptionStatus: SubscriptionStatus?
  ) : InstallationInfo(identifier) {

    override fun describeContents() = 0

    /**
     * Uses the same status encoding as Installed: a 0 flag for null, or 1 followed by the constant
     * name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(identifier, flags)
      if (subscriptionStatus == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(subscriptionStatus.name)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NotInstalled> {
        override fun createFromParcel(parcel: Parcel) = NotInstalled(
            identifier = parcel.readParcelable<AddOnIdentifier>(NotInstalled::class.java.classLoader)!!,
            subscriptionStatus = if (parcel.readInt() == 0) null else {
              SubscriptionStatus.valueOf(parcel.readString()!!)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<NotInstalled>(size)
      }
    }
  }

  data class Unknown(
      override val identifier: AddOnIdentifier
  ) : InstallationInfo(identifier) {

    override fun describeContents() = 0

    /**
     * Only the identifier is written, so the CREATOR reads nothing else.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(identifier, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Unknown> {
        override fun createFromParcel(parcel: Parcel) = Unknown(
            identifier = parcel.readParcelable<AddOnIdentifier>(Unknown::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
      }
    }
  }
}
