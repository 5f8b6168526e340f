/*
 * Carries the add-on name, a requesting-uninstallation flag, and callbacks to request or cancel
 * uninstallation for a layer.
 */
package com.squareup.addons.ui.removal

import com.squareup.workflow.pos.legacy.LayerRendering

data class UninstallFromPosRendering(
  val addOnName: String,
  val isRequestingUninstallation: Boolean,
  val onRequestUninstall: () -> Unit,
  val onCancelUninstall: () -> Unit
) : LayerRendering
