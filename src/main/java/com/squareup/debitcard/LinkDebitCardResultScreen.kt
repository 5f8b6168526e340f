package com.squareup.debitcard

import androidx.annotation.DrawableRes
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The outcome of linking a debit card. A blank [actionBarTitle] means the link is still in
 * progress; [clientUpgradeRequired] means the outcome is shown by the app update dialog instead.
 */
data class LinkDebitCardResultScreen(
  val actionBarTitle: String,
  val linkDebitCardFailed: Boolean,
  val clientUpgradeRequired: Boolean,
  @DrawableRes val drawable: Int,
  val title: CharSequence,
  val message: CharSequence,
  val showLearnMoreButton: Boolean,
  val onLaunchWithdrawalCard: () -> Unit,
  val onBalanceTextClicked: () -> Unit,
  /** Takes whether the link failed, so the handler can choose between retrying and finishing. */
  val onPrimaryLinkButtonClicked: (Boolean) -> Unit,
  val onSecondaryLinkButtonClicked: () -> Unit
) : LayerRendering
