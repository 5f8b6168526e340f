/*
 * Holds everything needed to buy one shipping label (addresses, chosen items, package, declared
 * value, service, options and order) and flattens it into an Android Parcel by hand. writeToParcel
 * writes fields in a fixed order, and the CREATOR companion reads them back in that same order to
 * rebuild the object. Each nullable object is preceded by an int marker. The item list is preceded
 * by its count, and each boolean is stored as an int. Reading and writing share no state, so the
 * field order is the only contract between them.
 */
package com.squareup.shipping.labels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShippingLabelDetails(
  val shipToAddress: ShippingAddress,
  val shipFromAddress: ShippingAddress? = null,
  val shipFromOriginalAddress: ShippingAddress? = null,
  val shipFromCustomAddress: ShippingAddress? = null,
  val selectedItems: List<ShippingItem>,
  val box: ShippingBoxDetails? = null,
  val weight: PackageWeight? = null,
  val declaredValue: LabelDeclaredValue? = null,
  val isSignatureRequired: Boolean = false,
  val isShipToResidentialAddress: Boolean = true,
  val selectedService: ShippingService? = null,
  val sendConfirmationToBuyer: Boolean = false,
  val orderDetails: ShippingOrderDetails,
  val canApplyToLineItems: Boolean
) : Parcelable {

  /**
   * Reports no special contents to Parcel, so the bitmask is 0.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // shipToAddress and orderDetails are non-null, so they are written with no presence marker.
    shipToAddress.writeToParcel(out, flags)
    // Each nullable field is written as 0 for null, or as 1 followed by the object's own data. The
    // reader checks for 0, so any other marker counts as present.
    if (shipFromAddress == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      shipFromAddress.writeToParcel(out, flags)
    }
    if (shipFromOriginalAddress == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      shipFromOriginalAddress.writeToParcel(out, flags)
    }
    if (shipFromCustomAddress == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      shipFromCustomAddress.writeToParcel(out, flags)
    }
    // The count comes first so the reader knows how many items to read. An empty list writes only
    // 0, and the loop then reads nothing.
    out.writeInt(selectedItems.size)
    selectedItems.forEach {
      it.writeToParcel(out, flags)
    }
    if (box == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      box.writeToParcel(out, flags)
    }
    if (weight == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      weight.writeToParcel(out, flags)
    }
    if (declaredValue == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      declaredValue.writeToParcel(out, flags)
    }
    // Booleans are stored as ints 1 or 0. The reader treats any nonzero value as true.
    out.writeInt(if (isSignatureRequired) 1 else 0)
    out.writeInt(if (isShipToResidentialAddress) 1 else 0)
    if (selectedService == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      selectedService.writeToParcel(out, flags)
    }
    out.writeInt(if (sendConfirmationToBuyer) 1 else 0)
    orderDetails.writeToParcel(out, flags)
    out.writeInt(if (canApplyToLineItems) 1 else 0)
  }

  /**
   * Android looks up a Parcelable's creator through a static field named CREATOR. Naming the
   * companion this way provides that field.
   */
  companion object CREATOR : Parcelable.Creator<ShippingLabelDetails> {
    override fun createFromParcel(parcel: Parcel): ShippingLabelDetails {
      // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
      // reordering a field on only one side shifts every later read onto the wrong data.
      val shipToAddress = parcelableCreator<ShippingAddress>().createFromParcel(parcel)
      val shipFromAddress = if (parcel.readInt() == 0) {
        null
      } else {
        parcelableCreator<ShippingAddress>().createFromParcel(parcel)
      }
      val shipFromOriginalAddress = if (parcel.readInt() == 0) {
        null
      } else {
        parcelableCreator<ShippingAddress>().createFromParcel(parcel)
      }
      val shipFromCustomAddress = if (parcel.readInt() == 0) {
        null
      } else {
        parcelableCreator<ShippingAddress>().createFromParcel(parcel)
      }
      val itemSize = parcel.readInt()
      // Presizing with the count avoids regrowth. For example, a count of 2 gives a capacity of 2
      // and makes two ShippingItem reads.
      val selectedItems = ArrayList<ShippingItem>(itemSize)
      for (i in 0 until itemSize) {
        selectedItems.add(ShippingItem.CREATOR.createFromParcel(parcel))
      }
      val box =
        if (parcel.readInt() == 0) null else parcelableCreator<ShippingBoxDetails>().createFromParcel(parcel)
      val weight =
        if (parcel.readInt() == 0) null else parcelableCreator<PackageWeight>().createFromParcel(parcel)
      val declaredValue =
        if (parcel.readInt() == 0) null else parcelableCreator<LabelDeclaredValue>().createFromParcel(parcel)
      val isSignatureRequired = parcel.readInt() != 0
      val isShipToResidentialAddress = parcel.readInt() != 0
      val selectedService =
        if (parcel.readInt() == 0) null else ShippingService.CREATOR.createFromParcel(parcel)
      val sendConfirmationToBuyer = parcel.readInt() != 0
      val orderDetails = ShippingOrderDetails.CREATOR.createFromParcel(parcel)
      val canApplyToLineItems = parcel.readInt() != 0

      return ShippingLabelDetails(
        shipToAddress = shipToAddress,
        shipFromAddress = shipFromAddress,
        shipFromOriginalAddress = shipFromOriginalAddress,
        shipFromCustomAddress = shipFromCustomAddress,
        selectedItems = selectedItems,
        box = box,
        weight = weight,
        declaredValue = declaredValue,
        isSignatureRequired = isSignatureRequired,
        isShipToResidentialAddress = isShipToResidentialAddress,
        selectedService = selectedService,
        sendConfirmationToBuyer = sendConfirmationToBuyer,
        orderDetails = orderDetails,
        canApplyToLineItems = canApplyToLineItems
      )
    }

    /**
     * Returns an array of the requested size with every slot null, for the caller to fill.
     */
    override fun newArray(size: Int): Array<ShippingLabelDetails?> {
      return arrayOfNulls(size)
    }
  }
}
