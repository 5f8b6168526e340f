/*
 * Declares how to get a Worker producing Cart, from a given Cart or without one.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.Worker

interface CartWorkerFactory {
  fun create(cart: Cart): Worker<Cart>

  fun createWithRepricedOrder(): Worker<Cart>
}
