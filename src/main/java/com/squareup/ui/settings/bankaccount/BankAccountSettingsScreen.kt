/*
 * Immutable rendering of the bank account settings page. It carries up to two formatted account
 * cards, flags for which action buttons to show, an optional failure message and two hint texts.
 * It also holds the callbacks the view calls for back, resend, cancel, add, change and refresh.
 */
package com.squareup.ui.settings.bankaccount

import android.text.Spannable
import com.squareup.banklinking.BankAccountSettings
import com.squareup.receiving.FailureMessage
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Holds no logic. The workflow puts the pending (or only) account in firstBankAccount, and fills
 * secondBankAccount with the active account only when both exist.
 */
data class BankAccountSettingsScreen(
  val firstBankAccount: FormattedBankAccount?,
  val secondBankAccount: FormattedBankAccount?,
  val state: BankAccountSettings.LatestBankAccountState,
  val showCancelVerificationButton: Boolean,
  val showResendEmailButton: Boolean,
  val showChangeBankAccountButton: Boolean,
  val showLinkBankAccountButton: Boolean,
  val failureMessage: FailureMessage?,
  val hasUpButton: Boolean,
  val verificationHintText: ResourceString,
  val depositOptionsHintText: TextModel<Spannable>,
  val onBack: () -> Unit,
  val onResendEmail: () -> Unit,
  val onCancelVerification: () -> Unit,
  val onAddBankAccount: () -> Unit,
  val onChangeBankAccount: () -> Unit,
  val onRefresh: () -> Unit
) : LayerRendering
