/*
 * Percent entry view builder that passes its percent layout binding to BasePosViewBuilder and adds
 * no behavior of its own.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this class as the PercentEntryViewBuilder implementation in the activity scope.
 */
@ContributesBinding(boundType = PercentEntryViewBuilder::class, scope = ActivityScope::class)
class RealPercentEntryViewBuilder @Inject constructor(
  percentLayoutBinding: PercentEntryLayoutRunner.PercentLayoutBinding
) : BasePosViewBuilder(percentLayoutBinding),
  PercentEntryViewBuilder
