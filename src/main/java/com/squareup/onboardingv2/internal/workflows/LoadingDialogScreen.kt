package com.squareup.onboardingv2.internal.workflows

import com.squareup.onboardingv2.internal.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.MarketScreen

/** A loading dialog showing [message], which defaults to the generic loading text. */
internal data class LoadingDialogScreen(
  val message: TextModel<CharSequence> = ResourceString(R.string.onboarding_loading)
) : MarketScreen
