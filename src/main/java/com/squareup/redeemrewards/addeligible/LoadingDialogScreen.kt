/*
 * Rendering for the loading dialog, where onBack runs when the dialog is cancelled.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class LoadingDialogScreen(val onBack: () -> Unit) : LayerRendering
