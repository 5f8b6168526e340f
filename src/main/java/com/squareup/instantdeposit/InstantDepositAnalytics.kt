/*
 * Declares one logging call for each seller action or screen in instant deposits, debit card
 * linking and the balance applet. Failure calls carry the title and message the seller saw, either
 * of which may be null.
 */
package com.squareup.instantdeposit

import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.protos.common.Money

/**
 * The analytics of instant deposits, debit card linking and the balance applet's transfer and
 * instrument screens.
 */
interface InstantDepositAnalytics {
  /**
   * Deposit taps and outcomes. The tap records the amount, null when none is known, and whether an
   * error was showing.
   */
  fun tapDepositAvailableFunds(tapName: RegisterTapName, depositAmount: Money?, inError: Boolean)
  fun instantDepositSucceeded(viewName: RegisterViewName)
  fun instantDepositFailed(errorName: RegisterErrorName, errorTitle: String?, errorMessage: String?)
  fun tapLearnMore(errorName: RegisterErrorName, errorTitle: String?, errorMessage: String?)
  fun instantDepositToggled(checked: Boolean)
  fun headerDisplayedShowingAvailableBalance()

  /**
   * Card linking and email resend. Each linking call says whether a card was already linked.
   */
  fun tryToLinkCard(hasLinkedCard: Boolean, inError: Boolean)
  fun cardLinkSuccess(hasLinkedCard: Boolean)
  fun cardLinkFailure(hasLinkedCard: Boolean, failureTitle: String?, failureMessage: String?)
  fun cancelCardLinking(hasLinkedCard: Boolean)
  fun resendEmailSuccess()
  fun resendEmailFailure(failureTitle: String?, failureMessage: String?)

  /**
   * Balance applet header, balance loading, transfer and fee screens.
   */
  fun logBalanceHeaderView()
  fun logBalanceLoadFailure()
  fun logBalanceAppletDisplayedAvailableBalance()
  fun logBalanceAppletInstantTransferClick()
  fun logStartTransferClick()
  fun logTransferSpeedSameDay()
  fun logSettingsAddAccount()
  fun logBalanceAppletTransferEstimatedFeesClick()
  fun logBalanceAppletTransferEstimatedFeesLearnMoreClick()

  /**
   * Warnings before changing the bank account or debit card, each with the seller's choice. The
   * BalanceApplet-prefixed calls are the same warnings shown in the balance applet.
   */
  fun logChangeBankAccountWarning()
  fun logChangeBankAccountWarningCancel()
  fun logChangeBankAccountWarningLinkAccount()
  fun logChangeDebitCardWarning()
  fun logChangeDebitCardWarningCancel()
  fun logChangeDebitCardWarningContinue()
  fun logBalanceAppletChangeDebitCardWarning()
  fun logBalanceAppletChangeDebitCardWarningCancel()
  fun logBalanceAppletChangeDebitCardWarningContinue()

  /**
   * The instrument-changed screen and each way the seller leaves it.
   */
  fun logBalanceAppletInstrumentChanged()
  fun logBalanceAppletInstrumentChangedCancel()
  fun logBalanceAppletInstrumentChangedContinue()
  fun logBalanceAppletInstrumentChangedLinkADifferentAccount()

  /**
   * RTP-unsupported screens, split by whether the seller has a debit card, with the choices of the
   * no-card screen.
   */
  fun logRTPUnsupportedHasDebitCard()
  fun logRTPUnsupportedNoDebitCard()
  fun logRTPUnsupportedNoDebitCardCancel()
  fun logRTPUnsupportedNoDebitCardLinkADebitCard()
  fun logBalanceAppletRTPUnsupportedHasDebitCard()
  fun logBalanceAppletRTPUnsupportedNoDebitCard()
  fun logBalanceAppletRTPUnsupportedNoDebitCardCancel()
  fun logBalanceAppletRTPUnsupportedNoDebitCardLinkADebitCard()
}
