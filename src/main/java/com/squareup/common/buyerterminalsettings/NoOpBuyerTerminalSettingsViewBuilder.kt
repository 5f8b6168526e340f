/*
 * Binds BuyerTerminalSettingsViewBuilder in activity scope to one object that adds nothing beyond
 * what BasePosViewBuilder provides.
 */
package com.squareup.common.buyerterminalsettings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = BuyerTerminalSettingsViewBuilder::class
)
object NoOpBuyerTerminalSettingsViewBuilder : BasePosViewBuilder(), BuyerTerminalSettingsViewBuilder
