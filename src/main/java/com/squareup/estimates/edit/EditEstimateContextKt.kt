/*
 * Returns the display details carried by an edit context, or null for a new estimate, which has
 * none.
 */
@file:JvmName("EditEstimateContextKt")

package com.squareup.estimates.edit

import com.squareup.estimates.edit.EditEstimateContext.EditEstimate
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails

fun EditEstimateContext.displayDetails(): EstimateDisplayDetails? =
  when (this) {
    NewEstimate -> null
    is EditEstimate -> estimateDisplayDetails
  }
