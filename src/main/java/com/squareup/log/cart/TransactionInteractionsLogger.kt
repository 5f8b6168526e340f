package com.squareup.log.cart

import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName

/**
 * Times how long a seller takes to add to the cart: [start] marks the first step (a view shown, a
 * button tapped), and the log calls report the time from that start to the change in the cart.
 */
interface TransactionInteractionsLogger {
  /** Starts timing an interaction at [viewName]. */
  fun start(viewName: RegisterViewName)

  /** Starts timing an interaction at [viewName], begun by [tapName]. */
  fun start(
    viewName: RegisterViewName,
    tapName: RegisterTapName
  )

  /** Starts timing the adding of an item of the shape [itemEventData]. */
  fun start(
    viewName: RegisterViewName,
    itemEventData: ItemEventData
  )

  /** Starts timing the adding of a discount of [discountEventType]. */
  fun start(
    viewName: RegisterViewName,
    discountEventType: DiscountEventType
  )

  /** Keeps the shape of the item of the interaction under way. */
  fun setItemEventData(itemEventData: ItemEventData)

  /** Keeps the kind of discount of the interaction under way. */
  fun setDiscountEventType(discountEventType: DiscountEventType)

  /** Ends the interaction under way at [viewName]. */
  fun logEvent(viewName: RegisterViewName)

  /** Ends the interaction under way at [viewName], with an item added. */
  fun logItemEvent(
    viewName: RegisterViewName,
    itemEventData: ItemEventData
  )

  /** Ends the interaction under way at [viewName], with a discount added. */
  fun logDiscountEvent(
    viewName: RegisterViewName,
    discountEventType: DiscountEventType
  )

  /** Ends the interaction under way at [viewName], with all taxes changed. */
  fun logAllTaxesEvent(viewName: RegisterViewName)

  /** Ends the interaction under way at [viewName], with all discounts changed. */
  fun logAllDiscountsEvent(viewName: RegisterViewName)
}
