/*
 * A rendering that holds only the callback the view's back handler calls.
 */
package com.squareup.items.editoption.reviewvariationstodelete

import com.squareup.workflow.pos.legacy.LayerRendering

data class ReviewVariationsToDeleteGloballyScreen(val onBack: () -> Unit) : LayerRendering
