/*
 * Models three kinds of checkout link as a sealed hierarchy sharing an id, name, enabled flag,
 * url, description and optional catalog object, and lets each kind be written to and rebuilt from
 * an Android Parcel. Each subclass writes its fields in a fixed order in writeToParcel, and its
 * companion CREATOR reads them back in that same order. The orders differ between subclasses, so a
 * parcel can only be read by the CREATOR of the class that wrote it. Booleans travel as 0/1 ints,
 * the amount or price as a nested Parcelable, and the catalog object through Java serialization.
 */
package com.squareup.onlinestore.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject

/** Identifies an item, ad-hoc amount or donation checkout link. */
sealed class CheckoutLink(
  open val id: String,
  open val name: String,
  open val enabled: Boolean,
  open val url: String,
  open val description: String,
  open val backingObject: CatalogObject?,
) : Parcelable {
  /**
   * Payment link with a fixed Amount plus flags for a generated name and for tipping.
   */
  data class PaymentLink(
    override val id: String,
    override val name: String,
    val amount: Amount,
    override val enabled: Boolean,
    val hasGeneratedName: Boolean,
    override val url: String,
    override val description: String = "",
    val allowTipping: Boolean = false,
    override val backingObject: CatalogObject? = null,
  ) : CheckoutLink(id, name, enabled, url, description, backingObject) {
    /**
     * Reads fields by position, so it must mirror writeToParcel below exactly; the first two
     * strings are id and then name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentLink> {
      override fun createFromParcel(parcel: Parcel): PaymentLink {
        return PaymentLink(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readParcelable(PaymentLink::class.java.classLoader)!!,
          enabled = parcel.readInt() != 0,
          hasGeneratedName = parcel.readInt() != 0,
          url = parcel.readString()!!,
          description = parcel.readString()!!,
          allowTipping = parcel.readInt() != 0,
          backingObject = parcel.readSerializable() as CatalogObject?
        )
      }

      /**
       * Used by the platform to size typed arrays when unparcelling lists of these links.
       */
      override fun newArray(size: Int): Array<PaymentLink?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Order is id, name, amount, enabled, hasGeneratedName, url, description, allowTipping,
     * backingObject; any new field must go into the same slot here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      parcel.writeParcelable(amount, flags)
      // For example, enabled = true is written as 1 and read back as 1 != 0, which is true.
      parcel.writeInt(if (enabled) 1 else 0)
      parcel.writeInt(if (hasGeneratedName) 1 else 0)
      parcel.writeString(url)
      parcel.writeString(description)
      parcel.writeInt(if (allowTipping) 1 else 0)
      // A null backingObject is written as null and comes back as null through the CatalogObject?
      // cast.
      parcel.writeSerializable(backingObject)
    }
  }

  /**
   * Like PaymentLink but with no amount or tipping flag, so its parcel sequence is shorter.
   */
  data class DonationLink(
    override val id: String,
    override val name: String,
    override val enabled: Boolean,
    val hasGeneratedName: Boolean,
    override val url: String,
    override val description: String = "",
    override val backingObject: CatalogObject? = null,
  ) : CheckoutLink(id, name, enabled, url, description, backingObject) {
    companion object CREATOR : Parcelable.Creator<DonationLink> {
      override fun createFromParcel(parcel: Parcel): DonationLink {
        return DonationLink(
          parcel.readString()!!,
          parcel.readString()!!,
          enabled = parcel.readInt() != 0,
          hasGeneratedName = parcel.readInt() != 0,
          url = parcel.readString()!!,
          description = parcel.readString()!!,
          backingObject = parcel.readSerializable() as CatalogObject?
        )
      }

      override fun newArray(size: Int): Array<DonationLink?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Same sequence as PaymentLink minus the amount and allowTipping slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      parcel.writeInt(if (enabled) 1 else 0)
      parcel.writeInt(if (hasGeneratedName) 1 else 0)
      parcel.writeString(url)
      parcel.writeString(description)
      parcel.writeSerializable(backingObject)
    }
  }

  /**
   * Item link priced by an ItemizedLinkPrice; it defaults to enabled with an empty url and has no
   * generated-name flag.
   */
  data class ItemLink(
    override val id: String,
    override val name: String,
    val price: ItemizedLinkPrice,
    override val enabled: Boolean = true,
    override val url: String = "",
    override val description: String = "",
    override val backingObject: CatalogObject? = null,
  ) : CheckoutLink(id, name, enabled, url, description, backingObject) {
    /** The item id of the first line item in the link's order details, if any. */
    fun getItemId(): String? =
      backingObject?.checkout_link_data?.order_details?.line_items?.firstOrNull()?.item_id

    companion object CREATOR : Parcelable.Creator<ItemLink> {
      override fun createFromParcel(parcel: Parcel): ItemLink {
        return ItemLink(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readParcelable(ItemLink::class.java.classLoader)!!,
          enabled = parcel.readInt() != 0,
          url = parcel.readString()!!,
          description = parcel.readString()!!,
          backingObject = parcel.readSerializable() as CatalogObject?
        )
      }

      override fun newArray(size: Int): Array<ItemLink?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The price goes right after name, matching the third, positional readParcelable in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      parcel.writeParcelable(price, flags)
      parcel.writeInt(if (enabled) 1 else 0)
      parcel.writeString(url)
      parcel.writeString(description)
      parcel.writeSerializable(backingObject)
    }
  }
}
