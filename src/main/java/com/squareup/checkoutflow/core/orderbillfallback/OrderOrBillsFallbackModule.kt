/*
 * Binds the one controller class to both the decider and notifier interfaces in the logged-in
 * scope. Fallback checks and error notifications therefore run through the same logic over the
 * same stored timestamps.
 */
package com.squareup.checkoutflow.core.orderbillfallback

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Binds

/**
 * Module to bind the implementations associated with the [OrderOrBillFallbackDecider] and
 * [OrderFallbackErrorNotifier].
 */
@IncompatibleWithAnvil(reason = IncompatibleWithAnvil.Reason.MULTIPLE_BOUND_TYPES)
@ContributesTo(LoggedInScope::class)
@dagger.Module
abstract class OrderOrBillsFallbackModule {
  @Binds
  abstract fun bindDecider(
    decider: OrderOrBillFallbackDataStoreController
  ): OrderOrBillFallbackDecider

  @Binds
  abstract fun bindNotifier(
    notifier: OrderOrBillFallbackDataStoreController
  ): OrderFallbackErrorNotifier
}
