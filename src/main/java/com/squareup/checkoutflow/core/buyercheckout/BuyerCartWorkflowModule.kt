package com.squareup.checkoutflow.core.buyercheckout

import dagger.Binds
import dagger.Module

/** Binds the buyer cart workflow that the buyer checkout workflow renders. */
@Module
abstract class BuyerCartWorkflowModule {
  @Binds abstract fun bindBuyerCartWorkflow(workflow: RealBuyerCartWorkflow): BuyerCartWorkflow
}
