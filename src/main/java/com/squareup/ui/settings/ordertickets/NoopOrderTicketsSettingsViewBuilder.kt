/*
 * Empty view builder bound in the activity scope as the OrderTicketsSettingsViewBuilder, adding
 * nothing beyond what BasePosViewBuilder gives.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, OrderTicketsSettingsViewBuilder::class)
class NoopOrderTicketsSettingsViewBuilder @Inject constructor() :
  BasePosViewBuilder(),
  OrderTicketsSettingsViewBuilder
