/*
 * Defines the closed set of entry points into the settings applet, each of which can be written to
 * a Parcel and rebuilt from one. Five variants are singleton objects that carry no data: each
 * writes a single int and, when read back, consumes that int and returns the same singleton
 * instance, so identity and equality checks still hold after a round trip. Only
 * PreviewSelectMethod carries data, nesting its InitEvent as a Parcelable.
 */
package com.squareup.ui.settings

import android.os.Parcel
import android.os.Parcelable

import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow

sealed class SettingsAppletProps : Parcelable {
  object SignatureAndReceipt : SettingsAppletProps() {
    @JvmField val CREATOR = object : Parcelable.Creator<SignatureAndReceipt> {
      override fun createFromParcel(parcel: Parcel): SignatureAndReceipt {
        // The value is discarded; reading it only keeps the parcel position in step with the
        // single int that writeToParcel writes.
        parcel.readInt()
        return SignatureAndReceipt
      }

      override fun newArray(size: Int): Array<SignatureAndReceipt?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The value 1 is never checked; what matters is that exactly one int is written, matching
      // the one int createFromParcel reads.
      parcel.writeInt(1)
    }
  }

  object PaymentSounds : SettingsAppletProps() {
    @JvmField val CREATOR = object : Parcelable.Creator<PaymentSounds> {
      override fun createFromParcel(parcel: Parcel): PaymentSounds {
        parcel.readInt()
        return PaymentSounds
      }

      override fun newArray(size: Int): Array<PaymentSounds?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  data class PreviewSelectMethod(
    val props: PreviewSelectMethodScreenWorkflow.InitEvent
  ) : SettingsAppletProps() {
    companion object CREATOR : Parcelable.Creator<PreviewSelectMethod> {
      override fun createFromParcel(parcel: Parcel): PreviewSelectMethod {
        // Reads the InitEvent with this class's loader so the nested type can be resolved,
        // mirroring the writeParcelable call in writeToParcel.
        return PreviewSelectMethod(
            parcel.readParcelable<PreviewSelectMethodScreenWorkflow.InitEvent>(
                PreviewSelectMethod::class.java.classLoader
            ) as PreviewSelectMethodScreenWorkflow.InitEvent
        )
      }

      override fun newArray(size: Int): Array<PreviewSelectMethod?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Passing flags through gives the nested InitEvent the same write context as this object.
      parcel.writeParcelable(props, flags)
    }
  }

  object OrderCreation : SettingsAppletProps() {
    @JvmField val CREATOR = object : Parcelable.Creator<OrderCreation> {
      override fun createFromParcel(parcel: Parcel): OrderCreation {
        parcel.readInt()
        return OrderCreation
      }

      override fun newArray(size: Int): Array<OrderCreation?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  object BuyerTerminal : SettingsAppletProps() {
    @JvmField val CREATOR = object : Parcelable.Creator<BuyerTerminal> {
      override fun createFromParcel(parcel: Parcel): BuyerTerminal {
        parcel.readInt()
        return BuyerTerminal
      }

      override fun newArray(size: Int): Array<BuyerTerminal?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  object OrderTickets : SettingsAppletProps() {
    @JvmField val CREATOR = object : Parcelable.Creator<OrderTickets> {
      override fun createFromParcel(parcel: Parcel): OrderTickets {
        parcel.readInt()
        return OrderTickets
      }

      override fun newArray(size: Int): Array<OrderTickets?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }
}
