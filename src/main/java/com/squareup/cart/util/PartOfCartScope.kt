package com.squareup.cart.util

import com.squareup.container.Traversals

import flow.Traversal

/**
 * True when the top non-dialog screen of either the origin or the destination
 * of this traversal is in [PartOfCartScope].
 */
fun Traversal.reachableFromCart(): Boolean {
  // Both ends are checked, so leaving the cart and entering it both count as reachable from it.
  val inScopeOf = Traversals.topNonDialog(origin).isInScopeOf(PartOfCartScope::class.java)
  val inScopeOf1 = Traversals.topNonDialog(destination).isInScopeOf(PartOfCartScope::class.java)
  return inScopeOf || inScopeOf1
}
