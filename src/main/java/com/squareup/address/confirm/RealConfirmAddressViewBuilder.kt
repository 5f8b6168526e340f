/*
 * Supplies the confirm-address view builder, which is bound in ActivityScope as
 * ConfirmAddressViewBuilder. It maps the ConfirmAddressScreen legacy key to the confirm_address
 * layout and inflates that layout through the real inflater delegate.
 */
package com.squareup.address.confirm

import com.squareup.address.workflow.impl.R
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * For each binding, the coordinator builds its runner with the injected factory's create, passing
 * in the inflated view.
 */
@ContributesBinding(ActivityScope::class, ConfirmAddressViewBuilder::class)
data class RealConfirmAddressViewBuilder @Inject constructor(
  val confirmAddressLayoutRunnerFactory: ConfirmAddressLayoutRunner.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        ConfirmAddressScreen::class.asLegacyScreenKey(),
        R.layout.confirm_address,
        ScreenHint(spot = Spots.HERE),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, confirmAddressLayoutRunnerFactory::create, viewEnvironment)
    }
), ConfirmAddressViewBuilder
