/*
 * Wraps a placeholder type in a parcelable value that exposes its title, hint and icon resource
 * ids, each looked up from the type by one of three private `when` mappings at the bottom.
 * Parceling goes entirely through the type: `writeToParcel` writes only the type, and `CREATOR`
 * reads a type back with the type's own creator and wraps it again, so the resource ids are
 * recomputed on restore rather than stored. The mappings have no `else` branch, so adding a type
 * value will not compile until all three gain a branch for it.
 */
package com.squareup.checkout.v2.data.libraryitems.model.placeholders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.checkout.v2.data.libraryitems.R
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.AllItems
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.Discounts
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.GiftCardsFlow
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.RewardsFlow
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.ServiceCharges
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType.Services

data class LibraryPlaceholder(val type: LibraryPlaceholderType) :
    Parcelable {
  /**
   * These ids are set once at construction from `type`. Because they are declared in the body,
   * data-class `equals` and `hashCode` ignore them, so two placeholders are equal exactly when
   * their types are equal.
   */
  @StringRes
  val titleRes: Int = type.titleRes
  @StringRes
  val hintRes: Int = type.hintRes
  @DrawableRes
  val iconRes: Int = type.iconRes

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * Writes nothing besides the type, so `createFromParcel` must read exactly the same layout in
   * the same order.
   */
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) = type.writeToParcel(out, flags)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LibraryPlaceholder> =
      object : Parcelable.Creator<LibraryPlaceholder> {
        override fun createFromParcel(parcel: Parcel): LibraryPlaceholder {
          // Consumes exactly what `writeToParcel` wrote, through the type's creator, and leaves
          // the parcel positioned after it.
          val type = LibraryPlaceholderType.CREATOR.createFromParcel(parcel)
          return LibraryPlaceholder(type)
        }

        override fun newArray(size: Int): Array<LibraryPlaceholder?> {
          return arrayOfNulls(size)
        }
      }
  }
}

/**
 * Each type gets its own string here; for example, `Discounts` maps to `placeholder_discounts`.
 */
@get:StringRes private val LibraryPlaceholderType.titleRes: Int
  get() = when (this) {
    AllItems -> R.string.placeholder_items
    Discounts -> R.string.placeholder_discounts
    ServiceCharges -> R.string.placeholder_service_charges
    Services -> R.string.placeholder_services
    GiftCardsFlow -> R.string.placeholder_gift_cards
    RewardsFlow -> R.string.placeholder_rewards
  }

@get:StringRes private val LibraryPlaceholderType.hintRes: Int
  get() = when (this) {
    AllItems -> R.string.placeholder_items_hint
    Discounts -> R.string.placeholder_discounts_hint
    ServiceCharges -> R.string.placeholder_service_charges_hint
    Services -> R.string.placeholder_services_hint
    GiftCardsFlow -> R.string.placeholder_gift_cards_hint
    RewardsFlow -> R.string.placeholder_rewards_hint
  }

@get:DrawableRes private val LibraryPlaceholderType.iconRes: Int
  get() = when (this) {
    AllItems -> R.drawable.placeholder_items
    Discounts -> R.drawable.placeholder_discounts
    ServiceCharges -> R.drawable.placeholder_service_charges
    Services -> R.drawable.placeholder_services
    GiftCardsFlow -> R.drawable.placeholder_gift_cards
    RewardsFlow -> R.drawable.placeholder_rewards
  }
