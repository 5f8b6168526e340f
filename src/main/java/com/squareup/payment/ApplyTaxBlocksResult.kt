package com.squareup.payment

/**
 * What applying the tax engine's blocks to an order did: whether items were split to fit the
 * blocks, and whether any item's taxes changed.
 */
data class ApplyTaxBlocksResult(
  val itemsSplit: Boolean,
  val taxesChanged: Boolean
)
