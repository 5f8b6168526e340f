/*
 * Binds a singleton as the activity-scoped OrderNotificationsViewBuilder, adding nothing beyond
 * what BasePosViewBuilder already provides.
 */
package com.squareup.ordernotifications

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder

@ContributesBinding(ActivityScope::class, boundType = OrderNotificationsViewBuilder::class)
object NoopOrderNotificationsViewBuilder : OrderNotificationsViewBuilder,
  BasePosViewBuilder()
