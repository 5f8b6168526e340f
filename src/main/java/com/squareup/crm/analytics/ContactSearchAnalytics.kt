package com.squareup.crm.analytics

/** Analytics of finding a customer and adding them to (or removing them from) a sale. */
interface ContactSearchAnalytics {
  fun addCustomerTapped()

  fun contactsSearched()

  fun contactCreatedDuringCheckout(addToSaleFlow: String)

  fun contactAddedToSale(
    addToSaleFlow: String,
    addedContactToken: String,
    searchQuery: String?
  )

  fun contactRemovedFromCart(
    removeFromSaleFlow: String,
    removedContactToken: String
  )
}
