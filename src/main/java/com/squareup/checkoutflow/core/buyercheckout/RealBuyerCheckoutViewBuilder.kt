/*
 * Provides the activity-scoped BuyerCheckoutViewBuilder, registering the layout bindings for the
 * buyer cart and payment prompt screens so their renderings can be shown as views.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = BuyerCheckoutViewBuilder::class)
class RealBuyerCheckoutViewBuilder @Inject constructor(
) : BasePosViewBuilder(
    BuyerCartLayoutRunner,
    PaymentPromptLayoutRunner
), BuyerCheckoutViewBuilder
