/*
 * Rendering carrying the tutorial's done and cancel callbacks and a page.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.workflow.pos.legacy.LayerRendering

data class AccessiblePinTutorialStepScreen(
  val tutorialDone: () -> Unit,
  val cancel: (index: Int) -> Unit,
  val page: Int
) : LayerRendering
