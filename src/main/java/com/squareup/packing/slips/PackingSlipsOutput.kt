/*
 * Ends the workflow with a slip count, a failure or a cancel.
 */
package com.squareup.packing.slips

sealed class PackingSlipsOutput {
  class Success(val numberOfPackingSlips: Int) : PackingSlipsOutput()
  object Failed : PackingSlipsOutput()
  object Canceled : PackingSlipsOutput()
}
