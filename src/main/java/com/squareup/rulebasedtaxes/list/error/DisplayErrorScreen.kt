/*
 * The error screen rendering, which carries the back and retry callbacks the view invokes.
 */
package com.squareup.rulebasedtaxes.list.error

import com.squareup.workflow.pos.legacy.LayerRendering

data class DisplayErrorScreen(
  val onBack: () -> Unit,
  val onRetry: () -> Unit
) : LayerRendering
