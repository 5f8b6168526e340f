/*
 * Pairs an itemization's index in the cart with whether that itemization is missing a resource.
 */
package com.squareup.protos.client.bills

/**
 * When built by lastItemizationIsMissingAResource on an empty cart, index is -1 and
 * missingResource is false.
 */
data class ItemizationResourceMissingResult(
  val index: Int,
  val missingResource: Boolean
)
