/*
 * Supplies the views for the add-eligible-item-for-coupon flow: two dialog screens built by their
 * factories, and two layout screens, each paired with its layout resource and runner and shown in
 * place with a cross-fade. The binding makes it the activity-scoped
 * AddEligibleItemForCouponViewBuilder.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = AddEligibleItemForCouponViewBuilder::class
)
/**
 * The choose screen's runner comes from the injected factory's create, while the deleted-item
 * screen's runner is built directly from its constructor.
 */
class RealAddEligibleItemForCouponViewBuilder @Inject constructor(
  chooseEligibleItemLayoutRunnerFactory: ChooseEligibleItemLayoutRunner.Factory,
) : BasePosViewBuilder(

    // Dialogs
    bindDialog(LoadingDialogScreen::class, ::LoadingDialogFactory),
    bindDialog(AddEligibleItemDialog::class, ::AddEligibleItemDialogFactory),

    // Screens
    bindLayout(
      DiscountedItemDeletedScreen::class,
      R.layout.discounted_item_deleted_screen,
      hint = ScreenHint(spot = Spots.HERE_CROSS_FADE),
      runnerConstructor = ::DiscountedItemDeletedLayoutRunner
    ),
    bindLayout(
      ChooseEligibleItemScreen::class,
      R.layout.choose_eligible_item_screen,
      runnerConstructor = chooseEligibleItemLayoutRunnerFactory::create,
      hint = ScreenHint(spot = Spots.HERE_CROSS_FADE)
    ),
),
  AddEligibleItemForCouponViewBuilder
