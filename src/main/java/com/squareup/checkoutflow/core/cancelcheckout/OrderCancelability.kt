package com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.orders.model.Order

/**
 * An order can still be canceled by checkout while it is open or a draft and no tender has been
 * finalized on it; completed and canceled orders are final.
 */
fun isCancelable(order: Order): Boolean =
  (order.state == Order.State.OPEN || order.state == Order.State.DRAFT) &&
    order.tenders_finalized != true
