/*
 * Registers the custom-amount entry screen with the POS view builder by mapping its legacy screen
 * key to the egiftcard_choose_custom_amount_view layout. For each inflated view, a
 * LayoutRunnerCoordinator builds a ChooseCustomAmountLayoutRunner from the money formatter, price
 * locale helper and events relay injected here.
 */
package com.squareup.egiftcard.activation

import android.view.View
import com.squareup.egiftcard.activation.internal.R
import com.squareup.money.PriceLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The factory lambda below captures these constructor values, so every runner made by this binding
 * shares one formatter, one locale helper and one relay.
 */
class ChooseCustomAmountLayoutBinding @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ChooseCustomAmountScreen::class.asLegacyScreenKey(),
    R.layout.egiftcard_choose_custom_amount_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
          screens,
          { view: View ->
            ChooseCustomAmountLayoutRunner(moneyFormatter, priceLocaleHelper, view, eventsRelay)
          },
          viewEnvironment
      )
    }
)
