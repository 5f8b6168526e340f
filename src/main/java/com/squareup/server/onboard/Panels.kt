package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Panel

/** Builds a [Panel] named [name], its other parts set by [block]. */
fun panelWithName(
  name: String,
  block: PanelBuilder.() -> Unit = {}
): Panel = PanelBuilder(name).apply(block).build()

/** The parts of a [Panel] under construction. */
class PanelBuilder internal constructor(name: String) {
  private val builder = Panel.Builder().name(name)

  /** Sets the panel's navigation to the one [block] builds. */
  fun navigation(block: NavigationBuilder.() -> Unit) {
    builder.navigation(NavigationBuilder().apply(block).build())
  }

  internal fun build(): Panel = builder.build()
}

/** The parts of a [Panel.Navigation] under construction. */
class NavigationBuilder internal constructor() {
  private val builder = Panel.Navigation.Builder()

  fun setCanGoBack(canGoBack: Boolean) {
    builder.can_go_back(canGoBack)
  }

  internal fun build(): Panel.Navigation = builder.build()
}
