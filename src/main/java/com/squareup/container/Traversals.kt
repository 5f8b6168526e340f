@file:JvmName("Traversals")

package com.squareup.container

import flow.History
import flow.Traversal

/**
 * Return the first key from top that is not a screen intended to be
 * shown as a dialog.
 */
fun History.topNonDialog(): ContainerTreeKey {
  // Walks from the top down, so the key returned is the one shown beneath any dialogs.
  for (key in framesFromTop<ContainerTreeKey>()) {
    if (!ContainerTreeKey.isDialogScreen(key)) return key
  }
  // A history made only of dialogs breaks the rule that dialogs sit over a screen.
  throw AssertionError("Every history must have a non-dialog screen.")
}

/**
 * If we're entering the given screen.
 */
fun Traversal.enteringScreen(screen: ContainerTreeKey): Boolean = destination.topNonDialog() == screen

/**
 * If we're entering the given scope.
 */
fun Traversal.enteringScope(type: Class<*>): Boolean {
  // Only the destination is checked, so this is also true when the origin was already in the
  // scope.
  return destination.topNonDialog().isInScopeOf(type)
}

/**
 * If we're leaving the given screen.
 */
fun Traversal.leavingScreen(screen: ContainerTreeKey): Boolean = leavingScreen { it == screen }

/**
 * If we're leaving a screen that matches the predicate.
 */
fun Traversal.leavingScreen(screenMatcher: (ContainerTreeKey) -> Boolean): Boolean {
  // Only the origin is checked, so this is true even when the destination shows the same screen.
  return screenMatcher(origin.topNonDialog())
}

/**
 * If we're leaving the given scope.
 */
fun Traversal.leavingScope(type: Class<*>): Boolean {
  return origin.topNonDialog().isInScopeOf(type)
}

/**
 * Returns a copy of this traversal whose origin is the precalculated origin
 * when the top of the origin is a [CalculatedKey], otherwise the origin itself.
 */
fun Traversal.withPreCalcChainOrigin(): Traversal {
  // Keeps the origin as is when its top is not a CalculatedKey or precalcOrigin is null.
  val chainOrigin = (origin.top<Any>() as? CalculatedKey)?.precalcOrigin ?: origin
  // Destination and direction are carried over unchanged.
  return Traversal(chainOrigin, destination, direction)
}
