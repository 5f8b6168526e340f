package com.squareup.capital.flexloan

import io.reactivex.Single

/**
 * Provide requested data from the backend for consumer flexible loan application.
 */
interface CapitalFlexLoanRequestDataStore {
  /**
   * Each call yields one backend response or an error.
   */
  fun fetchFlexLoanStatus(): Single<CapitalFlexLoanStatus>

  fun fetchFlexPlan(planId: String): Single<CapitalFlexPlanStatus>
}
