/*
 * Rendering for the savings error page, holding its back and retry callbacks.
 */
package com.squareup.balance.savings

import com.squareup.workflow.pos.legacy.LayerRendering

data class ErrorScreen(
  val onBack: () -> Unit,
  val onRetry: () -> Unit
) : LayerRendering
