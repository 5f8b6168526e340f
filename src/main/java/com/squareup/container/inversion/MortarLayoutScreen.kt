package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

/**
 * The rendering of a legacy screen shown as a layout: its [key]'s view, made in the key's mortar
 * scope (see [MortarLayoutScreenBuilder]).
 */
class MortarLayoutScreen(key: ContainerTreeKey) : MortarScreen(key) {
  companion object : ViewFactory<MortarLayoutScreen> by BuilderViewFactory(
      MortarLayoutScreen::class, MortarLayoutScreenBuilder
  )
}

/**
 * Shows a later rendering in the view of a [MortarLayoutScreen]. Renderings that a view can show
 * have the same key, whose view is kept up to date by the presenters of its scope, so there is
 * nothing more to show.
 */
internal object MortarLayoutScreenShowRendering : (MortarLayoutScreen, ViewEnvironment) -> Unit {
  override fun invoke(
    rendering: MortarLayoutScreen,
    viewEnvironment: ViewEnvironment
  ) = Unit
}
