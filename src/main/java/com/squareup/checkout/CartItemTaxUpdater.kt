package com.squareup.checkout

/*
 * A class that helps update taxes when conditions change mid-checkout.
 *
 *  Tax is only updated for items that have taxes in common with the new list of taxes. e.g. if the
 *  item has one 1% tax and the item passed to [updateAppliedTaxes] has no taxes then the item
 *  remains unchanged. if the item has a 2% tax and this is the only tax passed to
 *  [updateAppliedTaxes] the tax on the item is updated to 2%.
 */
class CartItemTaxUpdater {

  private data class IndexedCartItem(
    val index: Int,
    val item: CartItem
  )

  companion object {
    /**
     * Sets the [newTaxes] on any matching taxes that already applied to cart items.
     * Items without any tax in common with [newTaxes] are left unchanged.
     */
    @JvmStatic
    fun updateAppliedTaxes(
      cart: Cart.Builder,
      newTaxes: Map<String, Tax> = emptyMap()
    ) {
      // Pairs each item with its position so replaceItem can write back at the same index.
      val indexedCartItems = cart.itemsView().withIndex()
          .map { IndexedCartItem(it.index, it.value) }
      indexedCartItems.filter { (_, item) -> hasTaxDiscrepancy(item.appliedTaxes, newTaxes) }
          .forEach { (index, cartItem) ->
            cart.replaceItem(index, updateAppliedTaxes(cartItem, newTaxes))
          }
    }

    fun hasTaxDiscrepancy(
      currentTaxes: Map<String, Tax>,
      newTaxes: Map<String, Tax>
    ): Boolean {
      // Only taxes present in both maps are compared. Taxes in newTaxes that the item lacks are
      // never added, and an empty newTaxes leaves every item unchanged.
      val currentAndNewTaxes = currentTaxes.filterKeys(newTaxes::containsKey)
      return when {
        currentAndNewTaxes.isEmpty() -> false
        else -> currentAndNewTaxes.any { (key, value) -> newTaxes[key] != value }
      }
    }

    fun updateAppliedTaxes(
      cartItem: CartItem,
      newTaxes: Map<String, Tax>
    ): CartItem {
      // Replaces only matching ids. For example, applied {a:1%, b:3%} with new {a:2%} gives {a:2%,
      // b:3%}.
      val appliedTaxes = cartItem.appliedTaxes.mapValuesTo(
          mutableMapOf()
      ) { (uuid, originalTax) ->
        newTaxes[uuid] ?: originalTax
      }
      return cartItem.buildUpon()
          .appliedTaxes(appliedTaxes)
          .build()
    }
  }
}
