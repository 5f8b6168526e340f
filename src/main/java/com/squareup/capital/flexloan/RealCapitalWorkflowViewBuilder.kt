/*
 * Supplies the views for the capital flex loan flow by passing six layout runners to
 * BasePosViewBuilder: loading, pending application, offer, plan, error and no offer.
 */
package com.squareup.capital.flexloan

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.capital.flexloan.applicationpending.CapitalApplicationPendingLayoutRunner
import com.squareup.capital.flexloan.error.CapitalErrorLayoutRunner
import com.squareup.capital.flexloan.nooffer.CapitalNoOfferLayoutRunner
import com.squareup.capital.flexloan.offer.CapitalOfferScreenLayoutRunner
import com.squareup.capital.flexloan.plan.CapitalPlanLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = CapitalFlexLoanViewBuilder::class)
class RealCapitalWorkflowViewBuilder @Inject constructor() : BasePosViewBuilder(
  CapitalLoadingLayoutRunner,
  CapitalApplicationPendingLayoutRunner,
  CapitalOfferScreenLayoutRunner,
  CapitalPlanLayoutRunner,
  CapitalErrorLayoutRunner,
  CapitalNoOfferLayoutRunner
), CapitalFlexLoanViewBuilder
