/*
 * Holds statistics for one pricing pipeline run as an immutable value: which engines ran, rule and
 * set counts, start and end counts, and durations.
 */
package com.squareup.prices.analytics.events

import java.util.UUID

/**
 * Every field has a default, and pipelineId is a new random UUID per instance unless one is
 * passed.
 */
data class PricingEngineStatsData(
  val pipelineId: String = UUID.randomUUID().toString(),
  val discountEngineRan: Boolean = false,
  val taxEngineRan: Boolean = false,
  val productSets: Long = 0,
  val taxRules: Long = 0,
  val pricingRules: Long = 0,
  val totalFeesStart: Long = 0,
  val totalFeesEnd: Long = 0,
  val discountsStart: Long = 0,
  val discountsEnd: Long = 0,
  val totalItemsStart: Long = 0,
  val totalItemsEnd: Long = 0,
  val totalDuration: Long = 0,
  val discountSearchDuration: Long = 0,
  val discountApplyDuration: Long = 0,
  val taxApplyDuration: Long = 0,
  val taxSearchDuration: Long = 0
)
