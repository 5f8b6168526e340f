/*
 * Cases of the add-eligible-item flow: fetching from Cogs, a full screen or a dialog listing
 * items, a dialog for one item, and a no-items error.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.shared.catalog.synthetictables.LibraryEntry

sealed class AddEligibleItemForCouponState {
  object FetchingFromCogs : AddEligibleItemForCouponState()
  data class ShowingChooseEligibleItemScreen(
    val items: List<LibraryEntry>
  ) : AddEligibleItemForCouponState()
  data class ShowingChooseEligibleItemDialog(val items: List<LibraryEntry>) : AddEligibleItemForCouponState()
  data class ShowingAddItemDialog(val item: LibraryEntry) : AddEligibleItemForCouponState()
  object NoItemsFoundErrorDialog : AddEligibleItemForCouponState()
}
