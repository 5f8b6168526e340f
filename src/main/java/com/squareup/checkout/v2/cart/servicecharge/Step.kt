/*
 * Two steps of service charge handling: still editing, or saving.
 */
package com.squareup.checkout.v2.cart.servicecharge

enum class Step {
  EDITING,
  SAVING,
}
