/*
 * Registers the views for the SMS marketing flow: a spinner screen, a prompt screen, an error
 * dialog and an input screen each get a binding, and all four are passed to BasePosViewBuilder.
 * The spinner and input bindings are built here, and each hands the create method of its injected
 * layout runner factory to a LayoutRunnerCoordinator, along with the screens and view environment.
 * The prompt and dialog bindings come from elsewhere.
 */
package com.squareup.customers.smsmarketing

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customers.smsmarketing.impl.R
import com.squareup.customers.smsmarketing.receiptsmsmarketinginput.SmsMarketingInputLayoutRunner
import com.squareup.customers.smsmarketing.receiptsmsmarketingprompt.SmsMarketingPromptLayoutRunner
import com.squareup.customers.smsmarketing.receiptsmsmarketingspinner.SmsMarketingSpinnerLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The bound type is named explicitly, so this class is bound as SmsMarketingViewBuilder in the
 * activity scope.
 */
@ContributesBinding(ActivityScope::class, boundType = SmsMarketingViewBuilder::class)
class RealSmsMarketingViewBuilder @Inject constructor(
  smsMarketingSpinnerLayoutRunnerFactory: SmsMarketingSpinnerLayoutRunner.Factory,
  smsMarketingInputFactory: SmsMarketingInputLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
    SmsMarketingScreen.SmsMarketingSpinnerScreen::class.asLegacyScreenKey(),
    R.layout.sms_marketing_spinner_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens,
        smsMarketingSpinnerLayoutRunnerFactory::create,
        viewEnvironment
      )
    }
  ),
  SmsMarketingPromptLayoutRunner.Binding,
  bindDialog(
    SmsMarketingScreen.SmsMarketingErrorDialogScreen::class,
    ::SmsMarketingErrorDialogFactory
  ),
  // The input screen is shown in the buyer's right-hand spot.
  BasePosViewBuilder.RealLayoutBinding(
    SmsMarketingScreen.SmsMarketingInputScreen::class.asLegacyScreenKey(),
    com.squareup.checkoutflow.buyer.ui.R.layout.buyer_input_view,
    ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens,
        smsMarketingInputFactory::create,
        viewEnvironment
      )
    }
  )
),
    SmsMarketingViewBuilder
