/*
 * Binds RegisteringEGiftCardScreen to the egiftcard_registering_view layout by delegating
 * LayoutBinding to a RealLayoutBinding. For each inflated view it builds a LayoutRunnerCoordinator
 * whose runner receives that view and the events relay.
 */
package com.squareup.egiftcard.activation

import com.squareup.egiftcard.activation.internal.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The injected relay is captured by the lambda, so every runner this binding creates gets the same
 * relay instance.
 */
class RegisteringEGiftCardLayoutBinding @Inject constructor(
  eventsRelay: ActivateEGiftCardEventsRelay
) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
  RegisteringEGiftCardScreen::class.asLegacyScreenKey(),
  R.layout.egiftcard_registering_view,
  ScreenHint(),
  InflaterDelegate.Real,
  { screens, viewEnvironment ->
    LayoutRunnerCoordinator(
      screens,
      { view ->
        RegisteringEGiftCardLayoutRunner(
          view,
          eventsRelay
        )
      },
      viewEnvironment
    )
  }
)
