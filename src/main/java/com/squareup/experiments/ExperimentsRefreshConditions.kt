/*
 * Merges several refresh conditions into one stream that emits true only while every condition's
 * latest value is true.
 */
package com.squareup.experiments

import io.reactivex.Observable

class ExperimentsRefreshConditions(
  conditions: List<RefreshCondition>
) : RefreshCondition {

  private val allConditions = conditions.map(RefreshCondition::shouldRefresh)

  /**
   * Emits nothing until each condition has emitted at least once.
   */
  override val shouldRefresh: Observable<Boolean> =
    Observable.combineLatest(allConditions) { conds: Array<Any> ->
      conds.all { it == true }
    }
}
