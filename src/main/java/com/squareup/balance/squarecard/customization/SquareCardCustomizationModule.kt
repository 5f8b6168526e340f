/*
 * Anvil merges this Dagger module into the AppScope component. Each @Binds method tells Dagger to
 * supply the Real implementation whenever its interface is requested, so callers depend only on
 * the interface.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.balance.squarecard.customization.stamps.OrderSquareCardStampRequester
import com.squareup.balance.squarecard.customization.stamps.RealOrderSquareCardStampRequester
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/**
 * Provides the bindings for Square Card customization.
 */
@Module
@ContributesTo(AppScope::class)
abstract class SquareCardCustomizationModule {
  @Binds
  abstract fun bindCardCustomizationWorkflow(
    cardCustomizationWorkflow: RealCardCustomizationWorkflow
  ): CardCustomizationWorkflow

  @Binds
  abstract fun bindCardCustomizationViewFactory(
    cardCustomizationViewFactory: RealCardCustomizationViewBuilder
  ): CardCustomizationViewBuilder

  @Binds
  abstract fun bindCardCustomizationAnalytics(
    cardCustomizationAnalytics: RealCardCustomizationAnalytics
  ): CardCustomizationAnalytics

  @Binds
  abstract fun bindRealOrderSquareCardStampRequester(
    orderSquareCardStampRequester: RealOrderSquareCardStampRequester
  ): OrderSquareCardStampRequester
}
