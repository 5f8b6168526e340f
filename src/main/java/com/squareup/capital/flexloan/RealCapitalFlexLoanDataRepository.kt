package com.squareup.capital.flexloan

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Default implementation of [CapitalFlexLoanDataRepository].
 */
@ContributesBinding(LoggedInScope::class)
class RealCapitalFlexLoanDataRepository @Inject constructor(
  private val capitalFlexLoanRequestDataStore: CapitalFlexLoanRequestDataStore
) : CapitalFlexLoanDataRepository {

  /**
   * Created once at construction and reused. Each push into the relay subscribes to this same
   * Single again.
   */
  private val capitalFlexLoanLoanStatusRequester : Single<CapitalFlexLoanStatus> =
      capitalFlexLoanRequestDataStore.fetchFlexLoanStatus()

  private val flexLoanStatusRequestRelay = BehaviorRelay.create<Single<CapitalFlexLoanStatus>>()

  /**
   * Handles all flex loan status requests; each subscription pushes the status request into the
   * relay, and the result of the latest request is emitted.
   */
  override fun fetchFlexLoanStatus(): Observable<CapitalFlexLoanStatus> {
    // The relay is shared by all callers. A new subscriber pushes the request, so every existing
    // subscriber also switches to it, and any request still in flight has its result dropped.
    return flexLoanStatusRequestRelay
        .switchMapSingle { it }
        .doOnSubscribe {
          flexLoanStatusRequestRelay.accept(capitalFlexLoanLoanStatusRequester)
        }
  }


  /**
   * Will request the status of a flex plan, given the [planId]
   */
  override fun fetchFlexPlan(planId: String): Observable<CapitalFlexPlanStatus> {
    return capitalFlexLoanRequestDataStore
        .fetchFlexPlan(planId)
        .toObservable()
  }

}
