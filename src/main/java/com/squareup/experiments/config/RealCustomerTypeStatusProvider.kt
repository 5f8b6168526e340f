package com.squareup.experiments.config

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus.AnonymousStatus
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/** Holds the current customer type status, starting out anonymous. */
@SingleIn(AppScope::class)
class RealCustomerTypeStatusProvider @Inject constructor() : CustomerTypeStatusProvider {

  /**
   * A BehaviorRelay replays its latest value, so each new subscriber at once gets AnonymousStatus
   * or the last status pushed.
   */
  private val statusRelay = BehaviorRelay.createDefault<CustomerTypeStatus>(AnonymousStatus)

  override val customerTypeStatus: Observable<CustomerTypeStatus> = statusRelay
  /**
   * This is the same relay as above, so each status accepted here reaches every customerTypeStatus
   * subscriber. A relay cannot be completed or errored.
   */
  override val customerTypeStatusUpdater: Consumer<CustomerTypeStatus> = statusRelay
}
