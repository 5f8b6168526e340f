/*
 * Supplies the buyer language screen's view builder as one object wrapping
 * BuyerLanguageScreenLayoutRunner, bound in activity scope.
 */
package com.squareup.buyer.language

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.ForBuyer
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder

/**
 * It is bound both as BuyerLanguageSelectionViewBuilder, ignoring the ForBuyer qualifier, and as
 * one entry of the PosViewBuilder set.
 */
@ContributesBinding(ActivityScope::class, BuyerLanguageSelectionViewBuilder::class, ignoreQualifier = true)
@ContributesMultibinding(ActivityScope::class, PosViewBuilder::class)
@ForBuyer
object RealBuyerLanguageSelectionViewBuilder : BasePosViewBuilder(
  BuyerLanguageScreenLayoutRunner
), BuyerLanguageSelectionViewBuilder
