package com.squareup.onboardingv2.accountcreation

import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * @param onBack Called when the user taps the up button or presses the system "back" key.
 * @param allInOneRendering A single [AllInOneDataEntryScreen].
 * @param multiScreenRendering A [BackStackScreen] of screens that allows entry of data
 * one screen per data item.
 */
data class AccountCreationDataEntryScreen(
  val onBack: () -> Unit,
  val allInOneRendering: AllInOneDataEntryScreen,
  val multiScreenRendering: BackStackScreen<Any>
) : MarketScreen
