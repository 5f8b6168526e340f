/*
 * Looks up tender options by key. At construction it indexes each activity-scoped
 * TenderOptionFactory's option under that factory's key, and afterwards answers lookups from that
 * fixed map.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import javax.inject.Inject

class RealTenderOptionMap @Inject constructor(
  @ForScope(ActivityScope::class)
  private val tenderOptionFactories: Set<@JvmSuppressWildcards TenderOptionFactory>
) : TenderOptionMap {

  /**
   * associate keeps the last factory when two share a key, so the order of the set decides which
   * option survives.
   */
  private val mapOfTenderOptions =
    tenderOptionFactories.associate { it.tenderOptionKey to it.tenderOption }

  override fun getTenderOption(tenderOptionKey: TenderOption.TenderOptionKey): UpdatedTenderOption {
    // An unregistered key throws IllegalStateException rather than returning null, so callers must
    // only ask for keys whose factories are bound.
    return mapOfTenderOptions[tenderOptionKey] ?: error(
      "No matching tender option found in TenderOptionMap for $tenderOptionKey"
    )
  }
}
