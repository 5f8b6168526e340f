/*
 * Rendering whose callback the factory runs when OK is pressed.
 */
package com.squareup.inventory.componentinventory

import com.squareup.workflow.pos.legacy.LayerRendering

data class DisallowUnitUpdateAlertDialog(val onAcknowledged: () -> Unit) : LayerRendering
