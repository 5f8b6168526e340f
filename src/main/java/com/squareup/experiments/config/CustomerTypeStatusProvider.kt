package com.squareup.experiments.config

import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Provides customer type information needed for flags in Experiments
 */
interface CustomerTypeStatusProvider {
  /**
   * Written by CustomerTypeStatusUpdater when the logged-in scope is entered and exited.
   */
  val customerTypeStatus: Observable<CustomerTypeStatus>
  val customerTypeStatusUpdater: Consumer<CustomerTypeStatus>
}
