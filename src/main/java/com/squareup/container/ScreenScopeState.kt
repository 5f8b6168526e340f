package com.squareup.container

/**
 * What the container knows of a screen's scope: whether its view is attached and whether it is
 * the current screen. A scope that is neither may be reaped.
 */
internal class ScreenScopeState {
  var isViewAttached: Boolean = false
  var isCurrent: Boolean = false
}
