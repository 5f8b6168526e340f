/*
 * Registers the views for the balance activity screens: the activities list, its list child, the
 * success, loading and error detail states, and the rewards dialog. Two bindings are built from
 * injected runner factories. The others come from a static factory or companion objects.
 */
package com.squareup.balance.activity.ui

import com.squareup.balance.activity.ui.detail.noho.error.BalanceActivityDetailsErrorLayoutRunner
import com.squareup.balance.activity.ui.detail.noho.loading.BalanceActivityDetailsLoadingLayoutRunner
import com.squareup.balance.activity.ui.detail.noho.rewards.RewardsDialogFactory
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessLayoutRunner
import com.squareup.balance.activity.ui.list.displaying.noho.DisplayActivitiesListChildNohoRunner
import com.squareup.balance.activity.ui.list.noho.DisplayActivitiesRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder.Binding
import javax.inject.Inject

/**
 * Each entry is cast to Binding to match the base builder's parameters. The constructor is
 * internal, so code outside this module gets the builder through injection.
 */
class BalanceActivityInternalViewBuilder @Inject internal constructor(
  displayActivitiesListChildRunnerFactory: DisplayActivitiesListChildNohoRunner.Factory,
  detailsSuccessLayoutRunnerFactory: BalanceActivityDetailsSuccessLayoutRunner.Factory
) : BasePosViewBuilder(
  DisplayActivitiesRunner.Factory as Binding,
  DisplayActivitiesListChildNohoRunner.Binding(displayActivitiesListChildRunnerFactory) as Binding,
  BalanceActivityDetailsSuccessLayoutRunner.Binding(detailsSuccessLayoutRunnerFactory) as Binding,
  BalanceActivityDetailsLoadingLayoutRunner.Companion as Binding,
  BalanceActivityDetailsErrorLayoutRunner.Companion as Binding,
  RewardsDialogFactory.Companion as Binding
)
