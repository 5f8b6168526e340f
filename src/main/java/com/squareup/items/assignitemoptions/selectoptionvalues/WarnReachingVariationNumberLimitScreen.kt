/*
 * Dialog rendering whose onDismiss runs when the warning is closed by OK or by cancelling.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.workflow.pos.legacy.LayerRendering

data class WarnReachingVariationNumberLimitScreen(
    val onDismiss: () -> Unit
) : LayerRendering
