/*
 * Drives the balance header: a worker loads three data sources in parallel, an ordered set of
 * rules picks a header variant from the loaded instant-deposit snapshot and balance status, and
 * button taps become outputs for the parent. Each render logs a view once, runs the loading
 * worker, and builds the screen from the current state. The worker's result replaces all three
 * state fields in one action. The pay-in handler reads state at tap time, while pay-out taps use
 * the state captured when the screen was rendered. Nothing is persisted, so every start begins
 * from the default snapshot, a null balance status and a default bank settings state.
 */
package com.squareup.ui.balance.header

import com.squareup.balance.core.BalanceStatusSettings
import com.squareup.balance.transferin.AddMoneyAnalytics
import com.squareup.balance.transferin.AddMoneyEligibility
import com.squareup.balance.transferout.TransferOutProps
import com.squareup.balance.transferout.TransferOutProps.TransferType
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeDebitCardWarning
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.CAN_MAKE_DEPOSIT
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.NOT_ELIGIBLE
import com.squareup.instantdeposit.InstrumentChangedProps
import com.squareup.money.MoneyMath
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.SETTINGS
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.ui.LinkSpanListener
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.balance.BizBankingAnalytics
import com.squareup.ui.balance.header.BalanceHeaderOutput.Exit
import com.squareup.ui.balance.header.BalanceHeaderOutput.LinkBankAccount
import com.squareup.ui.balance.header.BalanceHeaderOutput.LinkDebitCard
import com.squareup.ui.balance.header.BalanceHeaderOutput.Retry
import com.squareup.ui.balance.header.BalanceHeaderOutput.ShowInstrumentChanged
import com.squareup.ui.balance.header.BalanceHeaderOutput.TransferIn
import com.squareup.ui.balance.header.BalanceHeaderOutput.TransferOut
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType.DEPOSIT_TO_BANK
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType.INSTANTLY_DEPOSIT
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType.LINK_BANK_ACCOUNT
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType.LINK_DEBIT_CARD
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.ButtonType.NONE
import com.squareup.ui.balance.header.BalanceHeaderScreen.ScreenData.HeaderState
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.SettingsAppletGateway
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Stateless props: the header needs no input from its parent and reports everything through
 * BalanceHeaderOutput.
 */
class BalanceHeaderWorkflow @Inject constructor(
  private val addMoneyAnalytics: AddMoneyAnalytics,
  private val addMoneyEligibility: AddMoneyEligibility,
  private val instantDepositRunner: InstantDepositRunner,
  private val bankAccountSettings: BankAccountSettings,
  private val settings: AccountStatusSettings,
  private val analytics: BizBankingAnalytics,
  private val instantDepositAnalytics: InstantDepositAnalytics,
  private val employeeManagement: EmployeeManagement,
  private val settingsAppletGateway: SettingsAppletGateway,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val moneyFormatter: Formatter<Money>,
  private val rateFormatter: RateFormatter,
  private val balanceStatusSettings: BalanceStatusSettings,
) : StatefulWorkflow<Unit, BalanceHeaderState, BalanceHeaderOutput, BalanceHeaderScreen>() {

  /**
   * The snapshot argument is ignored; because snapshotState returns null, a restored workflow
   * always starts from these defaults and reloads.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BalanceHeaderState {
    return BalanceHeaderState(
      InstantDepositRunner.Snapshot(),
      balanceStatus = null,
      bankSettingsState = BankAccountSettings.State()
    )
  }

  override fun snapshotState(state: BalanceHeaderState): Snapshot? = null

  override fun render(
    renderProps: Unit,
    renderState: BalanceHeaderState,
    context: RenderContext
  ): BalanceHeaderScreen {
    // Keyed side effect, so the view is logged once while this workflow keeps rendering, not on
    // every render pass.
    context.runningSideEffect(
        "logHeaderAnalytics"
    ) {
      analytics.logBalanceHeaderView()
    }

    // The Triple is destructured and all three fields are replaced together, so the screen never
    // shows a mix of old and new loads.
    context.runningWorker(runServices()) { (instantDepositSnapshot, balanceStatus, bankSettingsState) ->
      action {
        state = state.copy(
            instantDepositSnapshot = instantDepositSnapshot,
            balanceStatus = balanceStatus,
            bankSettingsState = bankSettingsState
        )
      }
    }

    // Retry only emits an output; this workflow does not restart runServices itself, so reloading
    // is up to the parent.
    return BalanceHeaderScreen(
        screenData = screenData(
            renderState.instantDepositSnapshot,
            renderState.balanceStatus,
            context
        ), onRetryClicked = { context.actionSink.send(action { setOutput(Retry) }) }, onPayInClicked = context.eventHandler {
      // eventHandler runs against the state current at tap time, not the render-time state.
      val instantDepositSnapshot = state.instantDepositSnapshot
      val balanceStatus = state.balanceStatus

      // A tap before loading finishes, or after a failed load, does nothing.
      if (balanceStatus == null || instantDepositSnapshot.getBalanceSummaryResponse == null) {
        return@eventHandler
      }

      val addMoneyProps = addMoneyEligibility.buildAddMoneyProps(
          instantDepositSnapshot.getBalanceSummaryResponse!!,
          balanceStatus
      )

      // buildAddMoneyProps may return null; then no click is logged and no output is sent.
      if (addMoneyProps != null) {
        addMoneyAnalytics.logAddMoneyButtonClick()
        setOutput(TransferIn(addMoneyProps))
      }
    }, onPayOutClicked = { buttonType ->
      onPayOutClicked(
          renderState,
          context,
          buttonType
      )
    }
    )
  }

  // Loads the balance summary, balance status and bank account settings in parallel.
  private fun runServices(): Worker<Triple<InstantDepositRunner.Snapshot, GetBalanceStatusResponse?, BankAccountSettings.State>> = suspend {
    // coroutineScope makes the three async calls run concurrently; if any one throws, the others
    // are cancelled and the error leaves the worker.
    coroutineScope {
      val instantDepositSnapshotDeferred: Deferred<InstantDepositRunner.Snapshot> = async { instantDepositRunner.getBalanceSummary(false).await() }
      val balanceStatusDeferred: Deferred<GetBalanceStatusResponse?> = async { balanceStatusSettings.getBalanceStatus() }
      val bankAccountStateDeferred: Deferred<BankAccountSettings.State> = async { bankAccountSettings.refresh().await() }

      // Awaiting in sequence still takes only as long as the slowest of the three calls, since all
      // have already started.
      Triple(
          instantDepositSnapshotDeferred.await(),
          balanceStatusDeferred.await(),
          bankAccountStateDeferred.await()
      )
    }
  }.asFlow().asWorker()

  /**
   * Branch order decides the variant. Loading wins first, then failure, then partial deposit.
   * Partial deposit is checked before the employee permission, so a snapshot allowing it shows the
   * deposit-to-bank button even without USE_INSTANT_DEPOSIT; that permission is enforced on tap in
   * onPayOutClicked instead.
   */
  private fun screenData(
    instantDepositSnapshot: InstantDepositRunner.Snapshot,
    balanceStatus: GetBalanceStatusResponse?,
    context: RenderContext
  ): ScreenData {
    return when {
      instantDepositSnapshot.loading() -> onLoading()
      // A null balance status counts as a failure even when the balance summary loaded. The keyed
      // side effect logs the failure once while this branch keeps being rendered.
      instantDepositSnapshot.couldNotLoadBalance() || balanceStatus == null -> onCouldNotLoadBalance().also {
        context.runningSideEffect("onCouldNotLoadBalance") {
          analytics.logBalanceLoadFailure()
        }
      }
      instantDepositSnapshot.allowPartialDeposit() -> onAllowPartialDeposit(instantDepositSnapshot)
      // Instant deposit variants need both the employee permission and the account setting;
      // otherwise the header just shows the balance.
      employeeManagement.hasPermission(Permission.USE_INSTANT_DEPOSIT) &&
        settings.instantDepositsSettings.instantDepositAllowed() -> when {
        instantDepositSnapshot.state === CAN_MAKE_DEPOSIT -> onCanMakeDeposit(
            instantDepositSnapshot,
            context
        )
        // With no linked bank account or debit card, a null or zero max deposit amount hides
        // instant deposit. For example, a max amount of 0 hides it, while any non-zero amount
        // shows the set-up prompt with that amount on the button.
        instantDepositSnapshot.noLinkedBankAccount() || instantDepositSnapshot.noLinkedDebitCard() ->
          if (instantDepositSnapshot.maxDepositAmount().amount == null || instantDepositSnapshot.maxDepositAmount().amount == 0L) {
            onHideInstantDeposit(instantDepositSnapshot)
          } else {
            onSetUpInstantDeposit(
                instantDepositSnapshot,
                context
            )
          }
        instantDepositSnapshot.state === NOT_ELIGIBLE -> onNotEligible(instantDepositSnapshot)
        else -> onHideInstantDeposit(instantDepositSnapshot)
      }
      else -> onHideInstantDeposit(instantDepositSnapshot)
    }
  }

  /**
   * Positional ScreenData arguments, as used throughout: header state, title, balance text, button
   * text, button type, hint, and whether add money is allowed.
   */
  private fun onLoading(): ScreenData = ScreenData(
      HeaderState.LOADING, null,
      "", null, NONE, null, false
  )

  private fun onCouldNotLoadBalance(): ScreenData = ScreenData(
      HeaderState.FAILURE,
      null, "", null, NONE, null, false
  )

  /**
   * The button type is always DEPOSIT_TO_BANK here, but its label is only set for a positive
   * balance; a zero balance yields a null label.
   */
  private fun onAllowPartialDeposit(snapshot: InstantDepositRunner.Snapshot): ScreenData {
    return ScreenData(
        HeaderState.SUCCESS,
        ResourceString(com.squareup.balance.applet.R.string.available_balance_title),
        moneyFormatter.format(snapshot.balance()),
        if (MoneyMath.isPositive(snapshot.balance())) ResourceString(com.squareup.balance.transferout.R.string.deposit_to_bank) else null,
        DEPOSIT_TO_BANK, null, shouldAllowAddMoney(snapshot)
    )
  }

  /**
   * The hint carries a tappable settings link. Tapping it tries to open deposit settings and then
   * emits Exit whether or not the settings screen opened.
   */
  private fun onSetUpInstantDeposit(
    snapshot: InstantDepositRunner.Snapshot,
    context: RenderContext
  ): ScreenData {
    val label = LinkSpanModel(
        titleId = com.squareup.common.strings.R.string.deposits_settings,
        listener = LinkSpanListener {
          navigateToDepositSettings()
          context.actionSink.send(action { setOutput(Exit) })
        }
    )

    val hint = PhraseModel(com.squareup.balance.applet.R.string.hide_instant_deposit_hint)
        .with(
            "deposits_settings",
            label
        )
    // When both are missing, linking a bank account takes precedence over linking a debit card.
    val buttonType = if (snapshot.noLinkedBankAccount()) LINK_BANK_ACCOUNT else LINK_DEBIT_CARD

    return ScreenData(
        HeaderState.SUCCESS,
        ResourceString(com.squareup.balance.applet.R.string.upcoming_deposits_title),
        moneyFormatter.format(snapshot.balance()), instantDepositButtonText(snapshot.maxDepositAmount()),
        buttonType, hint, shouldAllowAddMoney(snapshot)
    )
  }

  private fun onCanMakeDeposit(
    snapshot: InstantDepositRunner.Snapshot,
    context: RenderContext
  ): ScreenData {
    // Logged once per continuous stretch of renders that land in this branch.
    context.runningSideEffect("logBalanceAppletDisplayedAvailableBalance") {
      instantDepositAnalytics.logBalanceAppletDisplayedAvailableBalance()
    }

    val instantDepositsSettings =
      settings.instantDepositsSettings

    // The fee from settings is formatted as a fixed amount plus a percentage and inserted as plain
    // text into the hint.
    val instantTransferHint = PhraseModel(com.squareup.balance.applet.R.string.instant_transfer_hint)
        .with(
            "amount_and_percentage", rateFormatter.format(
            instantDepositsSettings.instantDepositFeeAmount(),
            instantDepositsSettings.instantDepositFeePercentage()
        )
            .toString()
        )

    return ScreenData(
        HeaderState.SUCCESS,
        ResourceString(com.squareup.balance.applet.R.string.upcoming_deposits_title),
        moneyFormatter.format(snapshot.balance()), instantDepositButtonText(snapshot.maxDepositAmount()),
        INSTANTLY_DEPOSIT, instantTransferHint, shouldAllowAddMoney(snapshot)
    )
  }

  /**
   * The eligibility title fills the button-text slot and the description fills the hint slot, with
   * no actionable button.
   */
  private fun onNotEligible(snapshot: InstantDepositRunner.Snapshot): ScreenData = ScreenData(
      HeaderState.SUCCESS,
      ResourceString(com.squareup.balance.applet.R.string.upcoming_deposits_title),
      moneyFormatter.format(snapshot.balance()), FixedText<CharSequence>(snapshot.eligibilityTitle()), NONE,
      FixedText<CharSequence>(snapshot.eligibilityDescription()), shouldAllowAddMoney(snapshot)
  )

  private fun onHideInstantDeposit(snapshot: InstantDepositRunner.Snapshot): ScreenData = ScreenData(
      HeaderState.SUCCESS,
      ResourceString(com.squareup.balance.applet.R.string.upcoming_deposits_title),
      moneyFormatter.format(snapshot.balance()), null, NONE, null,
      shouldAllowAddMoney(snapshot)
  )

  /**
   * Uses the state captured at render time, so the props reflect what the screen showed when the
   * button was drawn.
   */
  private fun onPayOutClicked(
    state: BalanceHeaderState,
    context: RenderContext,
    buttonType: BalanceHeaderScreen.ScreenData.ButtonType
  ) {
    val instantDepositSnapshot: InstantDepositRunner.Snapshot = state.instantDepositSnapshot
    when (buttonType) {
      // The enforcer checks USE_INSTANT_DEPOSIT, and the output is sent only from success; a
      // denied check emits nothing.
      DEPOSIT_TO_BANK ->
        employeePermissionEnforcer.runWhenAccessGranted(
            Permission.USE_INSTANT_DEPOSIT,
            object : EmployeePermissionEnforcer.When() {
              override fun success() {
                context.actionSink.send(action {
                  // Logging sits inside the action, so it happens when the action is applied,
                  // together with the output.
                  analytics.logStartTransferClick()
                  setOutput(
                      TransferOut(
                          TransferOutProps(
                              instantDepositSnapshot,
                              state.bankSettingsState,
                              TransferType.PARTIAL
                          )
                      )
                  )
                })
              }
            })
      INSTANTLY_DEPOSIT -> context.actionSink.send(action {
        instantDepositAnalytics.logBalanceAppletInstantTransferClick()
        val transferOutProps = TransferOutProps(
            instantDepositSnapshot,
            state.bankSettingsState,
            TransferType.FULL
        )
        // The instrument-changed path requires a linked bank account whenever
        // showInstrumentChangedScreen is true; the non-null assertion throws otherwise. It shows
        // the bank name and account suffix before continuing with the same full transfer props.
        val output = if (instantDepositSnapshot.showInstrumentChangedScreen()) {
          val linkedInstrument: BankAccount = instantDepositSnapshot.linkedBankAccount()!!
          ShowInstrumentChanged(
              InstrumentChangedProps(
                  linkedInstrument.bank_name,
                  linkedInstrument.account_number_suffix
              ), transferOutProps
          )
        } else {
          TransferOut(transferOutProps)
        }
        setOutput(output)
      })
      LINK_BANK_ACCOUNT -> {
        // Computed when the button is tapped, from the render-time snapshot; it decides whether
        // the debit card warning is attached.
        val hasDebitCard: Boolean = instantDepositSnapshot.linkedCard() != null
        context.actionSink.send(action {
          setOutput(
              LinkBankAccount(
                  LinkBankAccountProps(
                      true, hasDebitCard, true, if (hasDebitCard) ChangeDebitCardWarning(true) else null
                  )
              )
          )
        })
      }
      // Starts the debit card flow at its preparation step.
      LINK_DEBIT_CARD -> context.actionSink.send(action {
        setOutput(LinkDebitCard(LinkDebitCardProps.StartWithPrepareToLinkCard(true)))
      })
      else -> Unit
    }
  }

  /**
   * Called while building each success variant, so the see-button event is logged on every such
   * render while eligible.
   */
  private fun shouldAllowAddMoney(snapshot: InstantDepositRunner.Snapshot): Boolean {
    // A missing balance summary means not eligible.
    val isEligibleForAddMoney = snapshot.getBalanceSummaryResponse?.let {
      addMoneyEligibility.isEligibleForAddMoney(it)
    } ?: false

    if (isEligibleForAddMoney) {
      addMoneyAnalytics.logSeeAddMoneyButton()
    }

    return isEligibleForAddMoney
  }

  private fun navigateToDepositSettings() {
    // Does nothing when instant deposit settings are hidden; otherwise the SETTINGS permission
    // must be granted before activating them.
    if (settingsAppletGateway.isInstantDepositsVisible()) {
      employeePermissionEnforcer.runWhenAccessGranted(
          SETTINGS, object : EmployeePermissionEnforcer.When() {
        override fun success() {
          settingsAppletGateway.activateDepositsSettings()
        }
      })
    }
  }

  /**
   * Formats the amount and fills the "amount" placeholder of the instant deposit button phrase.
   */
  private fun instantDepositButtonText(depositAmount: Money): TextModel<CharSequence> {
    return PhraseModel(com.squareup.common.strings.R.string.instant_deposits_button_text)
        .with("amount", FixedText<CharSequence>(moneyFormatter.format(depositAmount)))
  }
}
