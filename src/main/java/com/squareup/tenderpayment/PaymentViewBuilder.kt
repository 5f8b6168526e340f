/*
 * Extends PosViewBuilder with a check for select-payment-method screen keys.
 */
package com.squareup.tenderpayment

import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen

/**
 * Provides screen matching.
 */
interface PaymentViewBuilder : PosViewBuilder {
  fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>): Boolean
}
