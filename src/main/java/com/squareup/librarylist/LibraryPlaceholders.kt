/*
 * Maps each kind of placeholder row to the icon and label that LibraryListAdapter binds, and tells
 * whether tapping the row opens a list. Both when expressions cover every Placeholder constant
 * without an else branch, so a new constant will not compile until it has a drawable and a label.
 */
package com.squareup.librarylist

import android.graphics.drawable.Drawable
import android.view.View
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.protos.common.CurrencyCode
import com.squareup.register.widgets.ItemPlaceholderDrawable

/** How the library lists show their placeholder rows. */
internal object LibraryPlaceholders {
  /** False for the rows that act at once (custom amount, rewards) rather than open a list. */
  fun opensList(placeholder: Placeholder): Boolean =
    placeholder != Placeholder.CUSTOM_AMOUNT && placeholder != Placeholder.REWARDS_FLOW

  /**
   * The row supplies both resources and a context. Discounts and the custom amount build from the
   * context, and the custom amount tile also uses the currency code. Gift cards pass null as the
   * color, whereas a gift card entry row passes its entry's color.
   */
  fun drawable(
    row: View,
    placeholder: Placeholder,
    currencyCode: CurrencyCode
  ): Drawable {
    val resources = row.resources
    return when (placeholder) {
      Placeholder.ALL_ITEMS -> ItemPlaceholderDrawable.forAllItems(resources)
      Placeholder.ALL_SERVICES -> ItemPlaceholderDrawable.forAllServices(resources)
      Placeholder.ALL_DISCOUNTS -> ItemPlaceholderDrawable.forDiscount(row.context)
      Placeholder.ALL_GIFT_CARDS -> ItemPlaceholderDrawable.forGiftCard(null, resources)
      Placeholder.ALL_SURCHARGES -> ItemPlaceholderDrawable.forAllSurcharges(resources)
      Placeholder.CUSTOM_AMOUNT -> ItemPlaceholderDrawable.forCustomAmount(currencyCode, row.context)
      Placeholder.REWARDS_FLOW -> ItemPlaceholderDrawable.forReward(resources)
    }
  }

  /**
   * ALL_ITEMS always gets the plain all-items title here; Filter.getStringResId may title the same
   * list items and services.
   */
  fun label(placeholder: Placeholder): Int = when (placeholder) {
    Placeholder.ALL_ITEMS -> R.string.item_library_all_items
    Placeholder.ALL_SERVICES -> R.string.item_library_all_services
    Placeholder.ALL_DISCOUNTS -> R.string.item_library_all_discounts
    Placeholder.ALL_GIFT_CARDS -> R.string.item_library_all_gift_cards
    Placeholder.ALL_SURCHARGES -> R.string.item_library_all_surcharges
    Placeholder.CUSTOM_AMOUNT -> R.string.item_library_custom_amount
    Placeholder.REWARDS_FLOW -> R.string.item_library_redeem_rewards
  }
}
