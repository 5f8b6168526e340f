/*
 * Rendering for the load-error view, carrying only its retry and exit callbacks.
 */
package com.squareup.crm.settings.configureprofiles.errors.initialload

import com.squareup.workflow.pos.legacy.LayerRendering

data class ErrorLoadingInitialConfigurationScreen(
  val onRetryClicked: () -> Unit,
  val onExitClicked: () -> Unit
) : LayerRendering
