/*
 * Turns each instant deposit and balance event into an analytics call. Almost every method hands a
 * fixed event name, or a tap or error name, to the private click or view helper. That helper
 * builds a ClickEvent or ViewEvent and sends it through analytics.logEvent.
 * instantDepositSucceeded instead calls analytics.logView directly. The properties helper sends
 * null rather than an empty map when no detail has a value, so callers can pass optional values as
 * they are. The companion's constants keep each detail under one key across events.
 */
package com.squareup.instantdeposit

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.protos.common.Money
import javax.inject.Inject

/**
 * Logs each instant deposit event to [analytics]: taps and choices as click events, screens as view
 * events. Details (amounts, whether a card is linked, error texts) go in the event's properties;
 * a missing detail is left out.
 */
@ContributesBinding(AppScope::class)
class RealInstantDepositAnalytics @Inject constructor(
  private val analytics: Analytics
) : InstantDepositAnalytics {

  /**
   * Logs a click named by tapName. With a null depositAmount, deposit_amount and currency are
   * dropped, while in_error is always sent because a non-null Boolean is never filtered out.
   */
  override fun tapDepositAvailableFunds(tapName: RegisterTapName, depositAmount: Money?, inError: Boolean) {
    click(
      tapName.getName(),
      IN_ERROR to inError,
      DEPOSIT_AMOUNT to depositAmount?.amount,
      CURRENCY to depositAmount?.currency_code?.name
    )
  }

  /**
   * The only event here that skips the view helper: it passes the view name straight to
   * analytics.logView, with no properties.
   */
  override fun instantDepositSucceeded(viewName: RegisterViewName) {
    analytics.logView(viewName)
  }

  /**
   * Logs a view named after errorName; a null title or message is omitted from the properties.
   */
  override fun instantDepositFailed(errorName: RegisterErrorName, errorTitle: String?, errorMessage: String?) {
    view(errorName.getName(), ERROR_TITLE to errorTitle, ERROR_MESSAGE to errorMessage)
  }

  /**
   * Same details as instantDepositFailed, but logged as a click under the error's name.
   */
  override fun tapLearnMore(errorName: RegisterErrorName, errorTitle: String?, errorMessage: String?) {
    click(errorName.getName(), ERROR_TITLE to errorTitle, ERROR_MESSAGE to errorMessage)
  }

  /**
   * The flag goes under the literal key "checked", not one of the companion constants.
   */
  override fun instantDepositToggled(checked: Boolean) {
    click("Deposits: Instant Deposit Toggled", "checked" to checked)
  }

  override fun headerDisplayedShowingAvailableBalance() {
    view("Instant: Deposit Header Showing Available Balance")
  }

  /**
   * A click that carries both flags; neither can be dropped, since both are non-null Booleans.
   */
  override fun tryToLinkCard(hasLinkedCard: Boolean, inError: Boolean) {
    click("Instant: Link Card Attempt", HAS_LINKED_CARD to hasLinkedCard, IN_ERROR to inError)
  }

  override fun cardLinkSuccess(hasLinkedCard: Boolean) {
    view("Instant: Link Card Success", HAS_LINKED_CARD to hasLinkedCard)
  }

  /**
   * The failure texts go under the same error keys that instantDepositFailed uses.
   */
  override fun cardLinkFailure(hasLinkedCard: Boolean, failureTitle: String?, failureMessage: String?) {
    view(
      "Instant: Link Card Failure",
      HAS_LINKED_CARD to hasLinkedCard,
      ERROR_TITLE to failureTitle,
      ERROR_MESSAGE to failureMessage
    )
  }

  override fun cancelCardLinking(hasLinkedCard: Boolean) {
    click("Instant: Link Card Cancel", HAS_LINKED_CARD to hasLinkedCard)
  }

  override fun resendEmailSuccess() {
    view("Instant: Resend Verification Email Success")
  }

  /**
   * Logs a view whose title and message are each kept only when non-null.
   */
  override fun resendEmailFailure(failureTitle: String?, failureMessage: String?) {
    view(
      "Instant: Resend Verification Email Failure",
      ERROR_TITLE to failureTitle,
      ERROR_MESSAGE to failureMessage
    )
  }

  /**
   * The events from here on carry no details: taps go to click and screens to view, and properties
   * then gives null.
   */
  override fun logBalanceHeaderView() = view("Balance: Header")

  override fun logBalanceLoadFailure() = view("Balance: Load Failure")

  override fun logBalanceAppletDisplayedAvailableBalance() = view("Balance: Available Balance")

  override fun logBalanceAppletInstantTransferClick() = click("Balance: Instant Transfer")

  override fun logStartTransferClick() = click("Balance: Start Transfer")

  override fun logTransferSpeedSameDay() = click("Balance: Transfer Speed Same Day")

  override fun logSettingsAddAccount() = click("Deposits: Settings Add Account")

  override fun logBalanceAppletTransferEstimatedFeesClick() =
    click("Balance: Transfer Estimated Fees")

  override fun logBalanceAppletTransferEstimatedFeesLearnMoreClick() =
    click("Balance: Transfer Estimated Fees Learn More")

  override fun logChangeBankAccountWarning() = view("Deposits: Change Bank Account Warning")

  override fun logChangeBankAccountWarningCancel() =
    click("Deposits: Change Bank Account Warning Cancel")

  override fun logChangeBankAccountWarningLinkAccount() =
    click("Deposits: Change Bank Account Warning Link Account")

  override fun logChangeDebitCardWarning() = view("Deposits: Change Debit Card Warning")

  override fun logChangeDebitCardWarningCancel() = click("Deposits: Change Debit Card Warning Cancel")

  override fun logChangeDebitCardWarningContinue() =
    click("Deposits: Change Debit Card Warning Continue")

  override fun logBalanceAppletChangeDebitCardWarning() = view("Balance: Change Debit Card Warning")

  override fun logBalanceAppletChangeDebitCardWarningCancel() =
    click("Balance: Change Debit Card Warning Cancel")

  override fun logBalanceAppletChangeDebitCardWarningContinue() =
    click("Balance: Change Debit Card Warning Continue")

  override fun logBalanceAppletInstrumentChanged() = view("Balance: Instrument Changed")

  override fun logBalanceAppletInstrumentChangedCancel() = click("Balance: Instrument Changed Cancel")

  override fun logBalanceAppletInstrumentChangedContinue() =
    click("Balance: Instrument Changed Continue")

  override fun logBalanceAppletInstrumentChangedLinkADifferentAccount() =
    click("Balance: Instrument Changed Link A Different Account")

  override fun logRTPUnsupportedHasDebitCard() = view("Deposits: RTP Unsupported Has Debit Card")

  override fun logRTPUnsupportedNoDebitCard() = view("Deposits: RTP Unsupported No Debit Card")

  override fun logRTPUnsupportedNoDebitCardCancel() =
    click("Deposits: RTP Unsupported No Debit Card Cancel")

  override fun logRTPUnsupportedNoDebitCardLinkADebitCard() =
    click("Deposits: RTP Unsupported No Debit Card Link A Debit Card")

  override fun logBalanceAppletRTPUnsupportedHasDebitCard() =
    view("Balance: RTP Unsupported Has Debit Card")

  override fun logBalanceAppletRTPUnsupportedNoDebitCard() =
    view("Balance: RTP Unsupported No Debit Card")

  override fun logBalanceAppletRTPUnsupportedNoDebitCardCancel() =
    click("Balance: RTP Unsupported No Debit Card Cancel")

  override fun logBalanceAppletRTPUnsupportedNoDebitCardLinkADebitCard() =
    click("Balance: RTP Unsupported No Debit Card Link A Debit Card")

  /**
   * Sends a ClickEvent with the description and the details whose values are non-null; with no
   * such details its properties are null.
   */
  private fun click(description: String, vararg details: Pair<String, Any?>) {
    analytics.logEvent(ClickEvent(description, properties = properties(details)))
  }

  /**
   * Sends a ViewEvent in the same way as click does.
   */
  private fun view(screenName: String, vararg details: Pair<String, Any?>) {
    analytics.logEvent(ViewEvent(screenName, properties = properties(details)))
  }

  /**
   * Keeps the pairs with non-null values, in the order given. For example, (in_error to false,
   * deposit_amount to null, currency to null) gives a map of in_error to false. No pairs, or only
   * null values, give null. If a key repeats, toMap keeps the last value.
   */
  private fun properties(details: Array<out Pair<String, Any?>>): Map<String, Any>? {
    val present = details.mapNotNull { (key, value) -> value?.let { key to it } }
    return if (present.isEmpty()) null else present.toMap()
  }

  /**
   * Property keys shared by several events, so each detail is named the same everywhere.
   */
  private companion object {
    const val IN_ERROR = "in_error"
    const val HAS_LINKED_CARD = "has_linked_card"
    const val DEPOSIT_AMOUNT = "deposit_amount"
    const val CURRENCY = "currency"
    const val ERROR_TITLE = "error_title"
    const val ERROR_MESSAGE = "error_message"
  }
}
