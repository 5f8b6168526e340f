package com.squareup.capital.flexloan

import io.reactivex.Observable

/**
 * Provide data necessary for consumer flexible loan application.
 */
interface CapitalFlexLoanDataRepository {
  /**
   * Returns a stream of statuses rather than one single result.
   */
  fun fetchFlexLoanStatus(): Observable<CapitalFlexLoanStatus>

  fun fetchFlexPlan(planId: String): Observable<CapitalFlexPlanStatus>
}
