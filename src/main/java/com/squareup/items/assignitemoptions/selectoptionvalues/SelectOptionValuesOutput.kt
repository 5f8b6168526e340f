/*
 * The three possible results of selecting option values, each a singleton carrying no data.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

sealed class SelectOptionValuesOutput {
  object Canceled : SelectOptionValuesOutput()
  object Updated : SelectOptionValuesOutput()
  object RemovedOptionSet : SelectOptionValuesOutput()
}
