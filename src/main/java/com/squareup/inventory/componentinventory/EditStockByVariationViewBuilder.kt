package com.squareup.inventory.componentinventory

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views of the edit-stock-by-variation screens; adds no members beyond PosViewBuilder.
 */
interface EditStockByVariationViewBuilder : PosViewBuilder
