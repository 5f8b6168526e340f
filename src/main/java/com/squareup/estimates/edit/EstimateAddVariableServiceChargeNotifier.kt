package com.squareup.estimates.edit

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Notifies subscribers of the ids of newly added estimate variable service charges.
 */
@SingleIn(ActivityScope::class)
class EstimateAddVariableServiceChargeNotifier @Inject constructor() {
  /**
   * PublishRelay keeps no history, so subscribers get only the ids added after they subscribe. It
   * never completes or errors.
   */
  private val events = PublishRelay.create<String>()

  fun onEvent(): Observable<String> {
    return events
  }

  fun addVariableServiceCharge(serviceChargeId: String) {
    events.accept(serviceChargeId)
  }
}
