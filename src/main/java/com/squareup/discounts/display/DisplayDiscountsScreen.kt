/*
 * Discounts list rendering: rows plus callbacks that request creating a discount or going back.
 */
package com.squareup.discounts.display

import com.squareup.workflow.pos.legacy.LayerRendering

data class DisplayDiscountsScreen(
    val rows: List<DisplayDiscountsWorkflow.Row>,
    val onCreateDiscount: () -> Unit,
    val onBack: () -> Unit
) : LayerRendering
