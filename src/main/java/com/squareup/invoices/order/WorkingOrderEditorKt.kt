@file:JvmName("WorkingOrderEditorKt")

package com.squareup.invoices.order

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.payment.Order

/**
 * Updates the enclosed value then emits it. If the relay is not initialized/has no value, throws.
 */
@Synchronized fun BehaviorRelay<Order>.update(block: (Order) -> Unit) {
  (value ?: throw IllegalStateException("WorkingOrderEditor has not been initialized. Call init().")).let { order ->
    order.invalidate()
    // The lock is the file-level class, so updates on all relays run one at a time. The order is
    // invalidated before it is changed.
    block(order)
    // Subscribers get back the same object reference.
    accept(order)
  }
}
