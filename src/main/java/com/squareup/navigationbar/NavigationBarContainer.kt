/*
 * Pairs a body rendering with an optional navigation bar, which is hidden when null.
 */
package com.squareup.navigationbar

import com.squareup.navigationbar.bar.NavigationBar
import com.squareup.workflow.pos.legacy.LayerRendering

data class NavigationBarContainer(
  val body: Any,
  val navigationBar: NavigationBar?
) : LayerRendering
