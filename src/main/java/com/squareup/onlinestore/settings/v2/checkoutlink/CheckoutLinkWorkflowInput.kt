/*
 * Bundles the checkout link to show, whether it was just created, and where the flow was opened
 * from, so that all three can pass through a Parcel. writeToParcel writes the link, the flag and
 * the source in that order, and CREATOR reads them back in the same order. Source is a sealed
 * Parcelable whose cases each parcel themselves.
 */
package com.squareup.onlinestore.settings.v2.checkoutlink

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onlinestore.repository.CheckoutLink

data class CheckoutLinkWorkflowInput(
  val checkoutLink: CheckoutLink,
  val newlyCreated: Boolean,
  val source: Source = Source.OnlineCheckoutSettings
) : Parcelable {
  sealed class Source : Parcelable {
    object OnlineCheckoutSettings : Source() {
      /**
       * Returns the singleton instead of building an instance, so identity and equality checks on
       * the source still hold after a parcel round trip.
       */
      @JvmField val CREATOR: Parcelable.Creator<Source.OnlineCheckoutSettings> = object : Parcelable.Creator<Source.OnlineCheckoutSettings> {
        override fun createFromParcel(parcel: Parcel): Source.OnlineCheckoutSettings {
          // Consume the marker written by writeToParcel.
          parcel.readInt()
          return OnlineCheckoutSettings
        }
        override fun newArray(size: Int): Array<Source.OnlineCheckoutSettings?> {
          return arrayOfNulls(size)
        }
      }
      override fun describeContents() = 0
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a marker int so the record has a body; createFromParcel reads it back, so the two
        // must stay paired.
        parcel.writeInt(1)
      }
    }
    data class Catalog(val ecomAvailable: Boolean) : Source() {
      companion object CREATOR : Parcelable.Creator<Catalog> {
        override fun createFromParcel(parcel: Parcel): Catalog {
          return Catalog(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Catalog?> {
          return arrayOfNulls(size)
        }
      }
      override fun describeContents() = 0
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ecomAvailable) 1 else 0)
      }
    }
  }
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(checkoutLink, flags)
    parcel.writeInt(if (newlyCreated) 1 else 0)
    // writeParcelable stores the class name ahead of the body, which is how readParcelable picks
    // the Catalog or the OnlineCheckoutSettings creator.
    parcel.writeParcelable(source, flags)
  }
  companion object CREATOR : Parcelable.Creator<CheckoutLinkWorkflowInput> {
    override fun createFromParcel(parcel: Parcel): CheckoutLinkWorkflowInput {
      return CheckoutLinkWorkflowInput(
        parcel.readParcelable<CheckoutLink>(CheckoutLinkWorkflowInput::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readParcelable<Source>(CheckoutLinkWorkflowInput::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<CheckoutLinkWorkflowInput?> {
      return arrayOfNulls(size)
    }
  }
}
