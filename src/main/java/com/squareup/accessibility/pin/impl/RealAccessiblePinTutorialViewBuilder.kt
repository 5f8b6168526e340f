/*
 * Registers the accessible PIN tutorial's three renderings with the POS view builder. The done and
 * step screens each get a layout and a coordinator from their injected factory, with the done
 * screen placed in the right spot. The dialog screen is built by its dialog factory.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.AccessiblePinTutorialViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Anvil contributes this class as the activity-scoped binding for
 * AccessiblePinTutorialViewBuilder, so injecting that interface yields these three bindings.
 */
@ContributesBinding(ActivityScope::class, boundType = AccessiblePinTutorialViewBuilder::class)
class RealAccessiblePinTutorialViewBuilder @Inject constructor(
  accessiblePinTutorialDoneCoordinatorFactory: AccessiblePinTutorialDoneCoordinator.Factory,
  accessiblePinTutorialStepCoordinatorFactory: AccessiblePinTutorialStepCoordinator.Factory,
  accessiblePinTutorialDialogFactory: AccessiblePinTutorialDialogFactory.Factory
) : BasePosViewBuilder(
    bindLayout(
        AccessiblePinTutorialDoneScreen::class.asLegacyScreenKey(),
        R.layout.accessible_pin_tutorial_done_layout,
        ScreenHint(spot = Spots.RIGHT),
        coordinator = accessiblePinTutorialDoneCoordinatorFactory::create
    ),
    bindLayout(
        AccessiblePinTutorialStepScreen::class.asLegacyScreenKey(),
        R.layout.accessible_pin_tutorial_step_layout,
        coordinator = accessiblePinTutorialStepCoordinatorFactory::create
    ),
    bindDialog(
        AccessiblePinTutorialDialogScreen::class.asLegacyScreenKey(),
        accessiblePinTutorialDialogFactory::create
    )
),
  AccessiblePinTutorialViewBuilder
