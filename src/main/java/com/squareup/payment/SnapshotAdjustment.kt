package com.squareup.payment

import com.squareup.calc.Adjuster

/**
 * What a snapshot's totals come from: the live adjuster of the order it was taken from, or the
 * fixed adjustments a bill recorded.
 */
sealed class SnapshotAdjustment {
  class OrderAdjuster(val adjuster: Adjuster) : SnapshotAdjustment()

  class OrderAdjustments(val orderAdjustments: List<OrderAdjustment>) : SnapshotAdjustment()
}
