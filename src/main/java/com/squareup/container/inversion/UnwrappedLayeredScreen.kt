package com.squareup.container.inversion

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * Wraps the renderings of the body, card, sheet and card-over-sheet layers in back stacks.
 * A missing body layer becomes a [BlankScreen].
 */
fun Map<PosLayering, Screen<*, *>>.unwrap(): UnwrappedLayeredScreen =
  UnwrappedLayeredScreen(
      bodyScreens = unwrapToBackStackOrNull(PosLayering.BODY) ?: BackStackScreen(BlankScreen),
      innerCardScreens = unwrapToBackStackOrNull(PosLayering.CARD),

      sheetScreens = unwrapToBackStackOrNull(PosLayering.SHEET),

      outerCardScreens = unwrapToBackStackOrNull(PosLayering.CARD_OVER_SHEET)
  )

/**
 * An absent layer yields null. A present layer with null data throws on the `as Any` cast.
 * Otherwise the result is a one-entry back stack.
 */
private fun Map<PosLayering, Screen<*, *>>.unwrapToBackStackOrNull(layer: PosLayering) =
  when (val rendering = get(layer)?.let { it.data as Any }) {
    null -> null
    else -> BackStackScreen(rendering)
  }
