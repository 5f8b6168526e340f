/*
 * Carries, as immutable screen data, a confirmation dialog's title, message, optional highlighted
 * text, two labelled buttons with their click callbacks, and a button-layout flag.
 */
package com.squareup.onboardingv2.internal.workflows

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * Equality compares the callback lambdas by reference, so two screens built with separate lambdas
 * are never equal.
 */
data class ConfirmationDialogScreen(
  val title: TextModel<String>,
  val message: TextModel<CharSequence>,
  val highlightedData: TextModel<String>? = null,
  val secondaryButtonLabel: TextModel<String>,
  val primaryButtonLabel: TextModel<String>,
  val onSecondaryClick: () -> Unit,
  val onPrimaryClick: () -> Unit,
  val useVerticalButtons: Boolean = false
) : MarketScreen
