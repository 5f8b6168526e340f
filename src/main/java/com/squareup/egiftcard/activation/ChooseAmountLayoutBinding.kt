/*
 * Registers the choose-amount screen with the POS view builder by mapping its legacy screen key to
 * the egiftcard_choose_amount_view layout, inflated with the real inflater and a default screen
 * hint. Each inflated view is wrapped in a LayoutRunnerCoordinator that builds a
 * ChooseAmountLayoutRunner for it.
 */
package com.squareup.egiftcard.activation

import android.view.View
import com.squareup.egiftcard.activation.internal.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The factory lambda captures these constructor values rather than stored properties, so every
 * runner built from this binding shares one formatter and one events relay.
 */
class ChooseAmountLayoutBinding @Inject constructor(
  moneyFormatter: Formatter<Money>,
  eventsRelay: ActivateEGiftCardEventsRelay
) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ChooseAmountScreen::class.asLegacyScreenKey(),
    R.layout.egiftcard_choose_amount_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
          screens,
          { view: View -> ChooseAmountLayoutRunner(moneyFormatter, view, eventsRelay) },
          viewEnvironment
      )
    }
)
