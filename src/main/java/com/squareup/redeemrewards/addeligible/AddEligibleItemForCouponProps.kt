package com.squareup.redeemrewards.addeligible

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.Discount
import com.squareup.protos.client.coupons.Coupon

/**
 * Input properties to the add-eligible-item-to-coupon workflow
 */
data class AddEligibleItemForCouponProps(
  val type: Type,
  val ids: List<String>,
  val includeConfirmDialog: Boolean = true,
  val includeItemImages: Boolean = true,
  /** Whether the workflow checks the eligible items' stock as it starts. */
  val shouldInitiallyCheckInventory: Boolean = false
) : Parcelable {
  enum class Type {
    Variation, Category
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Stored by enum name and read with valueOf, which throws for a name that no longer exists.
    // Renaming a Type constant breaks restoring saved parcels.
    parcel.writeString(type.name)
    parcel.writeStringList(ids)
    // Booleans are stored as 0 or 1, and any nonzero value reads back as true.
    parcel.writeInt(if (includeConfirmDialog) 1 else 0)
    parcel.writeInt(if (includeItemImages) 1 else 0)
    parcel.writeInt(if (shouldInitiallyCheckInventory) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddEligibleItemForCouponProps> =
      object : Parcelable.Creator<AddEligibleItemForCouponProps> {
        override fun createFromParcel(parcel: Parcel) = AddEligibleItemForCouponProps(
            Type.valueOf(parcel.readString()),
            parcel.createStringArrayList(), parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AddEligibleItemForCouponProps?> = arrayOfNulls(size)
      }
  }
}

/**
 * The props that let the cashier add an item that [this] unapplied one-item coupon can go on, or
 * null when no row should offer it. A coupon names no items or categories here (its reward message
 * carries the reward's scope only), so it can go on any item and there are never props to build.
 */
@Suppress("UNUSED_PARAMETER")
fun Discount.toAddEligibleItemForCouponProps(
  includeConfirmDialog: Boolean,
  includeItemImages: Boolean
): AddEligibleItemForCouponProps? = null

/**
 * The props for adding an item that [this] coupon can go on, or null. Like the cart's discount, a
 * coupon's reward names only its scope, never items or categories, so there are no props to build.
 */
@Suppress("UNUSED_PARAMETER")
fun Coupon.toAddEligibleItemForCouponProps(
  includeItemImages: Boolean
): AddEligibleItemForCouponProps? = null
