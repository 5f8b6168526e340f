package com.squareup.container.inversion

/**
 * The body screens, or the [BlankScreen] alone when there are none: a back stack can't be empty,
 * and the body is shown even when every screen is in another layer.
 */
internal fun ensureNonEmptyBodyScreens(bodyScreens: List<Any>): List<Any> =
  bodyScreens.ifEmpty { listOf(BlankScreen) }
