/*
 * Bundles an order token, contact info and five flow and screen configurations, and makes them
 * Parcelable by hand. writeToParcel writes each field in constructor order, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import android.os.Parcelable

data class MailOrderProps(
  val orderToken: String = "",
  val contactInfo: ContactInfo = ContactInfo(),
  val flowConfiguration: FlowConfiguration,
  val addressScreenConfiguration: AddressScreenConfiguration,
  val successScreenConfiguration: SuccessScreenConfiguration,
  val selectCorrectedAddressConfiguration: ConfirmAddressConfiguration,
  val confirmUnverifiedAddressConfiguration: ConfirmUnverifiedAddressConfiguration,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(orderToken)
    // Each nested value writes itself straight into the shared parcel with no type marker or
    // length, so the reader must call the matching creator at exactly this position.
    contactInfo.writeToParcel(parcel, flags)
    flowConfiguration.writeToParcel(parcel, flags)
    addressScreenConfiguration.writeToParcel(parcel, flags)
    successScreenConfiguration.writeToParcel(parcel, flags)
    selectCorrectedAddressConfiguration.writeToParcel(parcel, flags)
    confirmUnverifiedAddressConfiguration.writeToParcel(parcel, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MailOrderProps> {
      override fun createFromParcel(parcel: Parcel): MailOrderProps =
        MailOrderProps(
          parcel.readString()!!,
          kotlinx.parcelize.parcelableCreator<ContactInfo>().createFromParcel(parcel),
          kotlinx.parcelize.parcelableCreator<FlowConfiguration>().createFromParcel(parcel),
          AddressScreenConfiguration.CREATOR.createFromParcel(parcel),
          kotlinx.parcelize.parcelableCreator<SuccessScreenConfiguration>().createFromParcel(parcel),
          ConfirmAddressConfiguration.CREATOR.createFromParcel(parcel),
          kotlinx.parcelize.parcelableCreator<ConfirmUnverifiedAddressConfiguration>().createFromParcel(parcel)
        )

      override fun newArray(size: Int): Array<MailOrderProps?> = arrayOfNulls(size)
    }
  }
}
