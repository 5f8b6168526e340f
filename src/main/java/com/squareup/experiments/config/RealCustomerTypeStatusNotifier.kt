package com.squareup.experiments.config

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.experiments.CustomerTypeStatusNotifier
import javax.inject.Inject

/**
 * A pass-through implementation of [CustomerTypeStatusNotifier] that merely differs from
 * [CustomerTypeStatusProvider.customerTypeStatus] by taking distinct values only. This is what gets
 * exposed publicly, but all the mutability is encapsulated properly in [CustomerTypeStatusProvider]
 * instead.
 */
@ContributesBinding(AppScope::class)
class RealCustomerTypeStatusNotifier @Inject constructor(
  customerTypeStatusProvider: CustomerTypeStatusProvider
) : CustomerTypeStatusNotifier {
  /**
   * distinctUntilChanged compares with equals(), so subscribers never see the same status twice in
   * a row. Only actual changes pass through.
   */
  override val statusChanges = customerTypeStatusProvider.customerTypeStatus.distinctUntilChanged()
}
