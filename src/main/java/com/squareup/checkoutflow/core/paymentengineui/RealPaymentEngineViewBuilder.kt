/*
 * Registers the status and payment selection layout bindings with the base view builder, and
 * provides the result as the activity-scoped payment engine view builder.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = PaymentEngineViewBuilder::class)
class RealPaymentEngineViewBuilder @Inject constructor() :
  BasePosViewBuilder(
      StatusLayoutRunner,
      PaymentSelectionLayoutRunner
  ), PaymentEngineViewBuilder
