/*
 * Registers this class as the AmountEntryViewBuilder for the activity scope. It is a
 * BasePosViewBuilder set up with the single amount entry layout binding passed to its constructor.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = AmountEntryViewBuilder::class)
class RealAmountEntryViewBuilder @Inject constructor(
  amountLayoutBinding: AmountEntryLayoutRunner.AmountLayoutBinding
) : BasePosViewBuilder(amountLayoutBinding),
    AmountEntryViewBuilder
