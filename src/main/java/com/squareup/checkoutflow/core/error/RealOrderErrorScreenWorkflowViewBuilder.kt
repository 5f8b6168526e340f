package com.squareup.checkoutflow.core.error

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** The view of the order payment's error screen. */
@ContributesBinding(ActivityScope::class)
class RealOrderErrorScreenWorkflowViewBuilder @Inject constructor() :
  BasePosViewBuilder(OrderErrorLayoutRunner),
  OrderErrorScreenWorkflowViewBuilder
