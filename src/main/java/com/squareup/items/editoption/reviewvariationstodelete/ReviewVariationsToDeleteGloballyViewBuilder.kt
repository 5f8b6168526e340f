/*
 * Passes the layout runner's companion binding to BasePosViewBuilder so the screen's view can be
 * built.
 */
package com.squareup.items.editoption.reviewvariationstodelete

import com.squareup.workflow.pos.BasePosViewBuilder

object ReviewVariationsToDeleteGloballyViewBuilder : BasePosViewBuilder(
    ReviewVariationsToDeleteGloballyLayoutRunner
)
