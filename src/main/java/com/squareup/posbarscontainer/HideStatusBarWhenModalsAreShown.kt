package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory

/**
 * The body under the bars: shown as [wrapped] is, with the status-bar request the bars container
 * puts in the environment (modals, cards and sheets are laid over it by the outer containers).
 */
data class HideStatusBarWhenModalsAreShown<W : Any>(
  val wrapped: W
) {
  companion object : ViewFactory<HideStatusBarWhenModalsAreShown<*>> by DecorativeViewFactory<HideStatusBarWhenModalsAreShown<*>, Any>(
    type = HideStatusBarWhenModalsAreShown::class,
    map = { outer, environment -> outer.wrapped to environment }
  )
}
