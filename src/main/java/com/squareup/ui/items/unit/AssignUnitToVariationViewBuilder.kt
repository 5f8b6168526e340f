/*
 * A view builder type for this flow that adds nothing to PosViewBuilder.
 */
package com.squareup.ui.items.unit

import com.squareup.workflow.pos.PosViewBuilder

interface AssignUnitToVariationViewBuilder : PosViewBuilder
