package com.squareup.cart.util

import com.squareup.container.topNonDialog

import flow.Traversal

/** Marks a scope whose screens are part of the cart. */
interface PartOfCartScope

/**
 * True when the top non-dialog screen of either the origin or the destination
 * of this traversal is in [PartOfCartScope].
 */
fun Traversal.reachableFromCart(): Boolean {
  // Both ends are checked, so leaving the cart and entering it both count as reachable from it.
  val inScopeOf = origin.topNonDialog().isInScopeOf(PartOfCartScope::class.java)
  val inScopeOf1 = destination.topNonDialog().isInScopeOf(PartOfCartScope::class.java)
  return inScopeOf || inScopeOf1
}
